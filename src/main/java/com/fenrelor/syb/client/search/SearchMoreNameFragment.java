/*
 * Lists the games matching one search label name, received through the "extra_search_more_name"
 * argument. Loading is lazy: once onCreateViewLazy runs, the fragment sets an empty-view text,
 * starts the refresh indicator and asks GameDataService for games matching that name. A
 * pull-to-refresh repeats the request. updateData replaces the rows, and GameItemClassResolver
 * picks one of three views for each GameInfo. Page start and end are reported under the inherited
 * myTag.
 */
package com.fenrelor.syb.client.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.GameDataService;
import unnamed.GameItemClassResolver;
import unnamed.GameListAdapter;
import unnamed.GameListAdapter2;
import unnamed.H5GameViewHolder;
import unnamed.ManagerRegistry;
import unnamed.SearchMoreNameCallback;
import unnamed.StatisticsUtil;

/**
 * 搜索标签更多Fragment
 */

public class SearchMoreNameFragment extends SimpleMultiTypeListFragment {

    private String searchName;
    /**
     * Arguments are the only way the name reaches onCreate, so create instances through this
     * method.
     */
    public static SearchMoreNameFragment newInstance(String name) {
        SearchMoreNameFragment fragment = new SearchMoreNameFragment();
        Bundle args = new Bundle();
        args.putString("extra_search_more_name",name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Throws if arguments were never set; a missing key leaves searchName null.
        searchName = getArguments().getString("extra_search_more_name");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returning true moves setup into onCreateViewLazy instead of view creation.
     */
    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    /**
     * The refresh indicator is started before requestData so it is visible while the first request
     * is running.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无数据");
        initCache();
        startRefresh();
        requestData();
        initEvent();
    }

    private void initCache() {
    }

    private void initEvent() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_variable_error_item;
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.variable_recycler_view);
    }

    @Override
    public void onListRefresh(List list) {
        requestData();
    }

    /**
     * Both the first load and every refresh send the same request keyed by searchName.
     */
    private void requestData() {
        ManagerRegistry.findManager(GameDataService.class).requestSearchMoreGames(searchName, new SearchMoreNameCallback(this, this));
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // GameInfo rows are bound on the adapter to two list layouts and an H5 holder;
        // GameItemClassResolver selects one per item, and the method returns null in place of a
        // class map.
        getAdapter().register(GameInfo.class)
                .to(new GameListAdapter2(getActivity(),  "搜索分类更多"), new GameListAdapter(getActivity(), "GameSearch"), new H5GameViewHolder(getActivity(), "搜索分类更多"))
                .withClassLinker(new GameItemClassResolver(this));
        return null;
    }


    private List<GameInfo> gameList;
    /**
     * Replaces the whole list with the given games, keeping a reference in gameList.
     */
    public final void updateData(List<GameInfo> gameList) {
        this.gameList = gameList;
        setDataListAndRefresh(gameList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics use the inherited myTag as the page name.
        StatisticsUtil.onPageStart(getActivity(), myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), myTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
