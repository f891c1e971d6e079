/*
 * Fluent setup for a list screen: every call except getAdapter() returns the builder, so adapter,
 * binders, data and loading state chain.
 */
package unnamed;

import java.util.List;

public interface RecyclerBuilder {
    LoadMoreAdapter getAdapter();
    RecyclerBuilder setData(List<?> list);
    RecyclerBuilder setRefreshListener(OnRefreshDataListener listener);
    RecyclerBuilder bindItemType(Class cls, BaseRecyclerAdapter baseRecyclerAdapter);
    RecyclerBuilder finishRefresh();
    RecyclerBuilder showLoading();
    RecyclerBuilder hideLoading();
    RecyclerBuilder showLoadFailed();
    RecyclerBuilder addData(List<?> dataList);
    RecyclerBuilder removeItems(int positionStart);
}
