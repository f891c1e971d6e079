/*
 * Lists MyPlay entries fetched page by page through TradeService.requestMyPlayedGame, in one of
 * two modes taken from the "toWhere" argument. In mode 1 the screen shows a cancel menu item and a
 * rules dialog with a countdown, and both that menu item and the back key ask for confirmation
 * before finishing the activity. In mode 2 the screen has only a title and leaves back handling to
 * the activity. Requests are never blocked: each one records its page in requestedIndex, and
 * replies whose startIndex differs are ignored. pageIndex advances only on accepted successes, and
 * updateData either replaces the list or appends to it.
 */
package com.fenrelor.syb.client.trade;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeInfo.MyPlay;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.StatisticsUtil;
import unnamed.BaseRecyclerAdapter;
import unnamed.BackPressInterceptor;
import unnamed.CountDownDialogBuilder;
import unnamed.DialogFactory;
import unnamed.DialogParams;
import unnamed.DismissDialogListener;
import unnamed.EmptyToolbarMenu;
import unnamed.FinishActivityListener;
import unnamed.MenuItem;
import unnamed.MyPlayListAdapter;
import unnamed.MyPlayedGameSpacingDecoration;
import unnamed.RequestParams;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.FailureEnvelope;
import unnamed.TradeService;

public class MyPlayedGameListFragment extends SimpleMultiTypeListFragment<EmptyToolbarMenu> implements
		BackPressInterceptor {
	/**
	 * Page sent with the next request; refresh resets it to 0, and each accepted success advances
	 * it by one.
	 */
	private int pageIndex = 0;
	/**
	 * Read from the "toWhere" argument; onCreate allows only 1 or 2, and the value picks the
	 * title, adapter mode and back-press behaviour.
	 */
	private int gameListType;
	/**
	 * Mode of the most recent request, overwritten by each call; replies from earlier requests are
	 * filtered out before it is read.
	 */
	private boolean loadMore;
	/** startIndex of the latest request; a reply for another page belongs to a replaced request. */
	private int requestedIndex;
	/**
	 * Assigned in obtainTTDataList and read in onViewCreated after super.onViewCreated to set the
	 * layout manager.
	 */
	private TTDataListView playedGameListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bundle.getInt returns 0 for a missing key, so a fragment created without "toWhere"
		// throws here.
		gameListType = getArguments().getInt("toWhere");
		if (gameListType == 0) {
			throw new IllegalArgumentException("MyPlayedGameListFragment：请带入正确类型参数");
		}
		// Rejects any value outside 1 to 2, such as 3 or -1.
		if ((gameListType <= 0) || (gameListType > 2)) {
			throw new IllegalArgumentException("MyPlayedGameListFragment：请带入正确类型参数");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		playedGameListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyView("暂无玩过游戏", true);
		// Load more is enabled before the first page arrives; the end of the data is signalled
		// later by loadMoreEnd(true).
		openLoadMore();
		startRefresh();
		requestData(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page statistics start here and end in onPause under the same myTag.
		StatisticsUtil.onPageStart(getActivity(), myTag);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatisticsUtil.onPageEnd(getActivity(), myTag);
	}

	@Override
	protected EmptyToolbarMenu createToolBar(FragmentActivity activity) {
		return new EmptyToolbarMenu(activity);
	}

	@Override
	protected void configTitleBar(EmptyToolbarMenu titleBar) {
		super.configTitleBar(titleBar);
		switch (gameListType) {
		case 1:
			titleBar.setTitle("选择要卖出的小号");
			// Mode 1 removes the navigation icon, so leaving goes through the menu item or the
			// back key, and both show the confirmation.
			titleBar.clearNavigationIcon();
			titleBar.showItemTitle("取消发布");
			// Html.fromHtml parses the resource's markup, and toString keeps only the plain text
			// for the dialog subtitle.
			String text = Html.fromHtml(getString(R.string.explain_for_changanjiaoyi_myxiaohao)).toString();
			DialogParams params = DialogFactory.createParams(getActivity());
			params.title = "交易细则";
			params.subtitle = text;
			// The countdown is 10 * 1000 ms, which is 10,000 ms.
			params.countTime = 10*1000l;
			params.countDownListener = null;
			new CountDownDialogBuilder(params).setPositiveButton("我知道了", new DismissDialogListener(this)).getDialogFragment();
			break;
		case 2:
			titleBar.setTitle("全部游戏");
			break;
		}
		titleBar.setTitleGravity(Gravity.CENTER);
	}

	@Override
	public void onMenuItemClick(int position, MenuItem item, View view) {
		super.onMenuItemClick(position, item, view);
		// Every menu item click, after the base handling, opens the exit confirmation.
		confirmExit();
	}

	private void confirmExit() {
		// The positive button finishes the activity through FinishActivityListener.
		DialogFactory.createMessageDialog(getActivity(), "确定取消发布吗？").setPositiveButton("确定", new
				FinishActivityListener(this)).getDialogFragment();
	}

	/**
	 * Overlapping calls can overwrite loadMore before an earlier response arrives, so replies to
	 * requests that a later one replaced are skipped.
	 */
	public void requestData(boolean loadMore) {
		this.loadMore = loadMore;
		// Records the page being asked for, so isForLatestRequest can match the reply to the most
		// recent request.
		requestedIndex = pageIndex;
		ManagerRegistry.findManager(TradeService.class).requestMyPlayedGame(getContext(), pageIndex);
	}

	@Override
	public void onRequestSuccessOnUI(ResponseEnvelope data, int requestCode) {
		super.onRequestSuccessOnUI(data, requestCode);
		switch (requestCode) {
		case 44:
			// Example: a load-more for page 2 is pending when a refresh sends page 0, so
			// requestedIndex is 0, and the page-2 reply carrying startIndex "2" is skipped without
			// touching pageIndex.
			if (!isForLatestRequest(data.request)) {
				break;
			}
			// Advanced only for replies to the latest request, so skipped replies never move the
			// paging.
			pageIndex++;
			notifyRefreshFinish();
			List<MyPlay> responseData = (List<MyPlay>) data.data;
			updateData(loadMore, responseData);
			break;
		}
	}

	@Override
	public void onRequestFailureOnUI(FailureEnvelope data, int requestCode) {
		super.onRequestFailureOnUI(data, requestCode);
		switch (requestCode) {
		case 44:
			if (!isForLatestRequest(data.request)) {
				break;
			}
			// Only a load-more failure is shown on the list; a failed refresh leaves the current
			// rows in place.
			if (loadMore) {
				loadMoreFail();
			}
			break;
		}
	}

	private boolean isForLatestRequest(RequestParams request) {
		// A reply with no request attached counts as current; otherwise requestedIndex is compared
		// as text with the startIndex parameter, so 3 matches "3".
		return request == null || String.valueOf(requestedIndex).equals(request.getParams().get("startIndex"));
	}

	private void updateData(boolean loadMore, List<MyPlay> responseData) {
		if (loadMore) {
			// A non-empty page is appended; a null or empty one ends load more with
			// loadMoreEnd(true).
			if (responseData != null && !responseData.isEmpty()) {
				getDataList().addAll(responseData);
				onDataChanged();
				loadMoreCompleted();
			} else {
				loadMoreEnd(true);
			}
		} else {
			// A first load or refresh replaces the whole list with the reply, including an empty
			// one.
			setDataListAndRefresh(responseData);
		}
	}

	@Override
	protected boolean hasTitleBarDivider() {
		return false;
	}

	@Override
	protected void onListLoadMore(List dataList) {
		requestData(true);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_simple_list;
	}

	@NonNull
	@Override
	protected TTDataListView obtainTTDataList(View root) {
		playedGameListView = (TTDataListView) root.findViewById(R.id.simple_list);
		// The spacing decoration is added once, when the list view is first obtained.
		playedGameListView.getRecyclerView().addItemDecoration(new MyPlayedGameSpacingDecoration(this));
		return playedGameListView;
	}

	@Override
	public void onListRefresh(List dataList) {
		// There is no in-flight guard; a reply from the request this one replaces is dropped by
		// isForLatestRequest.
		pageIndex = 0;
		requestData(false);
	}

	@NonNull
	@Override
	protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
		LinkedHashMap<Class, BaseRecyclerAdapter> providers = new LinkedHashMap<>();
		// The adapter receives gameListType, so its rows follow the same mode as the screen.
		providers.put(MyPlay.class, new MyPlayListAdapter(getContext(), gameListType));
		return providers;
	}

	@Override
	public boolean onBackPressed(Activity backPressedActivity) {
		// Mode 1 consumes the back press and asks for confirmation; mode 2 and any other value
		// return false, so default back handling runs.
		boolean handleEvent = true;
		switch (gameListType) {
		case 1:
			confirmExit();
			break;
		case 2:
		default:
			handleEvent = false;
			break;
		}
		return handleEvent;
	}

}
