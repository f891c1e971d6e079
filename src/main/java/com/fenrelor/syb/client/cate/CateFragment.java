/*
 * Builds the category home screen, with a left list of categories (recyclerView with
 * CateSortAdapter), a right multi-type list of label rows, and a search box in the toolbar.
 * onActivityCreated sets up the left list and sends CategoryApi's home request. A response with
 * api id 101 reaches updateData, which empties sortInfoList, the data list and both position maps,
 * then hands the CateInfo and a copy of the old rows to a CateDataUpdater on the worker pool.
 * adaptiveData refills those four structures in step, so they must always be rebuilt together.
 * Pull-to-refresh repeats the request, and a more click opens CateMoreActivity.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.CateSortInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ClearableEditText;
import com.fenrelor.syb.widget.ScrollChildSwipeRefreshLayout;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.PageStatTracker;
import unnamed.RelativeToolbarView;
import unnamed.CateSearchKeyListener;
import unnamed.CateItemDecoration;
import unnamed.CateScrollListener;
import unnamed.CateDataUpdater;
import unnamed.CateLabelDiffCallback;
import unnamed.CateSortAdapter;
import unnamed.CateLabelAdapter;
import unnamed.MoreClickListener;
import unnamed.GroupTitleDecoration;
import unnamed.ResponseEnvelope;
import unnamed.CompletionEnvelope;
import unnamed.CategoryApi;
import unnamed.SkinService;
import unnamed.ExecutorManager;
import unnamed.ListUtil;
import unnamed.DensityUtil;
import unnamed.StatusBarHelper;
import unnamed.CacheUtil;
import unnamed.StringUtil;
import unnamed.UiUtils;
import unnamed.DiffCallback;
import unnamed.BaseRecyclerAdapter;
import unnamed.ManagerRegistry;

/**
 * 分类首页
 */
