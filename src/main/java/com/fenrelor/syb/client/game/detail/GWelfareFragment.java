/*
 * Shows one game's welfare data as a single list entry rendered by WelfareAdapter. onCreate reads
 * the game settings from the fragment arguments, and the lazy view setup requests welfare for
 * gameId. A success tagged 302 replaces the list with the returned GameWelfareInfo, and completion
 * with that tag disables refresh. Each time the fragment becomes visible, it logs a tab statistics
 * event, but only when opened from the booking game detail.
 */
package com.fenrelor.syb.client.game.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameWelfareInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.GameDataService;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.StatisticsUtil;
import unnamed.CompletionEnvelope;
import unnamed.WelfareAdapter;

/**
 * 专供游戏详情的福利页用的
 */
public class GWelfareFragment extends SimpleMultiTypeListFragment {
    private int gameStyle;
    private int gameId;
    private String gameName;
    private boolean isBookingGameType; //true 代表 该游戏是 预约游戏的分类
    /**
     * Read from the arguments in onCreate and passed to WelfareAdapter when the class provider is
     * built.
     */
    boolean h5Game;

    public boolean isH5() {
        return h5Game;
    }

    public void setH5(boolean isH5) {
        this.h5Game = isH5;
    }

    //起源  "from_normal_book_game_detail" 代表游戏详情
    private String fromWhere;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present, and they override values given earlier through the
        // setters.
        Bundle bundle = getArguments();
        isBookingGameType = bundle.getBoolean("extra_is_booking_game_type");
        h5Game = bundle.getBoolean("extra_is_h5_game_type");
        gameStyle = bundle.getInt("extra_game_style");
        gameName = bundle.getString("extra_game_name");
        gameId = bundle.getInt("extra_game_id");
        fromWhere = bundle.getString("extra_from_where");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setEmptyView("暂无福利");
        startRefresh();
        // Sends no paging or sort data, so the whole result is expected in one response.
        requestData();
    }

    public void requestData() {
        ManagerRegistry.findManager(GameDataService.class).requestGameWelfare(gameId);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope res, int tag) {
        super.onRequestSuccessOnUI(res, tag);

        switch (tag) {
            case 302:
                GameWelfareInfo giftInfo = (GameWelfareInfo) res.data;
                // Clearing before adding keeps exactly one GameWelfareInfo entry, so a repeated
                // response replaces the shown data instead of stacking.
                getDataList().clear();
                getDataList().add(giftInfo);
                onDataChanged();
                break;
        }
    }


    @Override
    public void onRequestCompletedOnUI(CompletionEnvelope res, int tag) {
        super.onRequestCompletedOnUI(res, tag);

        switch (tag) {
            case 302:
                setRefreshEnable(false);
                break;
        }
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
        // The adapter receives the flag values from when this map is built, so later setter calls
        // do not reach it.
        classProvider.put(GameWelfareInfo.class, new WelfareAdapter(getActivity(), h5Game, gameName, gameStyle, isBookingGameType));
        return classProvider;
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    public void setGameStyle(int gameStyle) {
        this.gameStyle = gameStyle;

    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        checkStat();
    }

    private void checkStat() {
        // The constant comes first, so a null fromWhere simply fails the check.
        if ("from_normal_book_game_detail".equals(fromWhere)) {
            StatisticsUtil.onEvent("click_bgame_tab_welfare");
        }
    }
}
