/*
 * Shows the details of one recharge gift package. The list has three kinds of rows: a game row, an
 * activity-time row, and the package items. onActivityCreated reads the game id and package id
 * from the arguments and sends a single request with no callback. The response is handled in
 * onRequestSuccessOnUI under request id 21, which rebuilds the list. Pull-to-refresh is off and
 * onListRefresh does nothing, so this is the only load. An EventCenter handler is registered under
 * a private source object when the view is created and removed by that same object when the view
 * is destroyed. The game's H5 flag found in the response is also passed on to the gift-package
 * adapter.
 */
package com.fenrelor.syb.client.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GiftPkgDetailInfo;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.TextToolbarMenu;
import unnamed.TopUpPkgBackClickListener;
import unnamed.PkgGainListener;
import unnamed.GameViewTypeResolver;
import unnamed.CreditsActAdapter;
import unnamed.GiftPkgAdapter;
import unnamed.GameListAdapter2;
import unnamed.H5GameViewHolder;
import unnamed.ResponseEnvelope;
import unnamed.ActivityService;
import unnamed.ManagerRegistry;
import unnamed.ResourceUtil;
import unnamed.StatisticsUtil;
import unnamed.UiUtils;
import unnamed.BaseRecyclerAdapter;

/**
 * =========================活动礼包详情==================
 */

public class TopUpPkgDetailFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> {
    /**
     * Package-private, unlike the other fields. It is set from the arguments and copied into the
     * game row of the list.
     */
    int gameId;
    private int rechargePackageId;
    /**
     * Used only as an identity key. EventCenter groups this fragment's handlers under it so that
     * removeSource can drop all of them together.
     */
    private final Object sourceLock = new Object();
    private boolean isH5Game;
    private GiftPkgAdapter giftPkgAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_act;
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity fragmentActivity) {
        return new TextToolbarMenu(fragmentActivity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu toolBar) {
        toolBar.setNavigationClickListener(new TopUpPkgBackClickListener(this));
        toolBar.setTitle("活动礼包详情");
        toolBar.setIconRes(17);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnable(false);
        // Registered for as long as the view exists; onDestroyView removes it by the same source
        // object.
        EventCenter.addHandlerWithSource(sourceLock, new PkgGainListener(this));
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.ttdl_list);
    }

    /**
     * Left empty on purpose, since refresh is disabled in onViewCreated.
     */
    @Override
    public void onListRefresh(List data) {
    }


    private void requestPkgInfo(int gameId, int rechargePackageId) {
        // No callback is passed here; the result is handled in onRequestSuccessOnUI.
        ManagerRegistry.get(ActivityService.class).requestTopUpPkgDetail(gameId, rechargePackageId);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope responseEnvelope, int requestId) {
        super.onRequestSuccessOnUI(responseEnvelope, requestId);
        // Only request id 21 is handled here; any other id gets only the superclass handling.
        switch (requestId) {
            case 21:
                // The loading dialog is dismissed before the null check, so an empty response does
                // not leave it on screen.
                UiUtils.dismissLoadingDialog();
                GiftPkgDetailInfo giftPkgDetailInfo = (GiftPkgDetailInfo) responseEnvelope.data;
                // A null payload shows the no_data empty view and leaves the list as it was.
                if (giftPkgDetailInfo == null) {
                    setEmptyView(ResourceUtil.getString(R.string.no_data), false);
                    showEmptyView();
                    return;
                }
                List dataList = getDataList();
                dataList.clear();
                //添加游戏详情
                GameInfo gameInfo = new GameInfo();
                gameInfo.setGameId(gameId);
                gameInfo.setGameName(giftPkgDetailInfo.getGameName());

                gameInfo.setDiscount(giftPkgDetailInfo.getDiscount());
                gameInfo.setLimitDiscount(giftPkgDetailInfo.getLimitDiscount());
                gameInfo.setOriginDiscount(giftPkgDetailInfo.getOriginDiscount());
                gameInfo.setRechargeDiscount(giftPkgDetailInfo.getRechargeDiscount());

                gameInfo.setGameSize(giftPkgDetailInfo.getGameSize());
                gameInfo.setGameCategory(giftPkgDetailInfo.getGameCategory());
                gameInfo.setGameShortIntroduction(giftPkgDetailInfo.getGameShortIntroduction());
                gameInfo.setIconUrl(giftPkgDetailInfo.getIconUrl());
                gameInfo.setGameBundleId(giftPkgDetailInfo.getGameBundleId());
                gameInfo.setPlatform(giftPkgDetailInfo.getPlatform());

                // The flag is taken from the rebuilt GameInfo and set on the existing adapter; the
                // adapter was created earlier with the default false.
                isH5Game = gameInfo.isH5Game();
                giftPkgAdapter.fromCate = isH5Game;

                dataList.add(gameInfo);
                //添加活动信息
                CouponActInfo actInfo = new CouponActInfo();
                // Only the time fields and the package type are copied, so this activity row shows
                // just the timing of the package.
                actInfo.setStartTime(giftPkgDetailInfo.getStartTime());
                actInfo.setRechargepackageType(giftPkgDetailInfo.getRechargepackageType());
                actInfo.setRecLimitStartTime(giftPkgDetailInfo.getRecLimitStartTime());
                actInfo.setRecLimitEndTime(giftPkgDetailInfo.getRecLimitEndTime());
                dataList.add(actInfo);
                //添加礼包信息
                if (giftPkgDetailInfo.getGamePackageList() != null) {
                    for (GiftPkgInfo item : giftPkgDetailInfo.getGamePackageList()) {
                        // Each package is given the game's bundle id before it is added, because
                        // every item needs it.
                        item.setGameBundleId(giftPkgDetailInfo.getGameBundleId());
                    }
                    dataList.addAll(giftPkgDetailInfo.getGamePackageList());
                }
                onDataChanged();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must contain both ids; missing keys give 0. Loading starts here, after
        // the view has been created.
        gameId = getArguments().getInt("extra_game_id");
        rechargePackageId = getArguments().getInt("extra_rechargepackage_id");
        UiUtils.showLoading((Context) getActivity());
        requestPkgInfo(gameId, rechargePackageId);
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> map = new LinkedHashMap<>();
        // GameInfo rows are registered on the adapter directly, not in the returned map.
        // GameViewTypeResolver picks, for each row, either the normal game layout or the H5 one.
        getAdapter().register(GameInfo.class)
                .to(new GameListAdapter2(getActivity(), "充值礼包详情"),
                        new H5GameViewHolder(getActivity(), "充值礼包详情"))
                .withLinker(new GameViewTypeResolver(this));
        map.put(CouponActInfo.class, new CreditsActAdapter(getActivity()));
        // isH5Game holds false before the first response; onRequestSuccessOnUI passes the game's
        // value on to this adapter.
        giftPkgAdapter = new GiftPkgAdapter(getActivity(), isH5Game);
        map.put(GiftPkgInfo.class, giftPkgAdapter);
        return map;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the handler added in onViewCreated, so no events reach the fragment once its
        // views are gone.
        EventCenter.removeSource(sourceLock);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(getActivity(), "TopUpPkgDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), "TopUpPkgDetailFragment");
    }
}
