package unnamed;

/**
 * Tab taps of a tab bar.
 */
public interface TabListener {
    void onTabSelected(int position);

    void onTabReselected();
}
