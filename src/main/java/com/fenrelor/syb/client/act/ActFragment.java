/*
 * Shows the activity home page as a mixed list: an optional limited-time discount block, one
 * combined banner built from the first two top entries, and coupon activities. The data comes from
 * ActivityService.requestHomePage. It is loaded once the activity is created, again on
 * pull-to-refresh, and again by a five-minute timer on a Handler. Each request replaces that
 * timer, so only one delayed refresh is waiting at a time. updateData rebuilds the shared list in
 * place, and getClassProvider maps each item class to the adapter that draws it. PageStatTracker
 * follows resume, pause and hidden changes for page statistics.
 */
package com.fenrelor.syb.client.act;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.ActInfo;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.PageStatTracker;
import unnamed.TextToolbarMenu;
import unnamed.ActFragmentRequestCallback;
import unnamed.ActFragmentRefreshTask;
import unnamed.CouponActAdapter;
import unnamed.DiscountLimitAdapter;
import unnamed.TopActAdapter;
import unnamed.ActivityService;
import unnamed.ManagerRegistry;
import unnamed.SkinService;
import unnamed.ListUtil;
import unnamed.ResourceUtil;
import unnamed.DensityUtil;
import unnamed.StatusBarHelper;
import unnamed.BaseRecyclerAdapter;

public class ActFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> {

    /**
     * The no-argument Handler posts to the looper of the thread that constructs the fragment; it
     * only schedules refreshRunnable.
     */
    private Handler handler = new Handler();

    /**
     * Set in getClassProvider and kept as a field so that onDestroyView can cancel this adapter's
     * timers.
     */
    private DiscountLimitAdapter discountLimitProvider;

    public static ActFragment newInstance() {
        return new ActFragment();
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity fragmentActivity) {
        return new TextToolbarMenu(fragmentActivity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu textToolbarMenu) {

        // This is a top-level page, so the back action and its icon are both removed.
        textToolbarMenu.setNavigationClickListener((View.OnClickListener) null);
        textToolbarMenu.clearNavigationIcon();
        textToolbarMenu.setTitle(getString(R.string.fragment_act_title));
        // With no current skin the toolbar keeps its default title color; a light skin gets the
        // main text color and any other skin gets whiteSwitch.
        if (ManagerRegistry.get(SkinService.class).getCurrentSkin() != null) {
            textToolbarMenu.setTitleColor(ManagerRegistry.get(SkinService.class).getCurrentSkin().isLightSkin() ? getResources().getColor(R.color.colorMainText)
                    : getResources().getColor(R.color.whiteSwitch));
        }

        textToolbarMenu.setIconRes(17);
        textToolbarMenu.setTopPadding(StatusBarHelper.getStatusBarHeight(getContext()));
        textToolbarMenu.setBackgroundRes(R.drawable.bg_top_info);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_act;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setEmptyView("暂无活动", true);
        // With a skin loaded the list keeps 74dp of bottom space instead of 48dp, so its last rows
        // are not covered.
        if (ManagerRegistry.get(SkinService.class).getCurrentSkin() != null) {
            getDataListView().setListPadding(0, 0, 0, DensityUtil.dpToPx(getContext(), 74.0F));
        } else {
            getDataListView().setListPadding(0, 0, 0, DensityUtil.dpToPx(getContext(), 48.0F));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The tracker must exist before onResume, onPause and onHiddenChanged use it; this
        // callback runs before onResume.
        mPollingController = new PageStatTracker(this, myTag);
        // Starts the refresh indicator before the first request is sent.
        this.startRefresh();
        requestData(true);
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View view) {
        TTDataListView listView = (TTDataListView) view.findViewById(R.id.ttdl_list);
        listView.setBackgroundColor(ResourceUtil.getColor(R.color.whiteSwitch));
        return listView;
    }

    @Override
    public void onListRefresh(List data) {
        requestData(true);
    }

    /**
     * Each call schedules the next automatic refresh and then asks for the home page; showRefresh
     * is passed on to the callback.
     */
    public final void requestData(boolean showRefresh) {
        // request again after five minutes
        handler.removeCallbacks(refreshRunnable);
        // 5 * 60 * 1_000 = 300000 ms. The pending post is removed first, so repeated calls never
        // stack up several timers.
        handler.postDelayed(refreshRunnable, 5 * 60 * 1_000);
        ManagerRegistry.get(ActivityService.class).requestHomePage(new ActFragmentRequestCallback(this, this, showRefresh));
    }

    /**
     * Clears the list and refills it in display order: discount block, top banner, then coupons.
     * isEmpty only becomes false for discount or coupon content.
     */
    public final void updateData(ActInfo data) {
        List dataList = getDataList();
        dataList.clear();
        boolean isEmpty = true;
        if (data.getDiscountLimitInfos() != null && !data.getDiscountLimitInfos().isEmpty()) {
            ActInfo.DiscountLimitItem discountLimit = new ActInfo.DiscountLimitItem();
            discountLimit.setDiscountLimitInfos(data.getDiscountLimitInfos());
            discountLimit.setServerTime(data.getServerTime());
            dataList.add(discountLimit);
            isEmpty = false;
        }
        // At least two top entries are needed; entries 0 and 1 are merged into a single item with
        // both names and both image URLs, and any further entries are ignored. This item does not
        // count as content for the empty view.
        if (!ListUtil.isEmpty(data.getTopInfoList()) && data.getTopInfoList().size() >= 2) {
            ActInfo.TopInfo tabTop = data.getTopInfoList().get(0);
            ActInfo.TopInfo welfareTop = data.getTopInfoList().get(1);
            dataList.add(new ActInfo.TopInfo(tabTop.getName(), welfareTop.getName(), tabTop.getImageUrl(), welfareTop.getImageUrl()));
        }
        if (data.getCouponActInfos() != null && !data.getCouponActInfos().isEmpty()) {
            // remove(0) changes the response's own list, so the addAll below adds only the
            // remaining coupons and the first one is not listed twice. With 3 coupons: 1 is
            // flagged first, then 2 are added.
            CouponActInfo newer = data.getCouponActInfos().remove(0);
            newer.setFirst(true);
            dataList.add(newer);
            dataList.addAll(data.getCouponActInfos());
            isEmpty = false;
        }
        onDataChanged();
        // The empty view is shown after the adapter is told about the change, so the cleared list
        // and the message appear together.
        if (isEmpty) {
            showEmptyView();
        }
    }

    @Override
    @NonNull
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // LinkedHashMap keeps the order in which the item classes are registered.
        LinkedHashMap<Class, BaseRecyclerAdapter> arrayMap = new LinkedHashMap<>();
        discountLimitProvider = new DiscountLimitAdapter(getActivity());
        arrayMap.put(ActInfo.DiscountLimitItem.class, discountLimitProvider);
        arrayMap.put(ActInfo.TopInfo.class, new TopActAdapter(getActivity()));
        arrayMap.put(CouponActInfo.class, new CouponActAdapter(getActivity()));
        return arrayMap;
    }

    /**
     * Created when the fragment is constructed, so requestData can always remove or post it.
     */
    private Runnable refreshRunnable = new ActFragmentRefreshTask(this);

    @Override
    public void onResume() {
        super.onResume();
        mPollingController.startPageIfVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPollingController.endPageIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mPollingController.trackPageIfResumed(!hidden);
    }

    private PageStatTracker mPollingController;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the discount countdowns and any pending five-minute refresh once the views are
        // gone.
        discountLimitProvider.cancelTimers();
        handler.removeCallbacks(refreshRunnable);
    }
}
