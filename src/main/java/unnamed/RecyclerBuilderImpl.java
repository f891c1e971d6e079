/*
 * Drives a RecyclerView2 host through one of two adapters, a LoadMoreAdapter or a
 * SectionMultiTypeAdapter, created by setDataWithType() and installed on the host. Data calls go
 * to currentAdapter(), while loading and refresh calls go straight to the host.
 */
package unnamed;

import java.util.List;

public final class RecyclerBuilderImpl implements RecyclerBuilder {
    public LoadMoreAdapter listAdapter;
    public SectionMultiTypeAdapter plainAdapter;
    RecyclerView2 view;

    public RecyclerBuilderImpl(RecyclerView2 view) {
        this.view = view;
    }

    /**
     * setData() or setDataWithType() must come first; before that, currentAdapter() is null and
     * this call throws NullPointerException.
     */
    @Override
    public final RecyclerBuilder bindItemType(Class cls, BaseRecyclerAdapter baseRecyclerAdapter) {
        this.currentAdapter().registerBinder(cls, baseRecyclerAdapter);

        return this;
    }

    @Override
    public final LoadMoreAdapter getAdapter() {
        return listAdapter;
    }

    @Override
    public final RecyclerBuilder setData(List<?> list) {
        return setDataWithType(list, false);
    }

    /**
     * Each call builds a new adapter over the list and replaces the host's adapter; the other
     * adapter field keeps its old value.
     */
    public final RecyclerBuilder setDataWithType(List<?> list, boolean multiType) {
        if (multiType) {
            plainAdapter = new SectionMultiTypeAdapter(list, this.view.getRecyclerView());
            this.view.setListAdapter(plainAdapter);
        } else {
            listAdapter = new LoadMoreAdapter(list, this.view.getRecyclerView());
            this.view.setListAdapter(listAdapter);
        }
        return this;
    }

    /**
     * Hands the list to the adapter's setData(), which for LoadMoreAdapter replaces the current
     * list instead of appending to it.
     */
    @Override
    public final RecyclerBuilder addData(List<?> list) {
        this.currentAdapter().setData(list);

        return this;
    }

    @Override
    public final RecyclerBuilder removeItems(int positionStart) {
        // Only notifies the removal of positions 0 to positionStart - 1; the adapter's list itself
        // is not changed here.
        currentAdapter().notifyItemRangeRemoved(0, positionStart);

        return this;
    }

    @Override
    public final RecyclerBuilder showLoading() {
        this.view.showLoading();

        return this;
    }

    @Override
    public final RecyclerBuilder hideLoading() {
        this.view.setRefreshFinish();
        return this;
    }

    /**
     * Stops the loading indicator and turns the load-more footer, if any, into its retry view.
     */
    @Override
    public final RecyclerBuilder showLoadFailed() {
        this.view.setRefreshFinish();
        // A null listAdapter is skipped; only the load-more adapter receives the error state.
        if (listAdapter != null) {
            listAdapter.showLoadError();
        }
        return this;
    }

    @Override
    public final RecyclerBuilder finishRefresh() {
        this.view.setRefreshFinish();
        return this;
    }

    @Override
    public final RecyclerBuilder setRefreshListener(OnRefreshDataListener listener) {
        this.view.setOnRefreshDataListener(listener);
        return this;
    }

    /**
     * The load-more adapter wins once it exists, even if a multi-type adapter is created later.
     */
    private BaseRecyclerAdapter2 currentAdapter() {
        return listAdapter != null ? listAdapter : plainAdapter;
    }
}
