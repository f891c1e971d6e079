/*
 * Lists the games of one category, taking its name and id from the "game_type" and "game_type_id"
 * extras. On creation it sets an empty-view text, shows a loading indicator and asks CategoryApi
 * for the category's games. A pull-to-refresh repeats the same request. Every row is a GameInfo,
 * drawn by one of three registered views that GameInfoTypeSelector picks for each item.
 */
package com.fenrelor.syb.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CategoryApi;
import unnamed.GameInfoTypeSelector;
import unnamed.GameListAdapter;
import unnamed.GameListAdapter2;
import unnamed.GameTypeBackClickListener;
import unnamed.GameTypeSearchCallback;
import unnamed.H5GameViewHolder;
import unnamed.ManagerRegistry;
import unnamed.TextToolbarMenu;
import unnamed.UiUtils;

/**
 * 游戏分类搜索
 */

public class GameTypeSearchActivity extends MultiTypeListActivity<TextToolbarMenu> {

    private String gameTypeName;
    /**
     * Falls back to 0 when the intent has no "game_type_id" extra.
     */
    private int gameTypeId;

    private List<Object> gameList = new ArrayList<>();

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Back navigation goes through GameTypeBackClickListener, and the title is the category
        // name read in handleIntent.
        getToolbar().setNavigationClickListener(new GameTypeBackClickListener(this));
        getToolbar().setTitle(gameTypeName);
        getToolbar().setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected TextToolbarMenu createToolBar() {
        return new TextToolbarMenu(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_variable_error_item;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        gameTypeName = getIntent().getStringExtra("game_type");
        gameTypeId = getIntent().getIntExtra("game_type_id", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setEmptyView("暂无数据");
        // The loading indicator is shown before the first request is sent.
        UiUtils.showLoading(this);
        requestGameList();
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.variable_recycler_view);
    }

    @Override
    public void onListRefresh(List list) {
        requestGameList();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // GameInfo is bound straight on the adapter to two list layouts and an H5 holder, with
        // GameInfoTypeSelector choosing one for each item; the method then returns null in place
        // of a class map.
        getAdapter().register(GameInfo.class)
                .to(new GameListAdapter2(this, "热搜标签搜索"), new H5GameViewHolder(this, "GameSearch"),
                        new GameListAdapter(this, "热搜标签搜索"))
                .withClassLinker(new GameInfoTypeSelector(this));
        return null;
    }

    private void requestGameList() {
        // Requests the category by gameTypeId with first argument 0; this activity is passed to
        // the callback twice. The same call serves both the first load and refreshes.
        ManagerRegistry.findManager(CategoryApi.class).requestCateLabelList(0, gameTypeId, new GameTypeSearchCallback(this, this));
    }
}
