/*
 * Holds the footer's load-more state and hasFooter flag, both read by LoadMoreAdapter. bindFooter
 * shows the matching child of a footer holder: loading_progressbar for LOADING, the retry text for
 * ERROR, the no-more text for NO_MORE, and none of them for DEFAULT.
 */
package unnamed;

import com.fenrelor.syb.R;

public abstract class LoadMoreFooterState {
    /**
     * 加载中
     */
    public static final int LOADING = 2;
    /**
     * 加载失败
     */
    public static final int ERROR = 3;
    /**
     * 没有更多数据
     */
    public static final int NO_MORE = 4;
    public static final int DEFAULT = 1;

    public int state;
    /**
     * When true, LoadMoreAdapter drops the footer row unless its forceLoad flag is set.
     */
    public boolean hasFooter;

    public LoadMoreFooterState() {
        state = 1;
        hasFooter = false;
    }

    /**
     * Each known state sets all three children, so a recycled holder keeps no stale view visible;
     * an unknown state leaves visibilities as they were.
     */
    public final void bindFooter(CommonViewHolder2 viewHolder2) {
        switch (state) {
            case LOADING:
                setLoadingVisible(viewHolder2, true);
                setErrorVisible(viewHolder2, false);
                setEndVisible(viewHolder2, false);
                break;
            case ERROR:
                setLoadingVisible(viewHolder2, false);
                setErrorVisible(viewHolder2, true);
                setEndVisible(viewHolder2, false);
                break;
            case NO_MORE:
                setLoadingVisible(viewHolder2, false);
                setErrorVisible(viewHolder2, false);
                setEndVisible(viewHolder2, true);
                break;
            case DEFAULT:
                setLoadingVisible(viewHolder2, false);
                setErrorVisible(viewHolder2, false);
                setEndVisible(viewHolder2, false);
                break;
            default:
                break;
        }
    }

    private static void setLoadingVisible(CommonViewHolder2 viewHolder2, boolean visible) {
        viewHolder2.setVisible(R.id.loading_progressbar, visible);
    }

    private static void setErrorVisible(CommonViewHolder2 viewHolder2, boolean visible) {
        viewHolder2.setVisible(R.id.retry_loading_text_view, visible);
    }

    private static void setEndVisible(CommonViewHolder2 viewHolder2, boolean visible) {
        viewHolder2.setVisible(R.id.no_more_text_view, visible);
    }

}
