/*
 * Runs a list screen on a TTDataListView: onActivityCreate wraps the subclass list in a
 * RecyclerBuilderImpl, binds the shared dataList and registers one adapter per item class.
 * viewType tracks which of the empty view (0), fail view (1) or data list (2) is shown, and data
 * changes pass through checkDataListAndSwitchUi before reaching the adapter. Load-more uses the
 * loadingMore flag, set when a request starts and cleared in onRequestCompletedOnUI. No toolbar is
 * created, because createToolBar returns null.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mob.MobSDK;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseToolbarView;
import unnamed.ListItemClickListener;
import unnamed.LoadMoreAdapter;
import unnamed.LoadMoreListener;
import unnamed.RecyclerBuilderImpl;
import unnamed.CompletionEnvelope;

public abstract class MultiTypeListActivity<T extends BaseToolbarView> extends BaseToolbarActivity<T> implements LoadMoreListener {


    public static final int MODE_DATA_LIST = 2;


    /**
     * 默认为是数据的ui
     */
    private int viewType = MODE_DATA_LIST;

    private View failView;

    private View emptyView;

    private RecyclerBuilderImpl adapterManager;

    /**
     * True from the start of a load-more until onRequestCompletedOnUI; blocks overlapping
     * requests.
     */
    public boolean loadingMore = false;

    public List<Object> dataList = new ArrayList<>();
    private TTDataListView dataListView;
    private ViewGroup contentRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cached before super.onCreate so code reached from it can already use contentRoot.
        this.contentRoot = (ViewGroup) findViewById(android.R.id.content);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        dataListView = obtainTTDataList(contentRoot);
        adapterManager = new RecyclerBuilderImpl(dataListView);
        adapterManager.setDataWithType(dataList, changeToSectionMode())
                .setRefreshListener(new ListItemClickListener(this));

        // Map order decides bind order, and a LinkedHashMap keeps insertion order; a null or empty
        // map binds nothing.
        Map<Class, BaseRecyclerAdapter> classMap = getClassProvider();

        if (classMap != null && !classMap.isEmpty()) {
            for (Map.Entry<Class, BaseRecyclerAdapter> entry : classMap.entrySet()) {
                adapterManager.bindItemType(entry.getKey(), entry.getValue());
            }
        }
    }

    @NonNull
    protected abstract TTDataListView obtainTTDataList(View contentView);

    @NonNull
    protected abstract LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider();


    public int getCurrentViewType() {
        return viewType;
    }

    /**
     * Valid only after onActivityCreate has built adapterManager.
     */
    public LoadMoreAdapter getAdapter() {
        return adapterManager.listAdapter;
    }

    public void setDataListAndRefresh(List dataList) {
        // Keeps the caller's list itself, not a copy, so a later switch to the empty or fail view
        // clears that list.
        this.dataList = dataList;

        checkDataListAndSwitchUi(this.dataList);
        adapterManager.addData(this.dataList);
    }

    void checkDataListAndSwitchUi(List dataList) {
        // Null or empty picks the empty view, anything else the data list; nothing switches when
        // already in that mode.
        if (dataList == null || dataList.isEmpty()) {
            if (viewType != 0) {
                switchUI(0);
            }
        } else {
            if (viewType != 2) {
                switchUI(2);
            }
        }
    }

    /**
     * 返回false 界面便没有分组显示效果
     */
    protected boolean changeToSectionMode() {

        return false;
    }

    public void onDataChanged() {
        checkDataListAndSwitchUi(dataList);
        adapterManager.addData(dataList);
    }

    protected void addData(Object data) {
        this.dataList.add(data);
    }

    @Override
    protected void initTitleBar() {
    }


    @Override
    protected T createToolBar() {
        // A null bar makes initToolBar add nothing to contentView.
        return null;
    }

    @NonNull
    protected List<Object> getDataList() {
        return dataList;
    }

    protected void startRefresh() {
        adapterManager.showLoading();
    }

    protected void setRefreshEnable(boolean refreshEnable) {
        dataListView.setRefreshEnable(refreshEnable);
    }

    public void notifyRefreshFinish() {
        adapterManager.finishRefresh();


    }

    public TTDataListView getDataListView() {
        return dataListView;
    }

    protected ViewGroup getContentView() {
        return contentRoot;
    }

    protected void setEmptyView(String setText) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText(setText);
        setEmptyView(tv);
    }

    protected void setEmptyView(View emptyView) {
        setEmptyView(emptyView, generateDefaultParams());
    }

    /**
     * The view is added to contentRoot hidden; switchUI shows it.
     */
    protected void setEmptyView(View emptyView, FrameLayout.LayoutParams params) {
        this.emptyView = emptyView;
        contentRoot.addView(this.emptyView, params);

        hideView(this.emptyView);
    }

    protected void setFailView(String failStr) {
        // Uses the context from MobSDK rather than this activity.
        TextView tv = new TextView(MobSDK.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(failStr);
        setFailView(tv);
    }

    protected void setFailView(View failView) {
        setFailView(failView, generateDefaultParams());
    }

    protected void setFailView(View failView, FrameLayout.LayoutParams params) {
        this.failView = failView;
        contentRoot.addView(this.failView, params);
        hideView(this.failView);
    }

    protected void showFailView() {
        switchUI(1);
    }

    /**
     * Empty and fail modes apply only when their view was set; otherwise viewType and the data
     * stay as they were. Both clear dataList and push the empty list to the adapter, while the
     * data list mode always applies and hides both other views.
     */
    protected void switchUI(int viewType) {
        switch (viewType) {
            case 0:
                if (showView(this.emptyView)) {

                    this.viewType = 0;

                    clear();
                    hideView(failView);
                }
                break;
            case 1:
                if (showView(this.failView)) {

                    this.viewType = 1;

                    clear();
                    hideView(emptyView);
                }
                break;
            case MODE_DATA_LIST:
                this.viewType = MODE_DATA_LIST;
                showView(dataListView);

                hideView(emptyView);
                hideView(failView);
                break;
            default:
                break;
        }
    }


    /**
     * Full-size, centered params for the empty and fail views placed in contentRoot.
     */
    private FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.CENTER;

        return params;
    }

    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for a null view so switchUI can skip a mode whose view was never set.
     */
    private boolean showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private void clear() {
        dataList.clear();
        adapterManager.addData(dataList);
    }

    public void openLoadMore() {
        adapterManager.listAdapter.setLoadMoreListener(this);
    }

    /**
     * loadMoreEnd  loadMoreFail  loadMoreCompleted 任选其一设置结果
     */
    @Override
    public final void onLoadMoreRequested() {
        // A request while one is running is answered with loadMoreCompleted, which resets the
        // adapter's load-more state instead of starting another.
        if (!loadingMore) {

            loadingMore = true;

            onListLoadMore(dataList);

        } else {

            loadMoreCompleted();
        }
    }

    protected void onListLoadMore(List dataList) {

    }

    public void loadMoreCompleted() {
        adapterManager.listAdapter.resetLoadMore();
    }

    public void loadMoreEnd(boolean isNoMoreData) {
        adapterManager.listAdapter.setLoadMoreResult(isNoMoreData);
    }

    public void loadMoreFail() {
        adapterManager.listAdapter.showLoadError();
    }

    @Override
    public void onRequestCompletedOnUI(CompletionEnvelope envelopeA, int key) {

        // Ends the refresh and clears loadingMore so the next load-more request can start.
        notifyRefreshFinish();

        loadingMore = false;
    }

    public abstract void onListRefresh(List dataList);
}
