/*
 * Shows the user's bought inventories as a paged list of TradeGameInfo rows drawn by
 * InventoryListAdapter, fetched through TradeService with type 1, status 0 and user 0.
 * onActivityCreated shows the refresh indicator and sends the first request, and replies come back
 * on the UI thread through onRequestSuccessOnUI or onRequestFailureOnUI. The loading flag allows
 * one request at a time, and the loadMore field records whether that request replaces the list or
 * appends to it. updateData advances pageIndex and either swaps in the first page or appends a
 * following one.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ListUtil;
import unnamed.InventoryListAdapter;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.FailureEnvelope;
import unnamed.TextToolbarMenu;
import unnamed.TradeService;

/**
 * 我买到的
 */

public class MyBoughtInventoriesFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> {
    /**
     * Zero-based page sent with each request; pull refresh resets it to 0 and updateData advances
     * it after every successful reply.
     */
    private int pageIndex = 0;
    /**
     * Tells the reply handler whether to replace or append; one field is enough because the
     * loading flag lets only one request be in flight.
     */
    private boolean loadMore;
    /**
     * Set when a request is sent and cleared by the success or failure callback for code 43; while
     * it is true, new requests and refreshes are dropped.
     */
    private boolean loading;

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu titleBar) {
        super.configTitleBar(titleBar);
        titleBar.setTitle("我买到的");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无订单");
        startRefresh();
        requestData(false);
    }

    public void requestData(boolean loadMore) {
        if (loading) {
            return;
        }

        loading = true;
        this.loadMore = loadMore;
        // Only the page number varies here; the type, status and user arguments are fixed at 1, 0
        // and 0.
        ManagerRegistry.findManager(TradeService.class).requestTradeMyInventoriesData(getContext(),
                1, 0, 0, pageIndex);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope data, int requestCode) {
        super.onRequestSuccessOnUI(data, requestCode);
        switch (requestCode) {
            case 43: {
                TradeInfo responseData = (TradeInfo) data.data;
                // Stops the refresh indicator before the list is updated, for both a first load
                // and a load-more reply.
                notifyRefreshFinish();
                loading = false;
                updateData(responseData, loadMore);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope data, int requestCode) {
        super.onRequestFailureOnUI(data, requestCode);
        switch (requestCode) {
            case 43: {
                // Only a failed load-more is reported to the list; after a failed first load,
                // pageIndex is unchanged, so a retry asks for the same page.
                if (loadMore) {
                    loadMoreFail();
                }
                loading = false;
                break;
            }
            default:
                break;
        }
    }

    private void updateData(TradeInfo responseData, boolean loadMore) {
        // The page advances before the branch, so an empty load-more reply still moves it; first
        // load of page 0 leaves pageIndex at 1 for the next load-more.
        pageIndex++;
        if (!loadMore) {
            // Load more is opened only when the first page holds at least 10 entries, so 7 entries
            // leave it closed and 10 open it.
            if (!ListUtil.isEmpty(responseData.getInventories()) && responseData.getInventories().size() >= 10) {
                openLoadMore();
            }
            setDataListAndRefresh(responseData.getInventories());
        } else {
            // A null or empty follow-up page ends load more with loadMoreEnd(false), and nothing
            // is appended.
            if (responseData == null || responseData.getInventories() == null || ListUtil.isEmpty(responseData.getInventories())) {
                loadMoreEnd(false);
                return;
            }
            getDataList().addAll(responseData.getInventories());
            onDataChanged();
            loadMoreCompleted();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_simple_list;
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View root) {
        return (TTDataListView) root.findViewById(R.id.simple_list);
    }

    @Override
    public void onListRefresh(List dataList) {
        // While a request is in flight the refresh is ignored, so pageIndex is not reset under an
        // outstanding reply.
        if (loading) {
            return;
        }
        // Reset before requestData, which sends whatever pageIndex holds at call time.
        pageIndex = 0;
        requestData(false);
    }

    @Override
    protected void onListLoadMore(List dataList) {
        requestData(true);
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> providers = new LinkedHashMap<>();
        // Maps the TradeGameInfo row class to its adapter, built with the fixed arguments 1, -1
        // and true.
        providers.put(TradeGameInfo.class, new InventoryListAdapter(getActivity(), 1, -1,
                true));
        return providers;
    }

}
