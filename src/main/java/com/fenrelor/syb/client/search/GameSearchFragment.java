/*
 * Runs the game search entry screen: a search field above a multi-type list, where
 * getClassProvider maps each row class (name suggestions, results, categories, hot searches, label
 * groups, topic groups, other-game rows) to the adapter that draws it. onViewCreated creates a
 * SearchPresenterImpl and attaches this fragment to it as its view. The presenter holds the label,
 * type and hot-search lists and runs searches and label loading, and it can reach the rows through
 * getSearchDataList. updateData then pushes those rows into the list. Labels are saved with
 * CacheUtil under STATIC_KEY: initGameTypeData reads them, onDestroyView writes them and
 * onCleanClick clears them.
 */
package com.fenrelor.syb.client.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameNameSearchListInfo;
import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.syb.model.GameSearchLabelProviderInfo;
import com.fenrelor.syb.model.GameSearchOtherType;
import com.fenrelor.syb.model.GameSearchThemeProviderList;
import com.fenrelor.syb.model.GameType;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ClearableEditText;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CacheUtil;
import unnamed.GameNameSearchAdapter;
import unnamed.GameSearchResultAdapter;
import unnamed.HotSearchTypeDelegate;
import unnamed.ListUtil;
import unnamed.Logger;
import unnamed.OtherGameChangeCallback;
import unnamed.SearchActionListener;
import unnamed.SearchBackClickListener;
import unnamed.SearchButtonClickListener;
import unnamed.SearchContextProvider;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFollowListener;
import unnamed.SearchKeyChangeListener;
import unnamed.SearchLabelListType;
import unnamed.SearchOtherTypeDelegate;
import unnamed.SearchPresenter;
import unnamed.SearchPresenterImpl;
import unnamed.SearchSortAdapter;
import unnamed.SearchTextWatcher;
import unnamed.SearchThemeAdapter;
import unnamed.SearchTypeAdapter;
import unnamed.ShowImeRunnable;
import unnamed.SortMoreListener;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.TextToolbarView;
import unnamed.ThemeMoreListener;

/**
 * 搜索入口 Fragment
 */
