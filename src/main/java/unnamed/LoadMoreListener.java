/*
 * Called by LoadMoreAdapter when its footer row starts loading more data.
 */
package unnamed;

public interface LoadMoreListener {
    void onLoadMoreRequested();
}
