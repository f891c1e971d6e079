/*
 * Shows the details of one coupon activity: a header row built from the activity itself, followed
 * by its coupons. A bottom button lets the user claim coupons. handleBundle reads the activity id,
 * and onActivityCreated shows a loading dialog and makes one detail request. Refresh is disabled,
 * so this is the only load unless updateData is called again. updateData copies the response into
 * one CouponActInfo that the fragment keeps for its whole life. CouponAdapter receives that same
 * object, so every fill is visible to it. Both claim paths check login and show a loading dialog
 * before calling CouponApi.
 */
package com.fenrelor.syb.client.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.TextToolbarMenu;
import unnamed.CouponDetailBackListener;
import unnamed.CouponDetailRequestCallback;
import unnamed.CouponGainCallback;
import unnamed.CouponGainFragmentCallback;
import unnamed.CouponDetailHeaderAdapter;
import unnamed.CouponAdapter;
import unnamed.CouponDetachGainListener;
import unnamed.ActivityService;
import unnamed.RequestCallback2;
import unnamed.ManagerRegistry;
import unnamed.CouponApi;
import unnamed.UserService;
import unnamed.ResourceUtil;
import unnamed.StatisticsUtil;
import unnamed.UiUtils;
import unnamed.BaseRecyclerAdapter;

/**
 * =========================优惠券详情列表==================
 */

public class CouponDetailFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> implements View.OnClickListener, CouponDetachGainListener {

    /**
     * This object is never replaced. updateData copies new data into it with cloneData, so the
     * reference handed to CouponAdapter always shows the latest response.
     */
    private CouponActInfo couponActInfo = new CouponActInfo();
    private View bottomBar;
    public Button gainButton;
    private int actId;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon_detail;
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity fragmentActivity) {
        return new TextToolbarMenu(fragmentActivity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu toolBar) {
        toolBar.setNavigationClickListener(new CouponDetailBackListener(this));
        toolBar.setTitle("优惠券详情");
        toolBar.setIconRes(17);
    }

    @Override
    protected void handleBundle(Bundle bundle) {
        // A missing "extra_act_id" gives 0, and that value is then requested as the activity id.
        actId = bundle.getInt("extra_act_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = super.onCreateView(inflater, container, savedInstanceState);

        bottomBar = baseView.findViewById(R.id.ll_detail_bottom);
        // Hidden until updateData has checked the response, so no button shows before the data
        // arrives.
        bottomBar.setVisibility(View.GONE);
        gainButton = (Button) baseView.findViewById(R.id.btn_start_random);
        return baseView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is off, so the only load is the direct onListRefresh call below.
        setRefreshEnable(false);
        UiUtils.showLoading((Context) getActivity());
        onListRefresh(null);
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.ttdl_list);
    }

    @Override
    public void onListRefresh(List data) {
        // CouponDetailRequestCallback gets this fragment twice, in two roles; the data it loads
        // comes back through updateData.
        ManagerRegistry.get(ActivityService.class).requestCouponDetail(actId,
                new CouponDetailRequestCallback(this, this));
    }

    public final void updateData(CouponActInfo data) {
        couponActInfo.cloneData(data);
        // The bottom bar appears only when the activity is not splitable; otherwise it stays
        // hidden and there is no combined claim action.
        if (!couponActInfo.isSplitable()) {
            bottomBar.setVisibility(View.VISIBLE);
            // When gainable is true the button is selected, shows the exchange text and has no
            // click handler. When it is false it shows the gain text and clicks go to onClick.
            if (couponActInfo.getGainable()) {
                gainButton.setSelected(true);
                gainButton.setText(ResourceUtil.getString(R.string.exchange_coupon));
                gainButton.setOnClickListener(null);
            } else {
                gainButton.setSelected(false);
                gainButton.setText(ResourceUtil.getString(R.string.gain_coupon));
                gainButton.setOnClickListener(this);
            }
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        // The activity object is added first, so it becomes the header row; its coupons follow in
        // server order.
        clearData();
        addData(data);
        addDataAll(data.getCouponInfoList());
        onDataChanged();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> map = new LinkedHashMap<>();
        // The header is drawn from CouponActInfo rows, and coupon rows from CouponInfo.
        map.put(CouponActInfo.class, new CouponDetailHeaderAdapter(getActivity()));
        //noinspection unchecked
        map.put(CouponInfo.class, new CouponAdapter(getActivity(), this, couponActInfo));
        return map;
    }

    @Override
    public void onCouponDetachGain(CouponInfo couponInfo, RequestCallback2 result) {
        if (checkLogin()) {
            UiUtils.showLoading((Context) getActivity());
            ManagerRegistry.get(CouponApi.class).getGameCouponDetach(
                    Integer.parseInt(couponInfo.getId()), new CouponGainCallback(this, this, result));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //领取优惠券
            case R.id.btn_start_random:
                // A guest account passes checkLogin but is sent to the login page instead of
                // claiming.
                if (checkLogin()) {
                    if (ManagerRegistry.get(UserService.class).isGuest()) {
                        NavigationUtil.getInstance().toLogin(getActivity(), true);
                    } else {
                        UiUtils.showLoading((Context) getActivity());
                        // Claims the whole activity by its actId; the result goes to
                        // CouponGainFragmentCallback.
                        ManagerRegistry.get(CouponApi.class).getGameCouponComposite(
                                couponActInfo.getActId(), new CouponGainFragmentCallback(this, this));
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the same in the start and end calls, so each visit is counted between
        // resume and pause.
        StatisticsUtil.onPageStart(getActivity(), "CouponDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), "CouponDetailFragment");
    }
}
