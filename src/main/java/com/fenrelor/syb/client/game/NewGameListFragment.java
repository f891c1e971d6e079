/*
 * Lists new games in a multi-type list that shows one of three item layouts per GameInfo. Creating
 * the activity starts a refresh and loads page 0, and pulling to refresh loads page 0 again.
 * Results come back through NewGameListCallback, which is bound to this fragment.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AttentionGameAdapter;
import unnamed.BaseRecyclerAdapter;
import unnamed.GameDataService;
import unnamed.H5NewGameItemAdapter;
import unnamed.ManagerRegistry;
import unnamed.NewGameItemAdapter;
import unnamed.NewGameListCallback;
import unnamed.NewGameViewTypeResolver;

public class NewGameListFragment extends SimpleMultiTypeListFragment {

    /**
     * startRefresh runs before the first request, so the list is in its refreshing state while
     * page 0 loads.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startRefresh();
        loadData();
    }

    /**
     * Always asks for page 0, so a refresh replaces the first page of results.
     */
    private void loadData() {
        ManagerRegistry.get(GameDataService.class).requestNewGameList(0,
                new NewGameListCallback(this, this)
        );
    }
    private void loadMoreData() {

    }

    @Override public int getLayoutResId() {
        return R.layout.view_full_list;
    }

    @NonNull @Override protected TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.tt_data_list);
    }

    @Override public void onListRefresh(List datas) {
        loadData();
    }

    @Override protected void onListLoadMore(List datas) {
        loadMoreData();
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Registers three adapters for GameInfo items. NewGameViewTypeResolver, bound to this
     * fragment, picks the adapter used for each item.
     */
    @NonNull @Override protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {

        getAdapter().register(GameInfo.class)
                .to(new NewGameItemAdapter(
                        getActivity(), "新游首发列表"
                ), new H5NewGameItemAdapter(
                        getActivity(), "新游首发列表"
                ), new AttentionGameAdapter(
                        getActivity(), "新游首发列表"
                )).withResolver(new NewGameViewTypeResolver(this));

        return null;
    }
}
