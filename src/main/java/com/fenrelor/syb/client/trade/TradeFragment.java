/*
 * Shows the account-trading home: header rows and a paged list of TradeGameInfo rows, with
 * sorting, search and a floating button. Signed-in users first load a home response (request 41)
 * that supplies the header rows and the first games, and later pages come from the inventory
 * request (42). Guests get a login prompt row and go straight to the inventory request. pageNumber
 * is the next inventory page to ask for and is reset by refresh and by sort changes. Sorting keeps
 * the header rows, drops the game rows and fetches them again, and an exposure tracker follows
 * resume, pause and hidden changes.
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
import com.fenrelor.syb.model.TradeInfo.NeedLogin;
import com.fenrelor.syb.model.TradeUserInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ListUtil;
import unnamed.ConfigService;
import unnamed.DensityUtil;
import unnamed.UiUtils;
import unnamed.EmptyToolbarMenu;
import unnamed.LoginPromptDelegate;
import unnamed.MenuItem;
import unnamed.MyPlaysDelegate;
import unnamed.PageStatTracker;
import unnamed.ResponseEnvelope;
import unnamed.SellingGameDelegate;
import unnamed.ManagerRegistry;
import unnamed.SkinService;
import unnamed.SortChangeListener;
import unnamed.FailureEnvelope;
import unnamed.StatusBarHelper;
import unnamed.TopScrollable;
import unnamed.TradeAuthListener;
import unnamed.TradeGlobalLayoutListener;
import unnamed.TradeInventorySearchClickListener;
import unnamed.TradeMyGamesClickListener;
import unnamed.TradeScrollListener;
import unnamed.TradeService;
import unnamed.TradeViewCreatedCallback;
import unnamed.UserService;
import unnamed.UserStatsDelegate;

public class TradeFragment extends SimpleMultiTypeListFragment<EmptyToolbarMenu> implements TopScrollable,
        SortChangeListener {

    /**
     * Assigned in onViewCreated; listeners built with this fragment can reach it.
     */
    public View floatingView;
    private TradeInfo tradeInfo;
    private TradeViewCreatedCallback tradeViewListener;
    /**
     * Next inventory page to request: 1 after a home response, 0 for guests and after a sort
     * change, and incremented after each non-empty inventory page.
     */
    private int pageNumber = 1;
    /**
     * Created in getClassProvider; refreshRequest uses its presenter to pass the sort key, so the
     * provider map must already be built when a signed-in refresh runs.
     */
    private SellingGameDelegate gameInfoProvider;

    private String sortType = "auditTimeDesc";

    /**
     * Created in onActivityCreated; the lifecycle callbacks below use it.
     */
    private PageStatTracker exposureTracker;


    public static TradeFragment newInstance() {
        return new TradeFragment();
    }

    @Override
    protected EmptyToolbarMenu createToolBar(FragmentActivity activityContext) {
        return new EmptyToolbarMenu(activityContext);
    }

    @Override
    protected void configTitleBar(EmptyToolbarMenu menu) {
        super.configTitleBar(menu);
        menu.setNavigationClickListener(new TradeInventorySearchClickListener(this));
        menu.setNavigationIconRes(R.drawable.trade_search);
        menu.setTitleGravity(Gravity.CENTER);
        menu.setTitle("账号交易");
        menu.showItemTitle("交易须知");
        // With a skin, light skins get black title and item text with the day search icon, and
        // other skins get white text with the night icon; without a skin, the defaults set above
        // stay.
        if(ManagerRegistry.get(SkinService.class).getCurrentSkin() != null){
            menu.setTitleColor(ManagerRegistry.get(SkinService.class).getCurrentSkin().isLightSkin() ? getResources().getColor(R.color.glsl_text_black) : getResources().getColor(R.color.white));
            menu.setItemTextColor(ManagerRegistry.get(SkinService.class).getCurrentSkin().isLightSkin() ? getResources().getColor(R.color.glsl_text_black) : getResources().getColor(R.color.white));
            menu.setNavigationIconRes(ManagerRegistry.get(SkinService.class).getCurrentSkin().isLightSkin() ? R.drawable.trade_search : R.drawable.trade_search_night);
        }

        // Pads the toolbar by the status bar height.
        menu.setTopPadding(StatusBarHelper.getStatusBarHeight(getContext()));
        menu.setItemIcon(R.drawable.game_warning);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback fires only if it was registered before the view was created.
        if (tradeViewListener != null) {
            tradeViewListener.onTradeViewCreated(view);
        }

        floatingView = view.findViewById(R.id.floating_btn);
        floatingView.getViewTreeObserver().addOnGlobalLayoutListener(new TradeGlobalLayoutListener(this));

        floatingView.setOnClickListener(new TradeMyGamesClickListener(this));

        if(ManagerRegistry.get(SkinService.class).getCurrentSkin() != null) {
            // The bottom list padding is 74dp when a skin is active and 48dp otherwise.
            getDataListView().setListPadding(0, 0, 0, DensityUtil.dp2px(getContext(),74.0F));
        }else {
            getDataListView().setListPadding(0, 0, 0, DensityUtil.dp2px(getContext(),48.0F));
        }

        getDataListView().getRecyclerView().addOnScrollListener(new TradeScrollListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        exposureTracker= new PageStatTracker(this,myTag);
        EventCenter.addHandlerWithSource(this, new TradeAuthListener(this));
        openLoadMore();

        startRefresh();
        refreshRequest();
    }


    public final void refreshRequest() {
        // Example: a guest gets [NeedLogin] and then inventory page 0; a signed-in user gets the
        // home response, after which load-more starts at page 1.
        if (!ManagerRegistry.get(UserService.class).isGuest()) {
            pageNumber = 1;
            gameInfoProvider.presenter.setSortKey(sortType);
            requestHomeData(sortType);
        } else {
            pageNumber = 0;
            getDataList().clear();
            getDataList().add(new NeedLogin());
            requestHomeMoreData(sortType);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.frag_com_recycler_swipelay_top;
    }

    public void requestHomeData(String tradeType) {
        ManagerRegistry.get(TradeService.class).requestTradeHome(getContext(), tradeType);
    }

    public void requestHomeMoreData(String tradeType) {
        setRefreshEnable(false);
        ManagerRegistry.get(TradeService.class).requestInventories(getContext(), 0, null, pageNumber, tradeType);
    }





    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope envelope, int requestId) {
        super.onRequestSuccessOnUI(envelope,requestId);
        switch (requestId) {
            case 41: // trade home
                // After a home response, the next load-more asks for page 1.
                pageNumber = 1;
                TradeInfo tradeInfo = (TradeInfo) envelope.data;
                // A null home response leaves the list as it was.
                if (tradeInfo != null) {
                    updateData(tradeInfo, false);
                }
                break;
            case 42: // inventory list
                // Turns pull-to-refresh back on after requestHomeMoreData turned it off; the
                // failure branch does the same.
                setRefreshEnable(true);
                TradeInfo moreTradeInfo = (TradeInfo) envelope.data;
                if (moreTradeInfo == null || ListUtil.isEmpty(moreTradeInfo.getInventories())) {
                    loadMoreEnd(false);
                } else {
                    updateData(moreTradeInfo, true);
                    loadMoreCompleted();
                    // Moves to the next page only after a non-empty page.
                    pageNumber++;
                }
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
                setRefreshEnable(true);
                loadMoreFail();
                break;
            default:
                break;
        }
    }

    private void updateData(TradeInfo envelope, boolean isLoadingMore) {

        // Follow-up pages are appended as separate rows after whatever the list already holds.
        if (isLoadingMore) {
            /**第二页数据   */
            getDataList().addAll(envelope.getInventories());

            // Marks only the earliest TradeGameInfo in the whole list; after a sort change, that
            // is the first row of the newly fetched page.
            for (Object listItem: getDataList()) {
                if(listItem instanceof TradeGameInfo) {
                    ((TradeGameInfo) listItem).setFirst(true);
                    break;
                }

            }
            onDataChanged();

        } else {
            /*** 第一页数据   */
            tradeInfo = envelope;
            // Rows in order: the my-trade entry, then the TradeInfo itself when it has plays
            // (drawn by MyPlaysDelegate), then each inventory; setDataListAndRefresh replaces the
            // previous contents.
            List<Object> items = new ArrayList<>();
            items.add(envelope.getmMyTrade());
            if (envelope.getmMyPlays().size() > 0) {
                items.add(envelope);
            }
            // Sets the first flag on the first inventory when there is one.
            if (tradeInfo != null && !ListUtil.isEmpty(tradeInfo.getInventories()) && tradeInfo.getInventories().get(0) != null) {
                    envelope.getInventories().get(0).setFirst(true);
            }

            items.addAll(envelope.getInventories());
            setDataListAndRefresh(items);

        }
    }

    @Override
    public void onMenuItemClick(int menuId, MenuItem item, View clickView) {
        // Any menu item opens the trade notice page, using the test host when the config service
        // reports a debug service.
        String tradeNoticeUrl = ManagerRegistry.get(ConfigService.class).isDebugService()?"https://trade-test.example/tt/trade_notice.html":
                "https://trade.example/tt/trade_notice.html";
        NavigationUtil.getInstance().toWebView(getActivity(),tradeNoticeUrl);
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
      return   (TTDataListView) rootView.findViewById(R.id.tt_data_list_view);
    }

    @Override
    public void onListRefresh(List dataList) {
        refreshRequest();
    }

    @Override
    protected void onListLoadMore(List dataList) {
        requestHomeMoreData(sortType);
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> providerMap = new LinkedHashMap<>();
        // Each row class maps to its delegate; NeedLogin rows come from refreshRequest for guests.
        providerMap.put(NeedLogin.class, new LoginPromptDelegate(getActivity()));
        providerMap.put(TradeUserInfo.class, new UserStatsDelegate(getActivity()));
        providerMap.put(TradeInfo.class, new MyPlaysDelegate(getActivity()));
        gameInfoProvider=new SellingGameDelegate(getActivity(),this);
        providerMap.put(TradeGameInfo.class, gameInfoProvider);
        return providerMap;
    }

    @Override
    public void onResume() {
        super.onResume();
        exposureTracker.startPageIfVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        exposureTracker.endPageIfVisible();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The visibility passed on is the opposite of hidden.
        exposureTracker.trackPageIfResumed(!hidden);

    }

    @Override
    public void onSortChanged(String sortModel) {


        UiUtils.showLoading(getActivity());
        // Example: rows [user info, plays, game A, game B] give firstGameIndex 2 and keep only the
        // first two rows; with no game rows, the list stays whole.
        int firstGameIndex=-1;
        for (int i = 0; i < getDataList().size(); i++) {
            if (getDataList().get(i) instanceof TradeGameInfo) {
                firstGameIndex=i;
                break;
            }
        }
        if (firstGameIndex!=-1) {
            setDataList(getDataList().subList(0, firstGameIndex));  //截取数据
        }
        getDataList();
        // A sort change always fetches games again from page 0 through the inventory request, for
        // guests and signed-in users alike.
        pageNumber = 0;
        sortType = sortModel;
        requestHomeMoreData(sortType);

    }

    @Override
    public void scrollToTop() {

        // Both steps are skipped when the list view is not available.
        if(getDataListView()!=null){
            getDataListView().getRecyclerView().stopScroll();
            getDataListView().hideItems(0);
        }
    }

    public void setOnTradeViewCreatedListener(TradeViewCreatedCallback listener) {
        tradeViewListener = listener;
    }
}
