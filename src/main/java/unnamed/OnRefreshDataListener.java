package unnamed;

/**
 * Called when the user pulls a list down to refresh it.
 */
public interface OnRefreshDataListener {
    void onRefresh();
}
