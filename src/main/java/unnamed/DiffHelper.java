package unnamed;

import android.support.v7.util.DiffUtil;

/**
 * Refreshes a list adapter with only the rows that differ between the callback's old and new
 * list.
 */
public final class DiffHelper {
    private DiffHelper() {
    }

    /**
     * The adapter takes the new list first, then gets the per-row updates.
     */
    public static void applyDiff(DiffCallback<?> callback, BaseRecyclerAdapter2 adapter) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        adapter.dataList = callback.newList;
        result.dispatchUpdatesTo(adapter);
    }
}
