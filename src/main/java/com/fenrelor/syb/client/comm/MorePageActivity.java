/*
 * Shows one list whose content depends on an integer provider type from the intent. Type 0 loads
 * limited-time discounts in a two-column grid, type 1 loads top-up gift packages, and any other
 * value registers no item type and sends no request. handleIntent must set providerType before
 * getClassProvider, onListRefresh, onResume and onPause read it. Each of those branches on it to
 * pick the adapter, the request and the statistics page name. The discount adapter is kept in a
 * field so onDestroy can cancel its timers.
 */
package com.fenrelor.syb.client.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.DiscountLimitInfo;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ActivityService;
import unnamed.BackButtonListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.DiscountLimitCallback;
import unnamed.DiscountLimitAdapter2;
import unnamed.GiftPkgCallback;
import unnamed.GiftPkgAdapter2;
import unnamed.GridSpacingDecoration;
import unnamed.ManagerRegistry;
import unnamed.StatisticsUtil;
import unnamed.TextToolbarMenu;
import unnamed.UiUtils;

public class MorePageActivity extends MultiTypeListActivity<TextToolbarMenu> {

    //显示内容，0: 限时折扣, 1: 充值返利 默认-1没有内容
    private int providerType;

    private String title;

    @Override protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        title = intent.getStringExtra("extra_title");
        // A missing extra gives -1, which falls through every branch below and leaves the list
        // empty.
        providerType = intent.getIntExtra("extra_provider_type", -1);
    }

    @Override protected void initToolBar() {
        super.initToolBar();

        getToolbar().setNavigationClickListener(new BackButtonListener(this));
        getToolbar().setTitle(title);

        getToolbar().setTitleGravity(Gravity.CENTER);
    }

    @Override protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        // Shows the refresh indicator, then loads the first data directly instead of waiting for a
        // user pull.
        startRefresh();

        // The list argument is never read by onListRefresh, so null is fine here.
        onListRefresh(null);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_more_page;
    }

    @Override protected TextToolbarMenu createToolBar() {
        return new TextToolbarMenu(this);
    }

    @NonNull @Override protected TTDataListView obtainTTDataList(View view) {
        TTDataListView listView = (TTDataListView) view.findViewById(R.id.divider_multiTypeList);
        listView.getRecyclerView().setPadding(0, 0, 0, UiUtils.densityScale(this, 3));
        listView.getRecyclerView().setClipToPadding(false);
        return listView;
    }

    @Override public void onListRefresh(List dataList) {
        // Each refresh re-requests the whole list for the current type. Nothing here tracks pages.
        if (providerType == 0) {
            requestDisCountLimitData();
        } else if (providerType == 1) {
            requestTopUpPkgData();
        }
    }

    private void requestDisCountLimitData() {
        ManagerRegistry.findManager(ActivityService.class).requestDiscountLimitList(new DiscountLimitCallback(this, this));
    }

    private void requestTopUpPkgData() {
		ManagerRegistry.findManager(ActivityService.class).requestTopUpPkgList(new GiftPkgCallback(this, this));
    }

    /**
     * Clears before adding, so every call replaces the list instead of appending. A repeated
     * refresh therefore does not duplicate rows. The unchecked cast only lets any element type
     * into the Object list.
     */
    public final <T> void addToDataListAndRefresh(List<T> info) {
        getDataList().clear();
        getDataList().addAll((List<Object>) info);
        onDataChanged();
    }

    @NonNull @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> providerMap = new LinkedHashMap<Class, BaseRecyclerAdapter>();
        // In the discount case this also sets a two-column vertical grid and spacing on the
        // RecyclerView, so the layout is tied to the adapter choice.
        if (providerType == 0) {
            getDataListView().getRecyclerView()
                    .setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

            getDataListView().getRecyclerView().addItemDecoration(new GridSpacingDecoration(this));

            // Stored in a field as well as in the map, so onDestroy can reach it.
            discountLimitProvider = new DiscountLimitAdapter2(this);

            providerMap.put(DiscountLimitInfo.class, discountLimitProvider);
        } else if (providerType == 1) {
            providerMap.put(GiftPkgInfo.class, new GiftPkgAdapter2(this));
        }
        return providerMap;
    }

    /**
     * Stays null unless providerType is 0.
     */
    private DiscountLimitAdapter2 discountLimitProvider;

    @Override protected void onDestroy() {
        super.onDestroy();
        // The null check covers types other than 0, where no discount adapter was created.
        if (discountLimitProvider != null) {
            discountLimitProvider.cancelAllTimers();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if (providerType == 0) {
            // Page names differ by type so the two contents are tracked apart. onPause reports the
            // same names, keeping each resume/pause pair matched.
            StatisticsUtil.onPageResume(this, "MorePageActivity:discount_limit_time");
        } else if (providerType == 1) {
            StatisticsUtil.onPageResume(this, "MorePageActivity:top_up_pkg");
        }

    }

    @Override protected void onPause() {
        super.onPause();
        if (providerType == 0) {
            StatisticsUtil.onPagePause(this, "MorePageActivity:discount_limit_time");
        } else if (providerType == 1) {
            StatisticsUtil.onPagePause(this, "MorePageActivity:top_up_pkg");
        }
    }

	@Override
	protected boolean hasTitleBarDivider() {
		return true;
	}

}
