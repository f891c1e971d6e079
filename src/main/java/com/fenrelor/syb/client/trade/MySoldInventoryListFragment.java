/*
 * Shows one tab's paged list of TradeGameInfo inventories for a given trade type, status and user,
 * fetched through TradeService. Loading is lazy: onCreateViewLazy sets the empty-state text, shows
 * the refresh indicator and sends the first request. Sibling tabs use the same request code 43, so
 * each reply is matched to this tab by its "status" parameter before the loading flag, pageIndex
 * or list are touched. The adapter holds this fragment as its refreshListener, so onRefresh
 * reloads from page 0 through the same loading guard as pull refresh.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseRecyclerAdapter;
import unnamed.ListUtil;
import unnamed.UiUtils;
import unnamed.InventoryListAdapter;
import unnamed.RefreshListener2;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.CompletionEnvelope;
import unnamed.FailureEnvelope;
import unnamed.TradeService;

/**
 * 交易记录-列表
 */
public class MySoldInventoryListFragment extends SimpleMultiTypeListFragment implements RefreshListener2{
    /**
     * Trade type, status and user come from the arguments written by newInstance and are sent with
     * every request.
     */
    private int tradeType;
    private int tradeStatus;
    private int userId;
    /**
     * True when userId is 0; passed to the adapter to pick its own-user or other-user behaviour.
     */
    private boolean isSelf;

    /**
     * Zero-based page; reset by either refresh path and advanced in updateData after each accepted
     * success.
     */
    private int pageIndex = 0;
    private boolean loadMore;
    /**
     * Blocks new requests, refreshes and adapter refreshes while a request for this tab is in
     * flight; only replies carrying this tab's status clear it.
     */
    private boolean loading;

    /**
     * Stores the three values under the keys that onCreate reads back, so they survive fragment
     * re-creation through the arguments.
     */
    public static MySoldInventoryListFragment newInstance(int type, int status, int userId) {
        MySoldInventoryListFragment fragment = new MySoldInventoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_trade_type", type);
        bundle.putInt("extra_trade_status", status);
        bundle.putInt("extra__user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        tradeType = arguments.getInt("extra_trade_type");
        tradeStatus = arguments.getInt("extra_trade_status");
        userId = arguments.getInt("extra__user_id");
        isSelf = userId==0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Only statuses 0, 7 and 5 get empty-state text here; other values, such as 8 or 2, set
        // none.
        if (tradeStatus == 0) {
            setEmptyView("无卖出商品");
        } else if (tradeStatus == 7) {
            setEmptyView("无正在卖出商品");
        } else if (tradeStatus == 5) {
            setEmptyView("无已经卖出商品");
        }
        // Runs once the lazy view exists, because needLazyLoad returns true.
        startRefresh();
        requestData(false);
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    public void requestData(boolean loadMore) {
        if (loading) {
            return;
        }
        loading = true;
        this.loadMore = loadMore;
        ManagerRegistry.findManager(TradeService.class).requestTradeMyInventoriesData(getContext(), tradeType, tradeStatus,
                userId, pageIndex);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope data, int requestCode) {
        super.onRequestSuccessOnUI(data, requestCode);
        switch (requestCode) {
            case 43: {
                // Only handle responses for this tab's status
                Map params = data.request.getParams();
                // The status parameter is compared as text, so a tab with tradeStatus 7 accepts
                // only replies whose status is "7".
                String status = (String) params.get("status");
                if (String.valueOf(tradeStatus).equals(status)) {
                    TradeInfo responseData = (TradeInfo) data.data;
                    notifyRefreshFinish();
                    // Cleared only for this tab's own replies; a sibling tab's reply leaves this
                    // flag unchanged.
                    loading = false;
                    updateData(responseData, loadMore);
                }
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
                Map params = data.request.getParams();
                String status = (String) params.get("status");
                // Failures are filtered the same way, and only a failed load-more is reported to
                // the list.
                if (String.valueOf(tradeStatus).equals(status)) {
                    if (loadMore) {
                        loadMoreFail();
                    }
                    loading = false;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletionEnvelope data, int requestCode) {
        super.onRequestCompletedOnUI(data, requestCode);
    }

    private void updateData(TradeInfo responseData, boolean loadMore) {
        // Advanced before the branch, so an empty load-more reply still moves the page; after the
        // first page, pageIndex is 1.
        pageIndex++;
        if (!loadMore) {
            // Load more opens only when the first page has at least 10 entries, so 9 entries keep
            // it closed.
            if (!ListUtil.isEmpty(responseData.getInventories()) && responseData.getInventories().size() >= 10) {
                openLoadMore();
            }
            setDataListAndRefresh(responseData.getInventories());
        } else {
            if (responseData == null || responseData.getInventories() == null || ListUtil.isEmpty(responseData
                    .getInventories())) {
                // A null or empty follow-up page ends load more with loadMoreEnd(false) and
                // appends nothing.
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
        TTDataListView dataListView = (TTDataListView) root.findViewById(R.id.simple_list);
        // With clipToPadding off, rows scroll through the top padding instead of being cut off at
        // it.
        dataListView.getRecyclerView().setClipToPadding(false);
        // The top padding is UiUtils.densityScale applied to 4.0F.
        dataListView.getRecyclerView().setPadding(0, UiUtils.densityScale(dataListView.getContext(), 4.0F), 0, 0);
        return dataListView;
    }

    @Override
    public void onListRefresh(List dataList) {
        if (loading) {
            return;
        }
        // Reset before requestData, which sends the current pageIndex.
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
        InventoryListAdapter inventoryListAdapter = new InventoryListAdapter(getActivity(), tradeType, tradeStatus, isSelf);
        // Lets the adapter call onRefresh to reload this tab from the first page.
        inventoryListAdapter.refreshListener = this;
        providers.put(TradeGameInfo.class, inventoryListAdapter);
        return providers;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is in flight; otherwise it starts again from page 0 and replaces
        // the list.
        if (loading) {
            return;
        }
        pageIndex = 0;
        requestData(false);
    }
}
