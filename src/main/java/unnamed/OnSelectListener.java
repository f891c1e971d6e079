package unnamed;

/**
 * Told the position of a tag of a TagFlowLayout that was clicked.
 */
public interface OnSelectListener {
    void onSelected(int position);
}
