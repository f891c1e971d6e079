/*
 * Searches listed inventories by keyword and shows results in pages, sorted by ascending price.
 * startRequest trims and checks the input, stores it in keyword and asks for the first page. Load
 * more reuses the stored keyword and asks for the next page. The requesting flag allows one
 * request at a time, and loadingMore records which kind was sent so the code 48 response either
 * replaces or appends the rows. An initial search word from the arguments fills the box and starts
 * a search as soon as the view exists.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ListUtil;
import unnamed.ManagerRegistry;
import unnamed.ResponseEnvelope;
import unnamed.SearchInventoryEditorListener;
import unnamed.SearchInventorySpacingDecoration;
import unnamed.SellingGameDelegate;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.FailureEnvelope;
import unnamed.TradeService;
import unnamed.UiUtils;

/**
 * 游戏搜索Fragment
 */
public class SearchInventoryFragment extends SimpleMultiTypeListFragment implements View.OnClickListener {
    /**
     * Defaults to "" when the argument is missing, which skips the automatic search.
     */
    private String initialSearchWord;
    /**
     * Set only by startRequest, so load more repeats the last submitted search even if the box was
     * edited since.
     */
    private String keyword;
    private EditText searchInput;
    private View searchButton;
    private LinearLayout searchContainer;
    private TradeInfo tradeInfo;
    /**
     * The last page shown, from 0. A new search asks for page 0 and load more for the page after
     * this one. Reset to 0 when a fresh result lands and raised by one after each non-empty
     * load-more page.
     */
    private int page = 0;
    /**
     * Read when the response arrives, because the callback itself does not say which kind of
     * request it answers.
     */
    private boolean loadingMore;
    /**
     * Cleared in both the success and the failure branch, so a failed request does not block later
     * ones.
     */
    private boolean requesting = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back).setOnClickListener(this);
        searchButton = view.findViewById(R.id.search_button);
        searchContainer = (LinearLayout) view.findViewById(R.id.search_inventory_container);
        searchInput = (EditText) view.findViewById(R.id.search_inventory_input);
        searchInput.setHint("搜索游戏查找商品");
        searchButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(new SearchInventoryEditorListener(this));
        // Puts the cursor at the end of the prefilled word and makes the container focusable
        // before searching.
        if (!StringUtil.isEmpty(initialSearchWord)) {
            searchInput.setText(initialSearchWord);
            searchInput.setSelection(initialSearchWord.length());
            searchContainer.setFocusable(true);
            searchContainer.setFocusableInTouchMode(true);
            startRequest();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("搜索无结果");
        setRefreshEnable(false);
    }

    @Override
    protected void onListLoadMore(List dataList) {
        super.onListLoadMore(dataList);
        requestData(keyword, true);
    }

    /**
     * Pull to refresh stays off, as onActivityCreated leaves it. The type is always 0 and the sort
     * always "priceAsc".
     */
    public void requestData(String keyWord, boolean loadMore) {
        // A call made while a request is in flight is dropped, whether it is a new search or a
        // load more.
        if (!requesting) {
            requesting = true;
            if (loadMore) {
                setRefreshEnable(false);
            }
            loadingMore = loadMore;
            ManagerRegistry.findManager(TradeService.class).searchInventories(getContext(),
                    0, keyWord, loadMore ? page + 1 : 0, "priceAsc");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialSearchWord = getArguments().getString("extra_inventory_searchword", "");
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope result, int requestCode) {
        super.onRequestSuccessOnUI(result, requestCode);
        switch (requestCode) {
            case 48:
                requesting = false;
                UiUtils.dismissLoadingDialog();
                updateData((TradeInfo) result.data, loadingMore);
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope result, int requestCode) {
        super.onRequestFailureOnUI(result, requestCode);
        switch (requestCode) {
            case 48:
                requesting = false;
                UiUtils.dismissLoadingDialog();
                if (loadingMore) {
                    setRefreshEnable(false);
                }
                break;
        }
    }

    private void updateData(TradeInfo info, boolean loadMore) {
        if (!loadMore) {
            // Load more opens only when the first page holds at least 10 items. Example: 10
            // results enable it, while 9 leave the list closed.
            if (info.getInventories() != null && info.getInventories().size() >= 10) {
                openLoadMore();
            }
            // A fresh result restarts paging, so the next load more asks for page 1.
            page = 0;
            this.tradeInfo = info;
            setDataListAndRefresh(tradeInfo.getInventories());
        } else {
            setRefreshEnable(false);
            // A non-empty page advances page and appends the rows. A null or empty page ends load
            // more.
            if (info != null && !ListUtil.isEmpty(info.getInventories())) {
                page++;
                loadMoreCompleted();
                getDataList().addAll(info.getInventories());
                onDataChanged();
            } else {
                loadMoreEnd(false);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    protected TTDataListView obtainTTDataList(View content) {
        TTDataListView TTDataListView = (TTDataListView) content.findViewById(R.id.search_list);
        // The spacing decoration is attached once, when the list view is obtained.
        TTDataListView.getRecyclerView().addItemDecoration(new SearchInventorySpacingDecoration(this));
        return TTDataListView;
    }

    @Override
    public void onListRefresh(List dataList) {

    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> containers = new LinkedHashMap<>();
        containers.put(TradeGameInfo.class, new SellingGameDelegate(getActivity()));
        return containers;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_button:
                startRequest();
                break;
            case R.id.back:
                finishActivity();
                break;
        }
    }

    public final void startRequest() {
        String keyWord = searchInput.getText().toString().trim();
        // The input is trimmed before the blank check, so spaces alone only show the toast.
        if (StringUtil.isBlank(keyWord)) {
            getActivity();
            UiUtils.showToast("请输入非空白内容");
        } else {
            this.keyword = keyWord;
            // The loading dialog is shown before requestData, and the response branches for code
            // 48 dismiss it.
            UiUtils.showLoading(getActivity());
            requestData(keyWord, false);
        }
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
