/*
 * Shows one ranking list, chosen by gameRankType. The list has one top block that holds the first
 * three games and the cover bitmap, followed by the rest of the games numbered from 4. All three
 * ranking pages share request id 305, so the success and failure callbacks act only when the
 * request's "gamerankType" parameter matches this page. A successful reply is kept in rankInfo and
 * the cover image is fetched. RankListBitmapCallback then hands the bitmap to
 * updateDataAfterLoadedBitmap, which fills the list. The visible list is updated in handleMessage
 * through the handler.
 */
package com.fenrelor.syb.client.rank;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.model.GameRankInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.imagepipeline.request.ImageRequest;

import unnamed.GameDataService;
import unnamed.GameItemAdapter;
import unnamed.ListUtil;
import unnamed.ManagerRegistry;
import unnamed.RankItemAdapter;
import unnamed.RankListBitmapCallback;
import unnamed.RankListItemTypeResolver;
import unnamed.RankTopAdapter;
import unnamed.ResponseEnvelope;
import unnamed.FailureEnvelope;
import unnamed.UiUtils;
import unnamed.BaseRecyclerAdapter;

/**
 * @className: GameRankListFragment.java
 * @classDescription: 排行榜列表内容
 */

public class GameRankListFragment extends SimpleMultiTypeListFragment implements Handler.Callback {
    /**
     * Falls back to 1 in onCreate when the argument is missing.
     */
    private int gameRankType;

    public static GameRankListFragment newInstance(int gameRankType) {
        GameRankListFragment fragment = new GameRankListFragment();
        Bundle args = new Bundle();
        args.putInt("gameRankType", gameRankType);//1：新游榜 2：人气榜 3：折扣榜
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        gameRankType = arguments.getInt("gameRankType", 1);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无排行");
        startRefresh();
        requestData();
    }

    /**
     * The reply comes back through onRequestSuccessOnUI or onRequestFailureOnUI with request id
     * 305.
     */
    private void requestData() {
        ManagerRegistry.findManager(GameDataService.class).requestGameRank(gameRankType);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope responseEnvelope, int requestId) {
        super.onRequestSuccessOnUI(responseEnvelope, requestId);
        switch (requestId) {
            case 305:
                String gamerankType = responseEnvelope.request.getParams().get("gamerankType");
                // The request must carry gamerankType as a decimal string, because
                // Integer.parseInt needs it.
                if (gameRankType == Integer.parseInt(gamerankType)) {
                    GameRankInfo response = (GameRankInfo) responseEnvelope.data;
                    updateData(response);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Latest non-empty reply, kept while the cover bitmap loads.
     */
    public GameRankInfo rankInfo;

    /**
     * Null replies, or replies with no games, show the empty view. Otherwise the list is not
     * filled until the cover bitmap arrives.
     */
    private void updateData(GameRankInfo response) {

        if (response == null || ListUtil.isEmpty(response.getGameInfoList())) {
            setDataListAndRefresh(null);
            return;
        }
        rankInfo = response;
        String cover = response.getCover();
        loadBlurIcon(cover, new RankListBitmapCallback(this));
    }

    /**
     * Removes up to three games from the front of the list into the top block. Each remove is
     * guarded, so shorter lists still work. For example, with two games the third remove throws,
     * that exception is swallowed, and the top holds two games with nothing after it. With ten
     * games the top holds three and the other seven get ranks 4 to 10, giving eight list items.
     * This only fills the data list; it does not call onDataChanged.
     */
    public final void updateDataAfterLoadedBitmap(GameRankInfo rankInfo, Bitmap bitmap) {

        List<GameInfo> gameInfoList = rankInfo.getGameInfoList();
        //榜单重要数据放置
        GameInfoList rankList = new GameInfoList();
        rankList.setCoverBitmap(bitmap);
        List<GameInfo> rankTopGameList = new ArrayList<>();
        try {
            GameInfo gameInfo = gameInfoList.remove(0);
            rankTopGameList.add(gameInfo);
        } catch (Exception ignore) {
        }
        try {
            GameInfo gameInfo = gameInfoList.remove(0);
            rankTopGameList.add(gameInfo);
        } catch (Exception ignore) {
        }
        try {
            GameInfo gameInfo = gameInfoList.remove(0);
            rankTopGameList.add(gameInfo);
        } catch (Exception ignore) {
        }

        rankList.setGameInfoList(rankTopGameList);

        getDataList().clear();
        getDataList().add(rankList);
        for (int i = 0; i < gameInfoList.size(); i++) {
            GameInfo gameInfo = gameInfoList.get(i);
            gameInfo.setRank(i + 4);
        }
        getDataList().addAll(gameInfoList);
    }

    /**
     * Delivers the decoded image to the callback on the UI thread, through the immediate UI
     * executor.
     */
    private void loadBlurIcon(String url, BaseBitmapDataSubscriber callback) {
        ImageRequest imageRequest = ImageRequest.fromUri(url);
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getActivity()).subscribe(callback, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope failureEnvelope, int requestId) {
        super.onRequestFailureOnUI(failureEnvelope, requestId);
        switch (requestId) {
            case 305:
                String gamerankType = failureEnvelope.request.getParams().get("gamerankType");
                if (gameRankType == Integer.parseInt(gamerankType)) {
                    getContext();
                    UiUtils.showToast("加载失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_full_list;
    }


    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.recycler_view);
    }


    @Override
    public void onListRefresh(List dataList) {
        requestData();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Only the top block goes in the returned map. GameInfo is registered straight on the
        // adapter with two possible adapters, and RankListItemTypeResolver picks one of them for
        // each item.
        LinkedHashMap<Class, BaseRecyclerAdapter> classToAdapter = new LinkedHashMap<Class, BaseRecyclerAdapter>();

        //top
        classToAdapter.put(GameInfoList.class, new RankTopAdapter(getActivity(), gameRankType));
        // items
        getAdapter().register(GameInfo.class).to(new RankItemAdapter(getActivity()), new GameItemAdapter(getActivity(), "排行榜"))
                .withLinker(new RankListItemTypeResolver(this));
        return classToAdapter;
    }

    /**
     * Bound to this fragment as its callback, so every message it gets ends up in handleMessage.
     */
    public Handler handler = new Handler(this);

    /**
     * Redraws the list only when it has items. It returns false, which tells the Handler the
     * message was not fully handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (!ListUtil.isEmpty(getDataList())) {
            onDataChanged();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending messages so handleMessage does not run after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }
}
