/*
 * Builds a multi-type list screen from a subclass's layout, list view and class-to-adapter map.
 * initRootView inflates the layout, wraps the TTDataListView in a RecyclerBuilderImpl bound to the
 * shared dataItems list, and registers one adapter per item class. It runs in onCreateView, or in
 * onCreateViewLazy when lazy loading is on. A data change first goes through
 * checkDataListAndSwitchUi, which picks the list, empty or fail view via switchUI. It then reaches
 * onInnerDataChange, which pushes dataItems to the presenter or applies a diff. Load-more calls
 * onListLoadMore, and any completed request ends both load-more and refresh.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseToolbarView;
import unnamed.DiffCallback;
import unnamed.DiffHelper;
import unnamed.LoadMoreAdapter;
import unnamed.LoadMoreListener;
import unnamed.RecyclerBuilderImpl;
import unnamed.ResourceUtil;
import unnamed.SimpleListBackListener;
import unnamed.SimpleListDataChecker;
import unnamed.SimpleListRefreshListener;
import unnamed.CompletionEnvelope;

/**
 * 子类通过指定图层和Cell的对应关系，即可显示列表的筛选，下拉刷新和下一页加载往往已经实现
 *
 */
public abstract class SimpleMultiTypeListFragment<T extends BaseToolbarView>
    extends BaseToolbarFragment<T>
    implements LoadMoreListener {

  /**
   * True while a load-more started by onLoadMoreRequested is pending; cleared in
   * onRequestCompletedOnUI, or directly by a subclass since it is public.
   */
  public boolean loadingMore = false;

  private View rootView;

  /**
   * The list handed to the presenter; it is raw-typed so items of any class bound in
   * getClassProvider can be mixed.
   */
  public List dataItems = new ArrayList();

  private TTDataListView dataListView;

  private RecyclerBuilderImpl listPresenter;

  private View emptyView;

  private View failView;

  /**
   * 2 shows the list, 1 the fail view and 0 the empty view, matching the cases of switchUI; it
   * starts at 2.
   */
  private int currentViewType = 2;

  /**
   * Set once in initRootView; when null, changes reported with an old list fall back to a full
   * addData.
   */
  private DiffCallback<?> diffCallback;

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Lazy mode builds rootView later in onCreateViewLazy and places it in the superclass
    // container; once rootView exists, later calls go to the superclass instead of inflating
    // again.
    if (needLazyLoad() || rootView != null) {
      return super.onCreateView(inflater, container, savedInstanceState);
    } else {
      initRootView(inflater, container);
      return rootView;
    }

  }

  @Override protected void onCreateViewLazy(Bundle data) {
    super.onCreateViewLazy(data);
    // The inflated root then replaces the placeholder in the lazy container.
    initRootView(LayoutInflater.from(getContext()), null);
    setContentView(rootView);
  }

  private void initRootView(LayoutInflater inflater,@Nullable ViewGroup container){
    rootView = inflater.inflate(getLayoutResId(), container, false);
    dataListView = obtainTTDataList(rootView);
    // obtainTTDataList must find the list view in the inflated layout, otherwise view creation
    // fails with IllegalArgumentException.
    if (dataListView == null) {
      throw new IllegalArgumentException(
          "SimpleMultiTypeListFragment：请传入DataListView的引用");
    }
    listPresenter = new RecyclerBuilderImpl(dataListView);
    // The presenter receives the current dataItems list; later updates pass dataItems again
    // through onInnerDataChange.
    listPresenter.setDataWithType(dataItems, changeToSectionMode()).setRefreshListener(new SimpleListRefreshListener(this));
    Map<Class, BaseRecyclerAdapter> classProviders = getClassProvider();
    if(classProviders != null && !classProviders.isEmpty()){
      Set<Map.Entry<Class, BaseRecyclerAdapter>> entrySet = classProviders.entrySet();
      // Bindings follow the map's iteration order, which for the LinkedHashMap from
      // getClassProvider is insertion order.
      for(Map.Entry<Class, BaseRecyclerAdapter> classProvider: entrySet){
        listPresenter.bindItemType(classProvider.getKey(), classProvider.getValue());
      }
    }
    diffCallback = onGetDiffCallback();
  }


  public LoadMoreAdapter getAdapter() {
    // listPresenter is created in initRootView, so this and the other presenter-based methods need
    // the view built first; only notifyRefreshFinish checks the presenter for null.
    return listPresenter.listAdapter;
  }

  public void openLoadMore() {
    listPresenter.listAdapter.setLoadMoreListener(this);
  }

  @Override public final void onLoadMoreRequested() {
    // A second request while one is pending only resets the load-more footer, so onListLoadMore
    // runs once per cycle until a request completes.
    if (!loadingMore) {
      loadingMore = true;
      onListLoadMore(dataItems);
    } else {
      loadMoreCompleted();
    }
  }

  public void loadMoreCompleted() {
    if (listPresenter.listAdapter != null) {
      listPresenter.listAdapter.resetLoadMore();
    }
  }

  public void loadMoreEnd(boolean gone) {
    listPresenter.listAdapter.setLoadMoreResult(gone);
  }

  public void loadMoreFail() {
    listPresenter.listAdapter.showLoadError();
  }

  protected void onListLoadMore(List data) {
  }

  public int getCurrentViewType() {
    return currentViewType;
  }

  /**
   * 子Fragment必须重写该方法，对获取到的数据进行汇总
   *
   * @param data List
   */
  public abstract void onListRefresh(List data);

  /**
   * 重置数据列表的数据,会触发ui更新
   *
   * @param dataList 新的数据源
   */
  public void setDataListAndRefresh(List dataList) {
    // The UI switch runs before the field is replaced, so an empty-view switch clears and pushes
    // the previous list before the new one is stored and pushed. Example: with an empty view set
    // and items showing, passing an empty list shows the empty view and leaves that empty list in
    // dataItems.
    checkDataListAndSwitchUi(dataList);
    this.dataItems = dataList;
    onInnerDataChange();
  }

  /**
   * 此方法会交给子类根据不同的需要重写<br/>
   * 比如限制列表可显示最多个数等
   *
   * @param dataList 数据源列表
   */
  public void checkDataListAndSwitchUi(List dataList) {
    // Example: null or empty data while the list shows (2) switches to 0; any data while the fail
    // view shows (1) switches to 2; nothing happens when the target state is already current.
    if (dataList == null || dataList.isEmpty()) {
      if (currentViewType != 0) {
        switchUI(0);
      }
    } else {
      if (currentViewType != 2) {
        switchUI(2);
      }
    }
  }

  /**
   * 数据集合发生改动,刷新列表
   * 用于数据源的数据条目有所变动时调用
   */
  public void onDataChanged() {
    checkDataListAndSwitchUi(getDataList());
    onInnerDataChange();
  }

  public void onDataChanged(final List oldData) {
    // Off the main thread the view check is posted to the fragment's view; if getView() returns
    // null the exception is swallowed and the check is skipped.
    if (Looper.myLooper() != Looper.getMainLooper()){
      try {
        getView().post(new SimpleListDataChecker(this));
      }catch (Exception e){

      }
    }else{
      checkDataListAndSwitchUi(getDataList());
    }
    // oldData should be a copy taken before the change: dataItems is changed in place, so passing
    // it would give the diff identical old and new lists.
    onInnerDataChange(oldData);
  }

  /**
   * 追加数据条目
   *
   * @param data 新的数据条目
   */
  protected void addData(Object data) {
    // addData, addDataAll and clearData only change the list; call onDataChanged afterwards to
    // switch views and update the adapter.
    dataItems.add(data);
  }

  /**
   * 批量追加数据条目
   *
   * @param data 新的数据条目集合
   */
  protected void addDataAll(List data) {
    dataItems.addAll(data);
  }

  /**
   * 清空数据条目
   */
  protected void clearData() {
    dataItems.clear();
  }

  /**
   * 获取数据条目列表
   *
   * @return 数据条目列表
   */
  @NonNull
  public List getDataList() {
    // Replaces a null list, which setDataList or setDataListAndRefresh can store, so callers never
    // get null.
    if(dataItems == null){
      dataItems = new ArrayList();
    }
    return dataItems;
  }

  protected void setDataList(List list) {
    // Stores the reference only; no view switch or adapter update follows.
    dataItems = list;
  }

  /**
   * 手动触发刷新效果
   */
  public void startRefresh() {
    listPresenter.showLoading();
  }

  public void notifyRefreshFinish() {
    if (listPresenter != null) {
      listPresenter.finishRefresh();
    }
  }

  public void setRefreshEnable(boolean isEnable) {
    dataListView.setRefreshEnable(isEnable);
  }

  @SuppressWarnings("unused") public TTDataListView getDataListView() {
    return dataListView;
  }

  protected void setEmptyView(String text) {
    setEmptyView(text, false);
  }

  protected void setEmptyView(String text, boolean isRootViewChild) {
    TextView textView = new TextView(getContext());
    textView.setGravity(Gravity.CENTER);
    textView.setText(text);
    textView.setTextColor(ResourceUtil.getColor(R.color.color_666666));
    // The size is read from a dimension resource and applied in raw pixels, so it is not scaled a
    // second time.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceUtil.getDimension(R.dimen.landing_tip_font_size));
    setEmptyView(textView, isRootViewChild);
  }

  protected void setEmptyView(View view, boolean isRootViewChild) {
    // With isRootViewChild true the view goes into rootView, which must then be a ViewGroup for
    // the cast to succeed; otherwise it is added inside the list view.
    if (isRootViewChild) {
      setEmptyViewInRootView(view, generateDefaultParams());
    } else {
      setEmptyViewInList(view, generateDefaultParams());
    }
  }

  protected void setEmptyViewInList(View emptyView, FrameLayout.LayoutParams layoutParams) {
    // Before the fragment is added nothing is stored, and switchUI(0) then has no view to show and
    // changes nothing.
    if (isAdded()) {
      this.emptyView = emptyView;
      dataListView.addView(this.emptyView, layoutParams);
      hideView(this.emptyView);
    }
  }

  public void setEmptyViewInRootView(View emptyView, FrameLayout.LayoutParams layoutParams) {
    if (isAdded()) {
      this.emptyView = emptyView;
      ViewGroup parent = (ViewGroup) rootView;
      parent.addView(this.emptyView, layoutParams);
      hideView(this.emptyView);
    }
  }

  protected void setFailView(String text) {
    TextView textView = new TextView(getContext());
    textView.setGravity(Gravity.CENTER);
    textView.setText(text);
    setFailView(textView);

  }

  protected void setFailView(View view) {
    setFailView(view, generateDefaultParams());
  }

  protected void setFailView(View failView, FrameLayout.LayoutParams layoutParams) {
    if (isAdded()) {
      this.failView = failView;
      dataListView.addView(this.failView, layoutParams);
      hideView(this.failView);
    }
  }

  protected void showFailView() {
    switchUI(1);
  }

  protected void showEmptyView() {
    switchUI(0);
  }

  protected void switchUI(int i) {
    switch (i) {
      case 2:
        currentViewType = 2;
        showView(dataListView);
        hideView(emptyView);
        hideView(failView);
        break;
      case 1:
        // The fail and empty states take effect only if that view was set, and then onEmptyData
        // clears the data; the list view is not hidden here. Example: showFailView() with no fail
        // view leaves currentViewType at 2.
        if (showView(failView)) {
          currentViewType = 1;
          onEmptyData();
          hideView(emptyView);
        }
        break;
      case 0:
        if (showView(emptyView)) {
          currentViewType = 0;
          onEmptyData();
          hideView(failView);
        }
        break;
      default:
        break;
    }
  }

  protected FrameLayout.LayoutParams generateDefaultParams() {
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    params.gravity = Gravity.CENTER;
    return params;
  }

  private void hideView(View view) {
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  private boolean showView(View view) {
    boolean result = false;
    if (view != null) {
      result = true;
      view.setVisibility(View.VISIBLE);
    }
    return result;
  }

  protected void onEmptyData() {
    // Clears the shared list in place and pushes it, so the adapter holds no items while the empty
    // or fail view is up.
    dataItems.clear();
    onInnerDataChange();
  }

  @SuppressWarnings("unchecked")
  private void onInnerDataChange() {
      listPresenter.addData(dataItems);
  }

  private void onInnerDataChange(List oldData) {
    if(diffCallback == null){
      listPresenter.addData(dataItems);
    }else{
      diffCallback.oldList = oldData;
      diffCallback.newList = dataItems;
      DiffHelper.applyDiff(diffCallback, getAdapter());
    }

  }

  protected RecyclerBuilderImpl getPresenter() {
    return listPresenter;
  }

  protected DiffCallback<?> onGetDiffCallback(){
    return null;
  }

  protected boolean changeToSectionMode() {
    return false;
  }

  @Override
  public void onRequestCompletedOnUI(CompletionEnvelope completionEnvelope, int requestTag) {
    // Runs for every completed request, whatever its tag, ending both a pending load-more and a
    // pull-to-refresh; it replaces the empty BaseFragment default.
    loadingMore = false;
    notifyRefreshFinish();
  }

  @NonNull
  protected abstract LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider();

  public abstract int getLayoutResId();

  protected abstract TTDataListView obtainTTDataList(View rootView);


  @Override protected T createToolBar(FragmentActivity activity) {
    // No toolbar by default, so no toolbar wraps the list layout and configTitleBar receives null.
    return null;
  }

  @Override  protected void configTitleBar(T titleBarView) {
    // The null check is needed because createToolBar returns null here; subclasses that build a
    // toolbar get the back listener.
    if(titleBarView != null){
      titleBarView.setNavigationClickListener(new SimpleListBackListener(this));
    }
  }
}
