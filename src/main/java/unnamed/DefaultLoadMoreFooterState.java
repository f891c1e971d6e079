/*
 * Concrete footer state adding nothing; LoadMoreAdapter creates one by default.
 */
package unnamed;

public final class DefaultLoadMoreFooterState extends LoadMoreFooterState {
}
