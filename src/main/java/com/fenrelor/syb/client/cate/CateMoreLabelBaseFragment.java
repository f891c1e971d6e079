/*
 * Base for lazily loaded lists of GameInfo rows. On the first lazy view creation it sets the empty
 * text, starts the refresh state and calls the subclass's requestData. A list refresh calls
 * requestData again, and results go through updateData into the list. Each GameInfo row is drawn
 * by one of three adapters, picked by a CateMoreLabelTypeSelector.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CateMoreLabelTypeSelector;
import unnamed.AttentionGameAdapter;
import unnamed.SearchGameListAdapter;
import unnamed.GameItemAdapter;
import unnamed.BaseRecyclerAdapter;

/**
 * 角标更多游戏
 */

public abstract class CateMoreLabelBaseFragment extends SimpleMultiTypeListFragment {
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无数据");

        initCache();
        startRefresh();

        requestData();

        initEvent();
    }
    

    @Override
    protected boolean needLazyLoad() {
        // Opts into the base class's lazy path, so setup and the first request run in
        // onCreateViewLazy.
        return true;
    }

    private void initCache() {

    }

    private void initEvent() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.recycler_view_layout;
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View root) {
        return (TTDataListView) root.findViewById(R.id.recycler_view);
    }

    @Override
    public void onListRefresh(List dataList) {
        requestData();
    }

    @Override
    @NonNull
    protected LinkedHashMap<java.lang.Class, BaseRecyclerAdapter> getClassProvider() {
        // GameInfo is registered directly on the adapter with three adapters, each given the
        // activity, and the first two also getFromWhere(); CateMoreLabelTypeSelector picks one per
        // row.
        getAdapter()
                .register(
                        GameInfo.class
                )
                .to(
                        new SearchGameListAdapter(
                                getActivity(),
                                getFromWhere()
                        ),

                        new GameItemAdapter(
                                getActivity(),
                                getFromWhere()
                        ),

                        new AttentionGameAdapter(getActivity()))
                .withLinker(new CateMoreLabelTypeSelector(this));


        // Returns null; the row types come from the registration above rather than from a map.
        return null;
    }

    /**
     * Subclasses send the request; it runs on the first lazy view creation and on every list
     * refresh.
     */
    protected abstract void requestData();

    /**
     * Replaces the list contents with infoList and refreshes the view.
     */
    public void updateData(List<GameInfo> infoList) {
        setDataListAndRefresh(infoList);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Source label handed to the first two game adapters.
     */
    protected abstract String getFromWhere();

}
