package unnamed;

/**
 * Optional long-press handler of GameListAdapter2 rows.
 */
interface LongClickCallback {
    /**
     * @return true when the long press is consumed.
     */
    boolean onLongClick();
}