public class CateFragment
        extends SimpleMultiTypeListFragment<RelativeToolbarView>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, MoreClickListener
{
    /**
     * Left-hand category column. It gets the CateSortAdapter and its bottom padding in
     * onActivityCreated, and scrollLeftListToPosition moves its selection.
     */
    private RecyclerView                    recyclerView               ;
    /**
     * Its scroll-up check is tied to the right-hand data list's RecyclerView. Its spinner is
     * started in onActivityCreated and stopped in onRequestCompletedOnUI.
     */
    private ScrollChildSwipeRefreshLayout swipeRefreshLayout         ;
    public  CateSortAdapter                 adapter                    ;
    /**
     * onMoreClick looks up categories here and does nothing while this is null.
     */
    public  CateInfo                        cateInfo                   ;

    /**
     * One entry per category kept by adaptiveData, in insertion order; its current size is the
     * index the next category will get.
     */
    public  List<CateSortInfo>              sortInfoList                         = new ArrayList<>();
    /**
     * Maps a category index in sortInfoList to the data-list index of its first label row;
     * categories with 3 and then 2 labels give {0:0, 1:3}.
     */
    public  SparseIntArray                  sortStartPositions                    = new SparseIntArray();
    /**
     * Keyed by data-list positions and valued with category counts as adaptiveData appends them;
     * categories with 3 and then 2 labels end as {2:0, 3:1, 5:2}.
     */
    public  SparseIntArray                  sortEndPositions                      = new SparseIntArray();
    /**
     * Read from the cache under search_key_word in onActivityCreated and passed to the search
     * screen on click; it may be null.
     */
    public  String                          searchKey                  ;
    private ClearableEditText               searchEditText             ;
    /**
     * Created in onActivityCreated, and the resume, pause and hidden callbacks below use it.
     */
    private PageStatTracker impressionTracker;

    public static CateFragment newInstance()
    {
        return new CateFragment();
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.game_cate_fragment_layout;
    }

    /**
     * Removes the navigation icon and title, then adds an inflated search box to the toolbar
     * container. setSearchKey relies on searchEditText, which is assigned only here.
     */
    @Override
    protected void configTitleBar(RelativeToolbarView titleBar)
    {
        super.configTitleBar(titleBar);
        titleBar.setNavigationClickListener((View.OnClickListener)null);
        titleBar.clearNavigationIcon();
        titleBar.hideTitle();

        // The whole search box and its edit text both send clicks to onClick, which opens the
        // search screen.
        View                     view        = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_edittext, null, false);
        view.setOnClickListener(this);
        searchEditText = (ClearableEditText) view.findViewById(R.id.et_search_key_word);
        searchEditText.setOnClickListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The box fills the container, with 16dp on the left and 9dp above and below.
        int                         margin       = UiUtils.densityScale(getContext(), 9.0F);
        layoutParams.setMargins(UiUtils.densityScale(getContext(), 16.0F),
                                margin,
                                0,
                                margin);

        titleBar.container.addView(view, layoutParams);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        titleBar.setTopPadding(StatusBarHelper.getStatusBarHeight(getContext()));
        titleBar.setRightIcon(R.drawable.icon_search);
    }

    @Override
    protected RelativeToolbarView createToolBar(FragmentActivity context)
    {
        return new RelativeToolbarView(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Placeholder shown when the right-hand list has no rows.
        setEmptyView("暂无分类", true);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //禁止右边的数据list滚动影响到左边的分类list
        recyclerView.requestDisallowInterceptTouchEvent(true);

        swipeRefreshLayout = (ScrollChildSwipeRefreshLayout) view.findViewById(
                R.id.swipe_refresh_view);
        // Ties the refresh layout's scroll-up check to the right-hand data list's RecyclerView
        // instead of the left column.
        swipeRefreshLayout.setScrollUpChild(
                getDataListView().getRecyclerView());
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        impressionTracker = new PageStatTracker(this, myTag);
        // Turns off the base list's refresh switch; onListRefresh is a no-op here, and
        // pull-to-refresh goes through onRefresh.
        setRefreshEnable(false);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The left adapter is in place before requestData sends the category request.
        adapter = new CateSortAdapter(this);
        recyclerView.setAdapter(adapter);


        // The spinner stays on until onRequestCompletedOnUI clears it.
        swipeRefreshLayout.setRefreshing(true);
        requestData(true);

        // The cached search word becomes the box hint; an empty or missing value leaves the hint
        // as it was.
        searchKey = CacheUtil.get("search_key_word",
                                       String.class);
        setSearchKey(searchKey);
        // Registers a CateSearchKeyListener bound to this fragment, with the activity as the event
        // source.
        EventCenter.addHandlerWithSource(getActivity(),
                                         new CateSearchKeyListener(this));

        // Both lists get the same bottom padding: 48dp when no skin is current and 74dp when one
        // is.
        if (ManagerRegistry.findManager(SkinService.class)
                          .getCurrentSkin() == null)
        {
            getDataListView().setListPadding(0,
                                             0,
                                             0,
                    DensityUtil.dp2px(getContext(),
                    48.0F));

            recyclerView.setPadding(0,
                                    0,
                                    0,
                                    DensityUtil.dp2px(
                                            getContext(),
                                            48.0F));
        }
        else
        {
            getDataListView().setListPadding(0,
                                             0,
                                             0,
                                             DensityUtil.dp2px(getContext(),
                                                           74.0F));
            //如果显示风格切换，将recyclerView向上移动半个风格切换按钮的高度，确保风格切换按钮遮住底部的右侧选中item背景
            recyclerView.setPadding(0,
                                    0,
                                    0,
                                    DensityUtil.dp2px(getContext(),
                                                  74.0F));
        }
    }

    @Override
    @NonNull
    protected TTDataListView obtainTTDataList(View root)
    {
        // The decorations and scroll listener go on the right-hand data list: a group title
        // decoration over getDataList(), a CateItemDecoration and a CateScrollListener, the last
        // two holding this fragment.
        TTDataListView ttDataListView = (TTDataListView) root.findViewById(R.id.data_list);

        ttDataListView.getRecyclerView()
                  .addItemDecoration(new GroupTitleDecoration(getActivity(),
                                                              getDataList()));
        ttDataListView.getRecyclerView()
                  .addItemDecoration(new CateItemDecoration(this));
        ttDataListView.getRecyclerView()
                  .addOnScrollListener(new CateScrollListener(this));

        return ttDataListView;
    }

    /**
     * Marks position as selected in the left adapter, redraws every row with notifyDataSetChanged,
     * then smoothly scrolls the left column to that row.
     */
    public final void scrollLeftListToPosition(int position)
    {
        CateSortAdapter.setSelectedPosition(adapter, position);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onListRefresh(List dataList)
    {
        // Left empty, because refreshing goes through onRefresh and requestData rather than the
        // base list's callback.
        return;
    }

    @Override
    @NonNull
    protected LinkedHashMap<java.lang.Class , BaseRecyclerAdapter> getClassProvider()
    {
        // The right-hand list shows only CateLabelInfo rows, drawn by a CateLabelAdapter that also
        // receives this fragment.
        LinkedHashMap<Class, BaseRecyclerAdapter> providerMap = new LinkedHashMap<>();
        providerMap.put(CateLabelInfo.class, new CateLabelAdapter(getActivity(), this));
        return providerMap;
    }

    public final void setSearchKey(final String key)
    {
        // A null or empty key leaves the hint unchanged; otherwise the hint is the fixed prefix
        // followed by the key in curly double quotes.
        if (!StringUtil.isEmpty(key))
        {
            StringBuilder builder = new StringBuilder();
            builder.append("大家都在搜")
                   .append("\u201c")
                   .append(key)
                   .append("\u201d");
            searchEditText.setHint(builder);
        }
    }

    private void requestData(boolean isInitEmpty)
    {
        // Each call, whether initial or from pull-to-refresh, sends the same CategoryApi home
        // request.
        ManagerRegistry.findManager(CategoryApi.class)
                      .requestCateHome();
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope response, int apiId)
    {
        super.onRequestSuccessOnUI(response, apiId);
        // Only api id 101 is handled; its payload is cast to CateInfo and rebuilt through
        // updateData.
        switch (apiId)
        {
            case 101:
                CateInfo cateInfo = (CateInfo)(response.data);
                updateData(cateInfo);
                break;
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletionEnvelope response, int apiId) {
        super.onRequestCompletedOnUI(response, apiId);
        // Stops the spinner started in onActivityCreated or by pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void updateData(CateInfo cateInfo)
    {
        // The four structures are emptied together so that adaptiveData can rebuild them from
        // index 0. oldData is copied first because getDataList() is cleared in place right after.
        sortInfoList.clear();
        List<Object> oldData = new ArrayList<>(getDataList());
        getDataList().clear();
        sortStartPositions.clear();
        sortEndPositions.clear();

        // A null CateInfo shows the empty state; otherwise a CateDataUpdater runs on the worker
        // pool with this fragment, the new data and the old rows.
        if(cateInfo == null){
            onEmptyData();
        }else{
            ExecutorManager.getWorkerPool().execute(
                    new CateDataUpdater(this,
                                        cateInfo,
                                        oldData));
        }
    }

    @Override
    protected DiffCallback<?> onGetDiffCallback()
    {
        return new CateLabelDiffCallback(this);
    }

    /**
     * Consumes the iterator. Each category that has labels is appended to sortInfoList, and its
     * labels are added to the data list, while the index ranges are recorded in both position
     * maps.
     */
    public final void adaptiveData(final CateInfo.TypeInfo typeInfo, Iterator<CateSortInfo> iterator)
    {
        while (iterator.hasNext())
        {
            CateSortInfo sortInfo = iterator.next();
            // iterator.remove drops the category from the collection behind the iterator, and no
            // position entries are written for it.
            if (ListUtil.isEmpty(sortInfo.getGamelabelInfoList()))
            {
                //排除没有label标签的分类
                iterator.remove();
                continue;
            }

            // The key is the new category's index, and the value is the data-list index its first
            // label will take.
            sortStartPositions.append(sortInfoList.size(),
                    getDataList().size());
            for (CateLabelInfo cateLabelInfo : sortInfo.getGamelabelInfoList())
            {
                // Each label carries its category's id and takes the category's name as its title.
                cateLabelInfo.setGamesortId(sortInfo.getGamesortId());
                cateLabelInfo.setTitle(sortInfo.getGamesortName());
            }
            getDataList().addAll(sortInfo.getGamelabelInfoList());

            // The category's own title becomes typeInfo's type title.
            sortInfo.setTitle(typeInfo.getTypeTitle());
            sortInfoList.add(sortInfo);
            // Worked example with 3 and then 2 labels: after the first category the map is {3:1}.
            // For the second, the last key is 3 and its value is 1, and 5 - 3 = 2 > 1, so (2, 0)
            // is added and then (5, 2). A second category with only one label would skip (2, 0).
            if (sortEndPositions.size() > 0)
            {
                int lastPreEndPosition   = sortEndPositions.keyAt(sortEndPositions.size() - 1);
                int sortInfoListPosition = sortEndPositions.valueAt(sortEndPositions.size() - 1);

                //该类型得分类是末尾节点
                if (sortInfoListPosition != -1 && getDataList().size() - lastPreEndPosition > 1)
                {
                    sortEndPositions.append(lastPreEndPosition - 1, sortInfoListPosition - 1);
                }
            }
            // The key is the data-list size after this category's labels, and the value is the
            // sortInfoList size after adding it.
            sortEndPositions.append(getDataList().size(),
                    sortInfoList.size());
        }
    }

    @Override
    public void onRefresh()
    {
        // Repeats the home request; the spinner clears in onRequestCompletedOnUI.
        requestData(true);
    }

    @Override
    public void onClick(View v)
    {
        // The search container and its edit text both open the search screen with the current
        // searchKey.
        switch (v.getId())
        {
            case R.id.ll_search:
            case R.id.et_search_key_word:
                //开搜索界面
                NavigationUtil.getInstance().toGameSearch(getActivity(), searchKey);
                break;
        }
    }

    @Override
    public void onMoreClick(int gamesortId, int pos)
    {
        if (cateInfo == null)
            return;

        // Looks for gamesortId in the sort lists first and in the theme lists only if it isn't
        // found there; the first match wins.
        CateSortInfo cateSortInfo = null;
        if (cateInfo.getSortInfo() != null && cateInfo.getSortInfo().getGamesortInfoLists() != null)
        {
            for (CateSortInfo item : cateInfo.getSortInfo().getGamesortInfoLists())
            {
                if (item.getGamesortId() == gamesortId)
                {
                    cateSortInfo = item;
                    break;
                }
            }
        }
        if (cateSortInfo == null && cateInfo.getThemeInfo() != null && cateInfo.getThemeInfo().getGamethemeInfoLists() != null)
        {
            for (CateSortInfo item : cateInfo.getThemeInfo().getGamethemeInfoLists())
            {
                if (item.getGamesortId() == gamesortId)
                {
                    cateSortInfo = item;
                    break;
                }
            }
        }

        // An id found in neither list shows an error toast and stops.
        if (cateSortInfo == null)
        {
            UiUtils.showToast("数据错误");
            return;
        }

        // The labels go to CateMoreActivity as an array, with the category name and pos.
        List<CateLabelInfo> labelInfoList = cateSortInfo.getGamelabelInfoList();
        CateLabelInfo[] labelInfoArr = labelInfoList.toArray(new CateLabelInfo[labelInfoList.size()]);
        NavigationUtil.getInstance().toCateMoreActivity(getActivity(), cateSortInfo.getGamesortName(), labelInfoArr, pos);
    }

    @Override
    public void onResume() {
        super.onResume();
        impressionTracker.startPageIfVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        impressionTracker.endPageIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        impressionTracker.trackPageIfResumed(!hidden);
    }
}
