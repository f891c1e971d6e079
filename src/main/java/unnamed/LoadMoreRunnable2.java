/*
 * Posted by the adapter's bind code so that the load-more listener is called after binding rather
 * than during it.
 */
package unnamed;

/*package*/
final class LoadMoreRunnable2 implements Runnable {
    final SectionMultiTypeAdapter adapter;

    LoadMoreRunnable2(SectionMultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.loadMoreListener.onLoadMoreRequested();
    }
}
