/*
 * Shows a game recycle bin: a list of GameDownloadInfo items that cannot be refreshed, fetched
 * through GameDataService.requestAllDownloadedGame. Creation sets the empty text, turns refresh
 * off, binds downloadedGames as the data list, and then sends the request behind a loading
 * indicator. A DeleteGameListCallback built with this activity receives the reply. Rows are bound
 * by a GameDownloadInfoProvider registered on the adapter, with DeleteGameProviderFactory as its
 * linker.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameDownloadInfoProvider;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.TextToolbarMenu;
import unnamed.BackClickListener3;
import unnamed.DeleteGameListCallback;
import unnamed.DeleteGameProviderFactory;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.UiUtils;
import unnamed.BaseRecyclerAdapter;

public class DeleteGameListActivity extends MultiTypeListActivity<TextToolbarMenu> {
    /**
     * Starts empty and is handed to setDataListAndRefresh before the request goes out. It is
     * public and reachable from code outside this class.
     */
    public List<GameDownloadInfo> downloadedGames = new ArrayList<>();

    @Override
    protected void initToolBar() {
        super.initToolBar();
        getToolbar().setNavigationClickListener(new BackClickListener3(this));
        getToolbar().setTitle("游戏回收站");
        getToolbar().setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected TextToolbarMenu createToolBar() {
        return new TextToolbarMenu(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_full_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        setEmptyView("玩过的游戏被删除了可以在这里找到");
        // With refresh off and onListRefresh empty, the list is requested once per activity
        // creation.
        setRefreshEnable(false);
        setDataListAndRefresh(downloadedGames);
        requestData();
    }

    private void requestData() {
        // The loading indicator is shown before the request starts. The callback gets this
        // activity twice, once in each of its two constructor arguments.
        UiUtils.showLoading((Context) this);
        ManagerRegistry.findManager(GameDataService.class).requestAllDownloadedGame(
                new DeleteGameListCallback(this, this));
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
        TTDataListView dataListView = (TTDataListView) rootView.findViewById(R.id.fragment_base_tt_data_list);

        return dataListView;
    }

    @Override
    public void onListRefresh(List dataList) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Item types are wired by registering directly on the adapter returned by getAdapter, not
        // through the returned map.
        getAdapter().register(GameDownloadInfo.class)
                .withProvider(new GameDownloadInfoProvider(this, "游戏回收站"))
                .withLinker(new DeleteGameProviderFactory(this));
        return null;
    }
}
