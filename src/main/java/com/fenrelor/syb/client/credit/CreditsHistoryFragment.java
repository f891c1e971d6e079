/*
 * Shows the user's credit history as a paged list of 20 items per page, numbered from 1. pageIndex
 * is the shared state: refresh resets it to 1, load more increments it, and every request sends
 * it. A 504 reply replaces the list on page 1 and appends otherwise. An empty page or a failed
 * request rolls pageIndex back one step so the next load more asks for the same page again.
 * Refresh is disabled while loading more and enabled again when the reply or failure arrives.
 */
package com.fenrelor.syb.client.credit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CreditDetailInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CompletionEnvelope;
import unnamed.CreditDetailAdapter;
import unnamed.CreditsApi;
import unnamed.FailureEnvelope;
import unnamed.ManagerRegistry;
import unnamed.ResponseEnvelope;

//积分收支明细
public class CreditsHistoryFragment extends SimpleMultiTypeListFragment {

    /**
     * The 1-based page of the most recent request.
     */
    private int pageIndex;

    public static CreditsHistoryFragment newInstance() {
        CreditsHistoryFragment fragment = new CreditsHistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_more_page;
    }

    @Override protected TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.divider_multiTypeList);
    }

    /**
     * Pull-to-refresh starts again from page 1. The reply handler then clears the old rows.
     */
    @Override public void onListRefresh(List dataList) {
        pageIndex = 1;
        requestCreditsDetail();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> providerMap = new LinkedHashMap<Class, BaseRecyclerAdapter>();
        // Only CreditInfo rows are rendered, which matches the elements the reply adds.
        providerMap.put(CreditDetailInfo.CreditInfo.class, new CreditDetailAdapter());
        return providerMap;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setEmptyView("暂无数据");

        // The list is emptied and load more enabled before the first page is requested.
        getDataList().clear();
        pageIndex = 1;   //默认1
        openLoadMore();
        requestCreditsDetail();
    }

    public void requestCreditsDetail() {
        // Shows the refresh state for load-more requests too, not just for page 1.
        startRefresh(); //此处自己模拟刷新
        ManagerRegistry.findManager(CreditsApi.class).requestCreditsDetail(pageIndex, 20);
    }

    @Override
    protected void onListLoadMore(List dataList) {
        super.onListLoadMore(dataList);

        //加载更多过程中禁止刷新
        setRefreshEnable(false);

        pageIndex++;
        requestCreditsDetail();
    }

    @Override public void onRequestSuccessOnUI(ResponseEnvelope response, int requestId) {
        super.onRequestSuccessOnUI(response, requestId);

        switch (requestId) {
            case 504:
                //返回刷新状态
                setRefreshEnable(true);

                CreditDetailInfo detailInfo = (CreditDetailInfo) response.data;
                // Fewer than 20 items means the last page. For example, 13 items turn load more
                // off, while exactly 20 leave it on, and the next request returns empty and takes
                // the else branch.
                if (detailInfo.getData() != null && detailInfo.getData().size() > 0) {

                    //重新刷新时数据清空
                    if (pageIndex == 1) {
                        getDataList().clear();
                    }

                    getDataList().addAll(detailInfo.getData());
                    onDataChanged();

                    if (detailInfo.getData().size() < 20) {
                        getAdapter().loadMoreEnabled = false;
                    }

                } else {
                    // For example, an empty page 3 sets pageIndex back to 2, so a later load more
                    // asks for page 3 again. An empty page 1 clears the list so the empty view
                    // shows.
                    if (pageIndex != 1) {//非首次加载到了最后一页
                        pageIndex--;//没有下一页数据，重置pageIndex
                    } else {
                        getDataList().clear();
                    }
                    onDataChanged();
                    // Turned off in both empty cases, so no further pages are requested.
                    getAdapter().loadMoreEnabled = false;
                }

                break;

        }
    }

    @Override public void onRequestFailureOnUI(FailureEnvelope error, int requestId) {
        super.onRequestFailureOnUI(error, requestId);
        switch (requestId) {
            case 504:
                setRefreshEnable(true);
                // A failed page 3 rolls back to 2. Page 1 stays at 1, so a retry asks for it
                // again.
                if (pageIndex != 1) {//非首次加载
                    pageIndex--;//请求失败，回退pageIndex
                }
                break;
        }
    }

    @Override public void onRequestCompletedOnUI(CompletionEnvelope response, int requestId) {
        super.onRequestCompletedOnUI(response, requestId);
    }
}
