/*
 * Shows the topic list received as the parcelable "extra_search_theme_list" argument, one
 * SpecialTopicAdapter row per topic. Pull-to-refresh is turned off. onActivityCreated appends the
 * stored topics once, and onListRefresh resets the rows to that same stored list. Each list view
 * gets SearchTopicSpacingDecoration added when it is obtained.
 */
package com.fenrelor.syb.client.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.SearchTopicSpacingDecoration;
import unnamed.SpecialTopicAdapter;
import unnamed.TextToolbarMenu;

/**
 * 搜索专题
 */

public class SearchTopicListFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> {

    /**
     * Topics from the arguments, kept for the first fill and for refresh.
     */
    private ArrayList<SpecialTopicInfo> topicList;

    public static SearchTopicListFragment newInstance(ArrayList<SpecialTopicInfo> list) {
        SearchTopicListFragment searchTopicListFragment = new SearchTopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_search_theme_list", list);
        searchTopicListFragment.setArguments(bundle);
        return searchTopicListFragment;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws if the fragment was created without arguments.
        topicList = getArguments().getParcelableArrayList("extra_search_theme_list");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Empty text shows when the topic list is empty.
        setEmptyView("暂无专题精选");
        setRefreshEnable(false);
        // Fills the rows once the activity exists; a null topic list would make addAll throw.
        updateData(topicList);
    }

    private void updateData(List<SpecialTopicInfo> list) {
        // Appends rather than replaces, then signals the change so the list redraws.
        getDataList().addAll(list);
        onDataChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_variable_error_item;

    }

    /**
     * Resets the rows to the original topics rather than loading new ones.
     */
    @Override
    public void onListRefresh(List list) {
        setDataListAndRefresh(topicList);
    }


    @Override
    protected TTDataListView obtainTTDataList(View view) {
        TTDataListView searchTopicList = (TTDataListView) view.findViewById(R.id.variable_recycler_view);
        // The spacing decoration is added each time this method is called on a view.
        searchTopicList.getRecyclerView().addItemDecoration(new SearchTopicSpacingDecoration(this));
        return searchTopicList;
    }


    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Only SpecialTopicInfo rows are expected here, each drawn by SpecialTopicAdapter.
        LinkedHashMap<Class, BaseRecyclerAdapter> map = new LinkedHashMap<>();
        map.put(SpecialTopicInfo.class, new SpecialTopicAdapter(getActivity(), "搜索专题"));
        return map;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
