/*
 * Deferred load request posted by LoadMoreAdapter; the listener is read when it runs, not when
 * posted.
 */
package unnamed;

final class LoadMoreRunnable implements Runnable {
    final LoadMoreAdapter adapter;

    LoadMoreRunnable(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.loadMoreListener.onLoadMoreRequested();
    }
}
