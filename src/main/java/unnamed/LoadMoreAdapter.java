/*
 * Adds a load-more footer row, view type 1024, after the data rows of a BaseRecyclerAdapter2.
 * Binding that footer while its state is DEFAULT (1) moves it to LOADING (2) and asks the
 * LoadMoreListener for more data. Callers report the outcome through showLoadError(),
 * setLoadMoreResult() or resetLoadMore(). The loading flag blocks a second request until one of
 * those calls or setData() clears it. hasLoadMore(), which returns 0 or 1, decides whether the
 * footer row exists at all.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

import java.util.List;

/**
 * 可设置是否开启加载更多的adapter实现类
 */
public final class LoadMoreAdapter extends BaseRecyclerAdapter2 {
    /**
     * Keeps the footer row present even when footerState.hasFooter is true; setLoadMoreResult()
     * clears it.
     */
    private boolean forceLoad;
    public boolean loadMoreEnabled;
    public LoadMoreFooterState footerState;
    LoadMoreListener loadMoreListener;
    private boolean loading;
    private RecyclerView recyclerView;

    public LoadMoreAdapter(@NonNull List<?> dataList, RecyclerView recyclerView) {
        super(dataList);
        forceLoad = false;
        loadMoreEnabled = false;
        loading = false;
        footerState = new DefaultLoadMoreFooterState();
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindViewHolder((CommonViewHolder2) holder, position, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public final CommonViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder2 holder;
        switch (viewType) {
            // Footer rows inflate the footer layout and get a click handler that retries after an
            // error.
            case 1024:
                holder = new CommonViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.feeds_list_footer, parent, false));
                holder.itemView.setOnClickListener(new FooterClickListener(this));
                break;
            default:
                holder = super.createItemViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public final void bindViewHolder(CommonViewHolder2 viewHolder2, int position, List<Object> payloads) {
        // Only the footer row in the DEFAULT state triggers a load. The state moves to LOADING
        // first, so a rebind cannot trigger a second request.
        if (hasLoadMore() != 0 && position >= dataList.size() && footerState.state == 1) {
            footerState.state = 2;
            if (!loading) {
                loading = true;
                if (this.recyclerView != null) {
                    // Posting runs the request after the current bind pass, since RecyclerView
                    // rejects adapter change notifications while it computes a layout; without a
                    // RecyclerView the listener is called directly.
                    recyclerView.post(new LoadMoreRunnable(this));
                } else {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        }
        switch (getItemViewType(position)) {
            case 1024:
                footerState.bindFooter(viewHolder2);
                break;
            default:
                super.bindViewHolder(viewHolder2, position, payloads);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position at or past the data size maps to the footer type.
        return position < this.dataList.size() ? super.getItemViewType(position) : 1024;
    }

    /**
     * A null list gives no rows. The footer is counted only for a non-empty list with load-more
     * enabled, e.g. 10 items give 11.
     */
    @Override
    public final int getItemCount() {
        int count;
        if (dataList == null) {
            count = 0;
        } else {
            count = dataList.size();
            if (count > 0 && loadMoreEnabled) {
                count += hasLoadMore();
            }
        }
        return count;
    }

    /**
     * Serves as both the footer row count and a position offset. For example, with 10 items it
     * makes footerPosition() 10 when it returns 1, and 9 (the last data row) when it returns 0.
     */
    private int hasLoadMore() {
        return this.loadMoreListener != null && loadMoreEnabled &&
                (forceLoad || !footerState.hasFooter) && !ListUtil.isEmpty(dataList) ? 1 : 0;
    }

    /**
     * Does nothing without a footer row; otherwise it allows a new request and switches the footer
     * to the retry view.
     */
    public final void showLoadError() {
        if (hasLoadMore() != 0) {
            loading = false;
            footerState.state = 3;
            notifyItemChanged(footerPosition());
        }
    }

    public final void resetLoadMore() {
        if (hasLoadMore() != 0) {
            footerState.state = 1;
            notifyItemChanged(footerPosition());
            loading = false;
            forceLoad = true;
        }
    }

    public final void setLoadMoreResult(boolean hasFooter) {
        if (hasLoadMore() != 0) {
            // The position is taken before hasFooter changes, because setting it true, with
            // forceLoad cleared, drops hasLoadMore() to 0 and would move footerPosition() onto the
            // last data row.
            int position = footerPosition();
            loading = false;
            forceLoad = false;
            footerState.hasFooter = hasFooter;
            if (hasFooter) {
                notifyItemRemoved(position);
            } else {
                footerState.state = 4;
                notifyItemChanged(footerPosition());
            }
        }
    }

    public final void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        // A listener equal to the current one changes nothing; a different one re-enables
        // load-more and forces the footer row.
        if (this.loadMoreListener == null || !this.loadMoreListener.equals(loadMoreListener)) {
            this.loadMoreListener = loadMoreListener;
            this.forceLoad = true;
            this.loadMoreEnabled = true;
            this.loading = false;
        }
    }

    /**
     * Stores the given list reference. When a listener exists, it resets the flags and the footer
     * to DEFAULT, so the next footer bind loads again.
     */
    @Override
    public final void setData(List<?> data) {
        this.dataList = data;
        if (loadMoreListener != null) {
            this.forceLoad = true;
            this.loadMoreEnabled = true;
            this.loading = false;
            this.footerState.state = 1;
        }
        notifyDataSetChanged();
    }

    public final int footerPosition() {
        return this.dataList.size() - 1 + hasLoadMore();
    }
}
