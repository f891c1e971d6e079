/*
 * Shows the editor-recommended game list in a RecyclerView2 driven by a RecyclerBuilder. onCreate
 * binds the list, gives the builder gameItems as its data, registers three GameInfo item layouts
 * with a resolver, and then shows a loading state while the list is requested. Results come back
 * through RecommendGameCallback, which is bound to this activity.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.view.Gravity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.GameInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameListAdapter;
import unnamed.GameDataService;
import unnamed.GameListAdapter2;
import unnamed.H5GameViewHolder;
import unnamed.ManagerRegistry;
import unnamed.RecommendGameCallback;
import unnamed.RecommendViewTypeResolver;
import unnamed.RecyclerBuilder;
import unnamed.RecyclerBuilderImpl;
import unnamed.RecyclerView2;
import unnamed.StatisticsUtil;
import unnamed.TextToolbarMenu;

public class RecommendGameListActivity extends TextTitleBarActivity {

    @Override protected void configTitleBar(TextToolbarMenu builder) {
        builder.setTitle("小编推荐");
        builder.setTitleGravity(Gravity.CENTER);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_download_history;
    }

    private RecyclerView2 gameListView; // 展示推荐游戏的列表

    /**
     * This is the list given to the builder as its data, and it is public so code outside this
     * class can use it.
     */
    public List<Object> gameItems = new ArrayList<>();

    public RecyclerBuilder gameListAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameListView = (RecyclerView2) findViewById(R.id.tt_data_list);

        gameListAdapter = new RecyclerBuilderImpl(gameListView);
        gameListAdapter.setData(gameItems);

        // Three item layouts are registered for GameInfo. RecommendViewTypeResolver, bound to this
        // activity, chooses one per item.
        gameListAdapter.getAdapter()
                .register(GameInfo.class)
                .to(new GameListAdapter2(this, "小编推荐"), 
                        new H5GameViewHolder(this, "小编推荐"),
                        new GameListAdapter(this, "小编推荐"))
                .withResolver(new RecommendViewTypeResolver(this));

        initData();
    }


    /**
     * The loading state is shown before the request starts, so the list never appears empty while
     * it waits.
     */
    private void initData() {
        gameListAdapter.showLoading();

        ManagerRegistry.get(GameDataService.class).requestRecommendGameList(
                new RecommendGameCallback(this, this));
    }

    @Override public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, "RecommendGameListActivity");
    }

    @Override protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "RecommendGameListActivity");
    }
}