public class GameSearchFragment
        extends SimpleMultiTypeListFragment<TextToolbarView>
        implements OtherGameChangeCallback, SortMoreListener, ThemeMoreListener,
        SearchActionListener, SearchContextProvider {
    /**
     * The keyword stored here is read back in onCreate and only ever becomes the search field's
     * hint; it does not start a search.
     */
    public static GameSearchFragment newInstance(String searchKeyWord) {
        GameSearchFragment searchFragment = new GameSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key_word", searchKeyWord);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }
    /**
     * Keyword from the arguments; when it is empty the field keeps its layout hint.
     */
    private String searchKeyWord;
    /**
     * Rows shown in the list, exposed to the presenter through getSearchDataList; updateData hands
     * this exact list to the list view.
     */
    public List<Object> searchDataList = new ArrayList();
    /**
     * The presenter, recreated on every onViewCreated, so its label, type and hot-search lists
     * last only as long as one view.
     */
    public SearchPresenter searchCache;
    private LinearLayout hotSearchLayout;
    private LinearLayout cleanLayout;
    public ClearableEditText searchEditText;
    /**
     * Becomes true once initGameTypeData has registered its event handler, so a recreated view
     * does not register the handlers on the activity a second time.
     */
    private boolean handlersAdded;

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        searchKeyWord = getArguments().getString("search_key_word");
    }

    @Override public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Pull-to-refresh is off, which is why onListRefresh is empty.
        setRefreshEnable(false);
        searchCache = new SearchPresenterImpl();
        // The presenter must exist and be attached before initGameTypeData, which reads its label
        // list and calls loadLabels.
        searchCache.attachView(GameSearchFragment.this);
        hotSearchLayout = (LinearLayout) view.findViewById(R.id.hotSearchLayout);
        cleanLayout = (LinearLayout) view.findViewById(R.id.clean_layout);
        searchEditText = (ClearableEditText) view.findViewById(R.id.searchEditText);
        hotSearchLayout.setOnClickListener(new SearchBackClickListener(this));
        cleanLayout.setOnClickListener(new SearchButtonClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // This check must come before initGameTypeData, which sets handlersAdded; swapping them
        // would mean SearchFollowListener is never registered.
        if (!handlersAdded) {
            initEvent();
        }
        initGameTypeData();
        // Runs ShowImeRunnable on the main thread 700 ms after the view is set up.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowImeRunnable(this), 700);
    }

    @Override public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(getActivity(), "GameSearchFragment");
    }

    @Override public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), "GameSearchFragment");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Saves the current labels so the next initGameTypeData can restore them.
        CacheUtil.put(STATIC_KEY, searchCache.getLabelList());
    }

    @Override public List<Object> getSearchDataList() {
        return searchDataList;
    }

    @Override public Context getSearchContext() {
        return getContext();
    }

    /**
     * Replaces the list's data with searchDataList and then signals that the data changed.
     */
    @Override public void updateData() {
        setDataListAndRefresh(searchDataList);
        onDataChanged();
    }

    @Override public void onChangerOtherGameClick(int i) {
        searchCache.loadPromoteGames(i);
        Logger.debug("GameSearchFragment","onChangerOtherGameClick = " + i)  ;
    }

    /**
     * Clears labels in memory and in the cache, drops only the first type-list entry, and rebuilds
     * the rows as hot search then the remaining types; e.g. types [A,B,C] leave rows [hot, B, C].
     */
    @Override public void onCleanClick() {
            searchCache.getLabelList().clear();
            CacheUtil.put(STATIC_KEY, null);
            if (searchCache.getTypeList() != null && searchCache.getTypeList().size() > 0) {
                searchCache.getTypeList().remove(0);
            }
            getDataList().clear();
            if (searchCache.getHotSearchType() != null) {
                getDataList().add(searchCache.getHotSearchType());
            }
            if (searchCache.getTypeList() != null && searchCache.getTypeList().size() > 0) {
                getDataList().addAll(searchCache.getTypeList());
            }
            updateData();
    }

    /**
     * Keys that StringUtil.isEmpty rejects are ignored; otherwise the field shows the key with the
     * cursor at its end before the presenter searches for it.
     */
    @Override public void onSearchClick(String key) {
        if (!StringUtil.isEmpty(key)){
            searchEditText.setText(key);
            searchEditText.setSelection(key.length());
            searchCache.search(key);
        }
    }
    @Override public void onSortMoreClick(String searchName) {
        NavigationUtil.getInstance().toSearchMoreActivity(getContext(), searchName);
    }
    /**
     * One topic opens its detail page directly by theme id, several open the topic list screen,
     * and an empty list does nothing.
     */
    @Override public void onThemeMoreClick(GameSearchThemeProviderList gameSearchThemeProviderList) {
        if (!ListUtil.isEmpty(gameSearchThemeProviderList.getGamesearchthemelist())) {
            if (gameSearchThemeProviderList.getGamesearchthemelist().size() == 1) {
                NavigationUtil.getInstance().toSpecialTopicDetail(getContext(),
                        gameSearchThemeProviderList.getGamesearchthemelist().get(0).getThemeId(),"搜索专题");
            } else {
                NavigationUtil.getInstance().toSearchTopicList(getContext(),
                        gameSearchThemeProviderList.getGamesearchthemelist());
            }
        }
    }

    /**
     * Cache key shared by the restore, save and clear of the label list.
     */
    private static final String STATIC_KEY = "cache_game_search";


    /**
     * Restores cached labels before loadLabels runs, so the cached entries come first in the label
     * list. SearchLabelListType supplies the element type needed to read the cached list back. The
     * keyword-change handler is registered with the activity as its source.
     */
    private void initGameTypeData() {
        // Cleared in place, so the presenter keeps working with the same list object.
        if (searchDataList != null) {
            searchDataList.clear();
        }
            ArrayList cacheList = (ArrayList) CacheUtil.get(STATIC_KEY,
                    new SearchLabelListType(this).getType());
            if (!ListUtil.isEmpty(cacheList)) {
                searchCache.getLabelList().addAll(cacheList);
            }

        if (!StringUtil.isEmpty(searchKeyWord)) {
            searchEditText.setHint(searchKeyWord);
        }
        // Setting the flag here also stops onViewCreated from calling initEvent on later view
        // creations.
        if (!handlersAdded) {
            EventCenter.addHandlerWithSource(getActivity(), new SearchKeyChangeListener(this));
            handlersAdded = true;
        }
        searchCache.loadLabels();

    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_game_search_item;
    }

    @NonNull @Override protected TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.ttDataListViewSearch);
    }

    @Override public void onListRefresh(List list) {

    }

    /**
     * Rows are matched to adapters by their class; the LinkedHashMap keeps the registration order.
     */
    @NonNull @Override protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> map = new LinkedHashMap<>();
        map.put(GameNameSelectInfo.class, new GameNameSearchAdapter(getActivity()));
        map.put(GameNameSearchListInfo.class, new GameSearchResultAdapter(getActivity()));
        map.put(GameType.class, new SearchTypeAdapter(getActivity(), this));
        map.put(GameHotSearchType.class, new HotSearchTypeDelegate(getActivity()));
        map.put(GameSearchLabelProviderInfo.class,new SearchSortAdapter(getActivity(), this));
        map.put(GameSearchThemeProviderList.class, new SearchThemeAdapter(getActivity(), GameSearchFragment.this));
        map.put(GameSearchOtherType.class, new SearchOtherTypeDelegate(getActivity(), GameSearchFragment.this));
        return map;
    }

    private void initEvent() {
        EventCenter.addHandlerWithSource(getActivity(), new SearchFollowListener(this));
    }

    /**
     * With a null view, falls back to the activity's focused view and gives up if nothing has
     * focus; SHOW_FORCED asks the input method to open even when not requested implicitly.
     */
    public void showIME(Activity context, View view) {
        if (view == null) {
            view = context.getCurrentFocus();
            if (view == null) {
                return;
            }
        }
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Returns quietly on a null activity or view; hiding works through the view's window token.
     */
    public static void hideIME(Activity context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
