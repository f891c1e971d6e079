/*
 * Shows one game's inventory listings as a paged list, with a sort selector in the toolbar.
 * Creation needs the game name and id arguments, and once the activity exists it loads page 0 with
 * the current sort. requestData sends the inventory request, and the requesting flag lets only one
 * request run at a time. The success and failure callbacks for request 42 clear that flag, apply
 * the results through updateData and replay any sort chosen while the request was running.
 * pageIndex counts successful responses since the last reset and is sent as the page to fetch.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.StatisticsUtil;
import unnamed.ListUtil;
import unnamed.UiUtils;
import unnamed.EmptyToolbarMenu;
import unnamed.MenuItem;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.SingleInventorySpacingDecoration;
import unnamed.SortChangeListener;
import unnamed.SortSelector;
import unnamed.StringUtil;
import unnamed.FailureEnvelope;
import unnamed.TradeInventoryAdapter;
import unnamed.TradeService;

public class SingleInventoryListFragment extends SimpleMultiTypeListFragment<EmptyToolbarMenu> implements SortChangeListener {

    private int gameId;
    private String gameName;
    /**
     * Holds the first page's response; load-more pages are appended into its inventory list, so
     * the single row in the data list grows.
     */
    private TradeInfo tradeInfo = new TradeInfo();
    /**
     * Next page to request: reset to 0 on refresh or a sort change, and incremented by every
     * successful inventory response, even an empty one.
     */
    private int pageIndex = 0;


    /**
     * True while an inventory request is running; requestData does nothing until a success or
     * failure callback clears it.
     */
    private boolean requesting = false;
    private String sortType = "auditTimeDesc";
    private SortSelector sortController;
    /**
     * Remembers whether the running request was a load-more, because the response callback only
     * carries the request id.
     */
    private boolean requestedLoadMore;
    /**
     * Set when the sort changes during a running request; requestPendingSort then sends page 0
     * again with the new sort after that request ends.
     */
    private boolean sortPending = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        gameName = arg.getString("extra_game_name");
        gameId = arg.getInt("extra_game_id");
        // Either missing argument stops creation; an id of 0 counts as missing.
        if (gameName == null || gameId ==0) {
            throw new IllegalArgumentException("SingleInventoryListFragment ： 请带入参数gameName，gameId");
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无商品");
        startRefresh();
        requestData(false,sortType);
    }

    @Override
    protected EmptyToolbarMenu createToolBar(FragmentActivity activityContext) {
        return new EmptyToolbarMenu(activityContext);
    }

    @Override
    protected void configTitleBar(EmptyToolbarMenu menu) {
        super.configTitleBar(menu);
        menu.setTitle(gameName);
        menu.setTitleGravity(Gravity.CENTER);
        MenuItem item = menu.getCurrentItem();
        item.addFlags(8);
        item.iconRes = R.drawable.game_arrow;
        item.textColorRes = R.color.menu_text_disabled;
        // The sort selector is bound to the toolbar view tagged with the current item's menu id,
        // and passing this makes the selector report choices through onSortChanged.
        View sortView = menu.getMenuView().findViewWithTag(item.menuId);
        sortController=new SortSelector(getActivity(), (TextView) sortView,this);
        menu.showItemTitle(sortController.getLabel(sortController.sortKey));
    }

    /**
     * Maps sortType to a selector position: auditTimeDesc 0, priceDesc 1, priceAsc 2, anything
     * else -1.
     */
    public int getSortSelectedPosition(){
        if ("auditTimeDesc".equals(sortType)) {
            return 0;
        } else if ("priceDesc".equals(sortType)) {
            return 1;
        } else if ("priceAsc".equals(sortType)) {
            return 2;
        }
        return -1;
    }
    /**
     * Reverses getSortSelectedPosition, except that any position other than 1 or 2, including -1,
     * gives auditTimeDesc.
     */
    public String getSortSelectedType(int selectedPos){

        return selectedPos == 1 ? "priceDesc" : selectedPos == 2 ? "priceAsc" : "auditTimeDesc";
    }
    

    @Override
    public int getLayoutResId() {
        return R.layout.frag_trade_sinleinventory_list;
    }


    public void requestData(boolean isLoadingMore, String tradeType){
        if (requesting) return;
        requesting = true;
        // Pull-to-refresh is turned off during load-more and turned back on only when a load-more
        // response reaches updateData.
        if(isLoadingMore) {
            setRefreshEnable(false);
        }
        this.requestedLoadMore =isLoadingMore;
        ManagerRegistry.get(TradeService.class).requestInventories(getContext(), gameId, null, pageIndex, tradeType);
        
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope envelope, int requestId) {
        super.onRequestSuccessOnUI(envelope,requestId);
        switch (requestId) {
            case 42: // inventory list
                requesting = false;
                UiUtils.dismissLoadingDialog();
                notifyRefreshFinish();
                updateData((TradeInfo) envelope.data, requestedLoadMore);
                // Runs after the result is applied, so a sort chosen mid-request replaces whatever
                // page just arrived.
                requestPendingSort();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope response, int requestId) {
        super.onRequestFailureOnUI(response,requestId);
        switch (requestId) {
            case 42: // inventory list
                requesting = false;
                UiUtils.dismissLoadingDialog();
                notifyRefreshFinish();
                requestPendingSort();
                break;
            default:
                break;
        }
    }


    /**
     * Example: a sort is picked while page 2 loads, so requestData returns early and sortPending
     * is true; the page 2 response is appended, then this resets pageIndex to 0 and fetches page 0
     * with the new sort, whose response replaces the list.
     */
    private void requestPendingSort() {
        if (!sortPending) return;
        sortPending = false;
        pageIndex = 0;
        UiUtils.showLoading(getActivity());
        requestData(false, sortType);
    }

    private void updateData(TradeInfo envelope, boolean isLoadingMore) {
        // Incremented before the data is checked, so an empty or null response still moves to the
        // next page.
        pageIndex++;
        if (!isLoadingMore) {
            /** 第一页数据   */
           if (envelope != null && envelope.getInventories()!=null && envelope.getInventories().size() >= 10) {
               // A first page of at least 10 items turns load-more on; a shorter page leaves it as
               // it was.
               openLoadMore();
           }
           if (envelope == null || envelope.getInventories() == null || ListUtil.isEmpty(envelope.getInventories())) {
               setDataListAndRefresh(null);

           } else {
               // When the name argument was an empty string, the title comes from the first
               // listing's game name.
               if(StringUtil.isEmpty(gameName))
                   getToolbar().setTitle(envelope.getInventories().get(0).getGameName());

               // The whole TradeInfo becomes the only list row, drawn by TradeInventoryAdapter.
               tradeInfo = envelope;
               getDataList().clear();
               getDataList().add(tradeInfo);
               onDataChanged();

           }
        } else {
            /** 第二页数据  */
            setRefreshEnable(true);
            // An empty follow-up page marks the end of the list.
            if (envelope == null || ListUtil.isEmpty(envelope.getInventories())) {
                loadMoreEnd(false);
            } else {
                // Appends into the first page's list in place, so the existing row shows the extra
                // items after onDataChanged.
                tradeInfo.getInventories().addAll(envelope.getInventories());
                loadMoreCompleted();
                onDataChanged();
            }
        }
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
        TTDataListView ttDataListView = (TTDataListView) rootView.findViewById(R.id.tt_data_list_view);
        ttDataListView.getRecyclerView().addItemDecoration(new SingleInventorySpacingDecoration(this));
        return ttDataListView;
    }


    @Override
    public void onListRefresh(List dataList) {
        // Refresh always starts again at page 0 with the current sort.
        pageIndex = 0;
        requestData(false,sortType);
    }

    @Override
    protected void onListLoadMore(List dataList) {
        // pageIndex already points past the last loaded page.
        requestData(true,sortType);
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> providerMap = new LinkedHashMap<>();
        providerMap.put(TradeInfo.class, new TradeInventoryAdapter(getContext()));
        return providerMap;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(getActivity(),myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), myTag);
    }


    @Override
    protected boolean changeToSectionMode() {
        return true;
    }

    @Override
    public void onSortChanged(String sortModel) {
        sortType=sortModel;
        pageIndex=0;
        UiUtils.showLoading(getActivity());
        sortController.setSortKey(sortType);
        // If a request is running, requestData below returns at once, and requestPendingSort
        // replays the sort when that request ends.
        if (requesting) sortPending = true;
        requestData(false,sortType);
    }

}
