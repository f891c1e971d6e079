package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.util.DiffUtil;

import java.util.List;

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
        // The diff may be worked out on a worker thread (CateDataUpdater); the adapter changes on
        // the main thread only.
        DiffDispatch dispatch = new DiffDispatch(result, callback.newList, adapter);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dispatch);
        }
    }

    private static final class DiffDispatch implements Runnable {
        private final DiffUtil.DiffResult result;
        private final List<?> newList;
        private final BaseRecyclerAdapter2 adapter;

        DiffDispatch(DiffUtil.DiffResult result, List<?> newList, BaseRecyclerAdapter2 adapter) {
            this.result = result;
            this.newList = newList;
            this.adapter = adapter;
        }

        @Override
        public void run() {
            adapter.dataList = newList;
            result.dispatchUpdatesTo(adapter);
        }
    }
}
