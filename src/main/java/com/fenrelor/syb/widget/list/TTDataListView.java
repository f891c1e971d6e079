/*
 * Wraps a TTRecyclerView with a LinearLayoutManager in a FrameLayout, built one of two ways picked
 * by an integer XML attribute. Value 1 creates the list directly with no refresh container; any
 * other value, 2 when the attribute is absent, inflates a layout holding a SwipeRefreshLayout
 * around the list and routes its refresh gesture to a RefreshListener3 built on this view. Paging
 * state lives in the public fields loadingMore, pageIndex and refreshDataListener, which the
 * static helpers let other classes read and reset. showLoading and setRefreshFinish tolerate the
 * direct mode, but setRefreshEnable and setOnRefreshDataListener need the refresh container.
 */
package com.fenrelor.syb.widget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import unnamed.BaseRecyclerAdapter2;
import unnamed.BinderRegistry;
import unnamed.LoadMoreScrollListener;
import unnamed.OnRefreshDataListener;
import unnamed.RecyclerView2;
import unnamed.RefreshListener3;
import unnamed.ScrollToPositionListener;

public class TTDataListView extends FrameLayout implements RecyclerView2 {

    public TTRecyclerView recyclerView;
    LayoutManager layoutManager;
    SwipeRefreshLayout refreshLayout;

    public boolean loadingMore;
    public OnRefreshDataListener refreshDataListener;
    public int pageIndex;

    private final int noItemPosition = -101;
    public OnScrollListener scrollListener = new ScrollToPositionListener(this);

    public static boolean isLoadingMore(TTDataListView dataListView) {
        return dataListView.loadingMore;
    }

    /**
     * Clears the flag and returns false, the flag's new value.
     */
    public static boolean clearLoadingMore(TTDataListView dataListView) {
        dataListView.loadingMore = false;
        return false;
    }

    public static int getPageIndex(TTDataListView dataListView) {
        return dataListView.pageIndex;
    }

    public TTDataListView(Context context) {
        this(context, null);
    }

    public TTDataListView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public TTDataListView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attr, R.styleable.TTDataListView, defStyle, 0);
        int flag = typedArray.getInt(0, 2);
        typedArray.recycle();
        if (flag == 1) {
            // The list gets this view's own attributes and style, so XML set on this view also
            // applies to it.
            recyclerView = new TTRecyclerView(context, attr, defStyle);
            // The id lets getRecyclerView find the list again by lookup.
            recyclerView.setId(R.id.recycler_view);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            addView(recyclerView);
        } else {
            LayoutInflater.from(context).inflate(R.layout.tt_layout_data_list, this, true);
            // Looked up under the inflated child: a list whose own id is recycler_view finds itself.
            recyclerView = (TTRecyclerView) getChildAt(0).findViewById(R.id.recycler_view);
            refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            refreshLayout.setOnRefreshListener(new RefreshListener3(this));
            // Pull-to-refresh starts disabled; setOnRefreshDataListener turns it on once there is
            // a listener.
            setRefreshEnable(false);
        }

        recyclerView.setItemAnimator(null); //取消动画
    }


    @Override
    public final void showLoading() {
        // In direct mode there is no refreshLayout, so no indicator is shown.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void setRefreshFinish() {
        // Like showLoading, does nothing in mode 1, which has no refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * refreshLayout is null in direct mode, so this needs the inflated layout.
     */
    public void setRefreshEnable(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    @Override
    public void setListAdapter(Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        recyclerView.setEmptyView(emptyView);
    }

    @Override
    public void setOnRefreshDataListener(OnRefreshDataListener dataListener) {
        // Registering a listener also enables the swipe gesture that the constructor switched off.
        refreshLayout.setEnabled(true);
        refreshDataListener = dataListener;
    }

    @Override
    public void setListPadding(int l, int t, int r, int b) {
        // With clipping off, items scroll through the padding instead of being cut at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(l, t, r, b);
    }

    /**
     * Each call adds another listener; earlier ones stay attached.
     */
    public void setOnLoadMoreListener(LoadMoreScrollListener scrollListener) {
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public final TTRecyclerView getRecyclerView() {
        // Falls back to an id lookup when the field is unset; the constructor sets it in both
        // modes.
        if (recyclerView == null) {
            recyclerView = (TTRecyclerView) findViewById(R.id.recycler_view);
        }

        return recyclerView;
    }

    /**
     * Scrolls so the first row showing an item of itemClass sits offset px below the top. Only a
     * BaseRecyclerAdapter2 list with a LinearLayoutManager is handled.
     */
    public final void scrollToSection(Class itemClass, int offset) {
        Adapter adapter = getRecyclerView().getAdapter();
        // The field is read directly because getRecyclerView above has made sure it is set.
        LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(adapter instanceof BaseRecyclerAdapter2) || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // The registry maps item classes to view types; a class that is not registered leaves the
        // list where it is.
        BinderRegistry registry = ((BaseRecyclerAdapter2) adapter).getBinderRegistry();
        if (!registry.isRegistered(itemClass)) {
            return;
        }
        int viewType = registry.getViewType(itemClass);
        // Linear scan for the first position with that view type; for example types [0, 0, 5, 5]
        // and viewType 5 scroll to position 2.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == viewType) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, offset);
                return;
            }
        }
    }

    @Override
    public final void hideItems(int num) {
        // Puts item num at the very top, so items 0 to num-1 scroll out of view above it; num 2
        // hides items 0 and 1. Only linear layout managers are handled.
        int positionToScroll = num;
        LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(positionToScroll, 0);
        }
    }

}
