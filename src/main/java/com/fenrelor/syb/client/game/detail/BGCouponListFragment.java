/*
 * Shows a titled list of coupons for one game. onCreate reads the game id and name from the
 * arguments. onActivityCreated sets the empty text, starts the refresh indicator and asks the
 * coupon manager for the list, passing a callback built around this fragment. Each CouponActInfo
 * row is drawn by the adapter registered in getClassProvider, and a back press drops the exit
 * animation.
 */
package com.fenrelor.syb.client.game.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import junit.framework.Assert;

import unnamed.BackPressInterceptor;
import unnamed.TextToolbarMenu;
import unnamed.CouponListCallback;
import unnamed.DetailCouponAdapter;
import unnamed.ManagerRegistry;
import unnamed.CouponApi;
import unnamed.UiUtils;
import unnamed.BaseRecyclerAdapter;

public class BGCouponListFragment extends
		SimpleMultiTypeListFragment<TextToolbarMenu> implements
		BackPressInterceptor {

	private int gameId;
	private String gameName;
	public List<CouponActInfo> couponList;

	@Override
	protected TextToolbarMenu createToolBar(FragmentActivity activity) {
		return new TextToolbarMenu(activity);
	}

	@Override
	protected void configTitleBar(TextToolbarMenu toolbarMenu) {
		super.configTitleBar(toolbarMenu);
		// Without a name the title is the bare coupon label; with a name X it becomes "X优惠券".
		toolbarMenu.setTitle(gameName == null ? "优惠券" : gameName + "优惠券");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// A missing id key falls back to 0, the value the assertion below is written against.
		gameId = bundle.getInt("extra_game_id", 0);
		gameName = bundle.getString("extra_game_name");
		Assert.assertNotSame(gameId, 0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyView("暂无优惠券");
		// The indicator is started before the request so it is already showing while the coupon
		// list loads.
		startRefresh();
		requestData();
	}

	private void requestData() {
		// Sends both the id and the name, and builds the callback with this fragment for both of
		// its arguments.
		ManagerRegistry.findManager(CouponApi.class).requestBGameCouponList(gameId, gameName,
				new CouponListCallback(this, this));
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_dlist_layout;
	}

	@Override
	protected TTDataListView obtainTTDataList(View root) {
		TTDataListView listView = (TTDataListView) root
				.findViewById(R.id.dataList);
		// Paddings are scaled from dp to pixels; with clip-to-padding off, rows scroll through the
		// 25 dp top gap instead of being cut at its edge.
		int horPaddingPx = UiUtils.densityScale(getContext(), 5.0F);
		int topPaddingPx = UiUtils.densityScale(getContext(), 25.0F);
		listView.getRecyclerView().setClipToPadding(false);
		listView.getRecyclerView().setPadding(horPaddingPx, topPaddingPx,
				horPaddingPx, 0);
		return listView;
	}

	/**
	 * Empty, so a pull-to-refresh issues no new request; the list is loaded once, when the
	 * activity is created.
	 */
	@Override
	public void onListRefresh(List list) {
	}

	@NonNull
	@Override
	protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
		LinkedHashMap<Class, BaseRecyclerAdapter> classProviders = new LinkedHashMap<>();
		classProviders.put(CouponActInfo.class, new DetailCouponAdapter(this, (byte) 0));
		return classProviders;
	}

	@Override
	public boolean onBackPressed(Activity activity) {
		// Passing 0, 0 removes the transition animation, and false is returned so the press is not
		// marked as handled here.
		activity.overridePendingTransition(0, 0);
		return false;
	}
}
