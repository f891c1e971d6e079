/*
 * Shows one game's trade inventory as a paged list. Once the view is lazily created, the first
 * page is requested, and responses tagged 42 go to updateData. The first page replaces the data
 * list with a single TradeInfo entry, and later pages are appended to that entry's inventory list.
 * isRequesting lets only one request run at a time, and pageIndex counts successful responses and
 * is sent with the next request.
 */
package com.fenrelor.syb.client.game.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ListUtil;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.CompletionEnvelope;
import unnamed.FailureEnvelope;
import unnamed.TradeInventoryAdapter;
import unnamed.TradeService;
import unnamed.UiUtils;

public class GTradeFragment extends SimpleMultiTypeListFragment {

    /**
     * Passed to requestData on every call; nothing in this class changes it.
     */
    private String sortOrder = "auditTimeDesc";
    private int gameId;
    private int gameStyle;
    private TradeInfo tradeInfo;
    /**
     * Starts at 0 and is incremented once per successful response, so after the first page arrives
     * the next load-more request sends 1.
     */
    private int pageIndex;
    /**
     * Set when a request is sent so that the success callback, which carries only a tag, knows
     * whether to replace the list or append to it.
     */
    private boolean requestedLoadMore;
    /**
     * Set before a request is sent and cleared only by a success or failure with tag 42. While it
     * is set, further requestData calls return without sending anything.
     */
    private boolean isRequesting;

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present. The values read here replace any set earlier through
        // setGameId.
        Bundle bundle = getArguments();
        gameStyle = bundle.getInt("extra_game_style");
        gameId = bundle.getInt("extra_game_id");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setEmptyView("暂无商品");
        startRefresh();
        requestData(false, sortOrder);
    }

    public void requestData(boolean loadMore, String sortOrder) {
        // A second call made while one is in flight is dropped, including its sortOrder.
        if (isRequesting) return;
        isRequesting = true;

        // Pull-to-refresh stays disabled during a load-more request, and updateData enables it
        // again when the appended page arrives.
        if (loadMore) setRefreshEnable(false);
        requestedLoadMore = loadMore;

        ManagerRegistry.findManager(TradeService.class)
                .requestInventories(getContext(), gameId, null, pageIndex, sortOrder);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope res, int tag) {
        super.onRequestSuccessOnUI(res, tag);

        switch (tag) {
            case 42:
                isRequesting = false;
                updateData((TradeInfo) res.data, requestedLoadMore);
                break;
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletionEnvelope res, int tag) {
        super.onRequestCompletedOnUI(res, tag);

        switch (tag) {
            case 42:
                setRefreshEnable(false);
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope error, int tag) {
        super.onRequestFailureOnUI(error, tag);

        switch (tag) {
            case 42:
                isRequesting = false;
                break;
        }
    }

    /**
     * Increments pageIndex first, even when the page is empty, so the next request asks for the
     * following page.
     */
    private void updateData(TradeInfo tradeInfo2, boolean loadMore) {
        pageIndex++;

        if (!loadMore) {
            // a full page means more data may follow
            if (tradeInfo2 != null && tradeInfo2.getInventories() != null && tradeInfo2.getInventories().size() >= 10) {
                openLoadMore();
            }
            //如果没有数据了重新设置空试图
            if (tradeInfo2 == null || (tradeInfo2.getInventories() != null && ListUtil.isEmpty(tradeInfo2.getInventories()))) {
                setDataListAndRefresh(null);
            } else {
                // Kept so that later pages can be appended to this object's inventory list.
                tradeInfo = tradeInfo2;
                getDataList().clear();
                // The whole page is held as one TradeInfo entry, which the class provider maps to
                // TradeInventoryAdapter.
                getDataList().add(tradeInfo);
                onDataChanged();
            }
        } else {
            setRefreshEnable(true);
            if (tradeInfo2 != null && !ListUtil.isEmpty(tradeInfo2.getInventories())) {
                // Relies on tradeInfo already holding a first page with a non-null inventory list.
                tradeInfo.getInventories().addAll(tradeInfo2.getInventories());
                loadMoreCompleted();
                onDataChanged();
            } else {
                // An empty or null page ends load-more.
                loadMoreEnd(false);
            }
        }
    }

    @Override
    protected void onListLoadMore(List dataList) {
        requestData(true, sortOrder);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_details_welfare;
    }

    @Override
    protected TTDataListView obtainTTDataList(View view) {
        TTDataListView ttDataListView = (TTDataListView) view.findViewById(R.id.recyclerView);
        ttDataListView.getRecyclerView().setNestHVComfortEnable(false);
        // Style 1 gives a transparent list background, and any other value gives white.
        if (gameStyle == 1) {
            ttDataListView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            ttDataListView.setBackgroundColor(Color.WHITE);
        }
        return ttDataListView;
    }

    @Override
    public void onListRefresh(List dataList) {

    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> classProvider = new LinkedHashMap<>();
        classProvider.put(TradeInfo.class, new TradeInventoryAdapter(getContext(), gameStyle));
        return classProvider;
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    @Override
    protected boolean changeToSectionMode() {
        return true;
    }

    public void setGameStyle(int gameStyle) {
        this.gameStyle = gameStyle;

    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The list fills its parent, with a bottom margin of 250 scaled by densityScale.
        params.bottomMargin = UiUtils.densityScale(getContext(), 250.0F);
        return params;
    }
}
