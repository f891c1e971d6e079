/*
 * Shows a paged list of special topics with pull-to-refresh and load-more. page counts the
 * responses received. Each request sends its current value, updateData increments it on every
 * response, and a refresh resets it to 0 first. Each request passes a TopicListCallback built with
 * this fragment and the load-more flag. updateData uses that flag to either replace the rows or
 * append to them.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ActivityService;
import unnamed.ManagerRegistry;
import unnamed.StatisticsUtil;
import unnamed.SpecialTopicAdapter;
import unnamed.TextToolbarMenu;
import unnamed.TopicListCallback;
import unnamed.TopicListItemDecoration;

public class SpecialTopicListFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> {

    /**
     * Zero-based page to ask for next. After the first response it is 1, so the first load-more
     * asks for page 1.
     */
    private int page = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无专题精选");
        // Load-more is switched on before the first request, so later scrolling can reach
        // onListLoadMore.
        openLoadMore();
        startRefresh();
        requestData(false);
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity parentView) {
        return new TextToolbarMenu(parentView);
    }

    /**
     * 拉取专题列表
     */
    public void requestData(final boolean isLoadMore) {
        // Sends the current page without changing it; the increment happens only in updateData.
        ManagerRegistry.getManager(ActivityService.class).requestSpecialTopicList(page, new TopicListCallback(this, this, isLoadMore));
    }

    /**
     * 更新数据
     */
    public final void updateData(List<SpecialTopicInfo> infoList, boolean isLoadMore) {
        // The increment runs before the checks below, so an empty or null response also advances
        // the page.
        page++;
        if (isLoadMore) {
            // An empty or null page during load-more ends load-more instead of appending anything.
            if (infoList == null || infoList.isEmpty())
                loadMoreEnd(true);
            else {
                getDataList().addAll(infoList);
                onDataChanged();
                loadMoreCompleted();
            }
        } else {
            // A refresh hands the list, which may be null or empty, to the base class to replace
            // the current rows.
            setDataListAndRefresh(infoList);
        }
    }

    @Override
    protected void configTitleBar(TextToolbarMenu toolBar) {
        super.configTitleBar(toolBar);
        toolBar.setTitle("专题精选");
        toolBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_special_list;
    }

    @Override
    protected TTDataListView obtainTTDataList(View parentView) {
        TTDataListView view = (TTDataListView) parentView.findViewById(R.id.list_layout);
        // Each call adds another decoration to the same RecyclerView.
        view.getRecyclerView().addItemDecoration(new TopicListItemDecoration(this));  // 设置列表item分割线
        return view;
    }

    @Override
    public void onListRefresh(List dataList) {
        // Resetting first makes the refresh fetch page 0, after which updateData moves page to 1.
        page = 0;
        requestData(false);
    }

    @Override
    protected void onListLoadMore(List dataList) {
        // Uses the page value left by the previous response.
        requestData(true);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> classProviders = new LinkedHashMap<>();
        classProviders.put(SpecialTopicInfo.class, new SpecialTopicAdapter(getActivity()));
        return classProviders;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(getActivity(), myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), myTag);
    }
}
