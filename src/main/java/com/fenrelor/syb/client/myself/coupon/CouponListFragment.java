/*
 * Shows the coupons of one status and loads them lazily, on first display, through CouponApi.
 * Replies come back through onRequestSuccessOnUI and onRequestFailureOnUI, keyed by service action
 * 31. The status comes from the arguments bundle that newInstance builds. couponLoading blocks a
 * second request while one is pending, and a successful reply whose status parameter differs from
 * this fragment's is ignored. On the UNUSED list, the size of each successful reply is broadcast
 * through EventCenter as ICouponEvent onUnusedAmount.
 */
package com.fenrelor.syb.client.myself.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.ICouponEvent;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CouponAdapter2;
import unnamed.CouponItemDecoration;
import unnamed.FailureEnvelope;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.CouponApi;
import unnamed.UiUtils;
import unnamed.BaseRecyclerAdapter;

public class CouponListFragment extends SimpleMultiTypeListFragment {

    private String couponStatus;
    /**
     * Set when a request is sent and cleared by a matching success or by any action-31 failure.
     * While it is set, pull-to-refresh sends nothing.
     */
    private boolean couponLoading;

    /**
     * The status is stored under "coupon_status", and onCreate reads it back, falling back to
     * "UNUSED" when the key is absent.
     */
    public static CouponListFragment newInstance(String couponStatus) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("coupon_status", couponStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponStatus = getArguments().getString("coupon_status",
                "UNUSED");
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs when the page is first shown, because needLazyLoad returns true. The empty and fail
     * views are set before the first request, so either is ready when its reply lands.
     * startRefresh is paired with notifyRefreshFinish in both reply handlers.
     */
    @Override protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        getDataListView().getRecyclerView().addItemDecoration(new CouponItemDecoration(this));

        initEmptyView();
        initFailView();
        startRefresh();
        loadCouponList();
    }

    @Override protected boolean needLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_full_list;
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
        TTDataListView dataListView = (TTDataListView) rootView.findViewById(R.id.fragment_base_tt_data_list);
        // Adds 16 dp of bottom padding, scaled by screen density. setClipToPadding(false) lets
        // rows scroll through that padding instead of being cut off at its edge.
        dataListView.getRecyclerView().setPadding(0, 0, 0,
                UiUtils.densityScale(getContext(), 16.0f));
        dataListView.getRecyclerView().setClipToPadding(false);
        return dataListView;
    }

    private void initFailView() {
        setFailView("加载列表出错，请下拉刷新");
    }

    private void initEmptyView() {
        String emptyText;
        // Any status other than the three known ones gets the same text as UNUSED.
        switch (couponStatus) {
            case "EXPIRED":
                emptyText = "暂无已过期优惠券";
                break;
            case "UNUSED":
                emptyText = "暂无优惠券";
                break;
            case "USED":
                emptyText = "暂无已使用优惠券";
                break;
            default:
                emptyText = "暂无优惠券";
                break;
        }
        setEmptyView(emptyText);
    }

    @Override
    public void onListRefresh(List dataList) {
        // A refresh that arrives while a request is in flight is dropped, not queued.
        if (!couponLoading) {
            loadCouponList();
        }
    }

    private void loadCouponList() {
        couponLoading = true;
        ManagerRegistry.findManager(CouponApi.class).requestUserCouponList(couponStatus);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope net, int serviceActionId) {
        super.onRequestSuccessOnUI(net, serviceActionId);

        switch (serviceActionId) {
            case 31:
                // Reads the status back from the sent request's params. A reply for another status
                // leaves couponLoading and this list untouched.
                String couponStatus = net.request.getParams().get("status");
                if (this.couponStatus.equals(couponStatus)) {
                    List<CouponInfo> couponInfoList = (List<CouponInfo>) net.data;
                    couponLoading = false;
                    setDataListAndRefresh(couponInfoList);
                    notifyRefreshFinish();
                    // A null list is still passed to setDataListAndRefresh, but no amount is
                    // broadcast for it.
                    if (couponInfoList != null) {
                        notifyUnusedAmountChange(couponInfoList.size());
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope net, int serviceActionId) {
        super.onRequestFailureOnUI(net, serviceActionId);
        switch (serviceActionId) {
            case 31:
                // Failures are not filtered by status, so any action-31 failure clears the flag
                // and shows this fragment's fail view.
                couponLoading = false;
                showFailView();
                notifyRefreshFinish();
                break;

            default:
                break;
        }
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> adapters = new LinkedHashMap<>();
        // The adapter also receives the status. CouponInfo is the only item class mapped here.
        CouponAdapter2 couponAdapter = new CouponAdapter2(getActivity(), couponStatus);
        adapters.put(CouponInfo.class, couponAdapter);
        return adapters;
    }

    private void notifyUnusedAmountChange(int amount) {
        // Only the UNUSED tab broadcasts, so listeners receive the count of unused coupons and
        // never the used or expired counts.
        if ("UNUSED".equals(couponStatus)) {
            EventCenter.notifyClients(ICouponEvent.class, "onUnusedAmount", amount);
        }
    }
}
