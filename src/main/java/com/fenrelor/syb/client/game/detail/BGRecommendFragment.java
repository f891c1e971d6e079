/*
 * Lazily loads games recommended for one game and shows them as a single row. requestData sends
 * the request to GameDataService, and the reply, tagged 307, arrives in onRequestSuccessOnUI. That
 * handler wraps the whole GameInfoList into one item for the recommendation adapter. Both
 * onListRefresh and clicks delivered to this fragment re-run requestData, and each onVisible
 * records a statistics event.
 */
package com.fenrelor.syb.client.game.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BookRecommendAdapter;
import unnamed.CompletionEnvelope;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.ListUtil;
import unnamed.StatisticsUtil;
import unnamed.BaseRecyclerAdapter;

public class BGRecommendFragment extends SimpleMultiTypeListFragment implements
		View.OnClickListener {

	private int gameId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		gameId = bundle.getInt("extra_game_id");
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setEmptyView("暂无推荐");
		startRefresh();
		requestData();
	}

	public void requestData() {
		ManagerRegistry.findManager(GameDataService.class).requestGameRecommend(gameId);
	}

	@Override
	public void onRequestSuccessOnUI(ResponseEnvelope cResult, int requestId) {
		super.onRequestSuccessOnUI(cResult, requestId);
		switch (requestId) {
		case 307:
			GameInfoList data = (GameInfoList) cResult.data;
			// A null payload or an empty game list leaves the fragment in its empty state.
			if (data == null || ListUtil.isEmpty(data.getGameInfoList())) {
				setDataListAndRefresh(null);
			} else {
				getDataList().clear();
				// The whole GameInfoList goes in as one item, so after the clear the list holds at
				// most one row.
				getDataList().add(data);
				onDataChanged();
			}
			break;
		}
	}

	@Override
	public void onRequestCompletedOnUI(CompletionEnvelope cPost, int requestId) {
		super.onRequestCompletedOnUI(cPost, requestId);
		switch (requestId) {
		case 307:
			// Refresh is switched off after completion, though onListRefresh and onClick can still
			// call requestData.
			setRefreshEnable(false);
			break;
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_dlist_layout;
	}

	@Override
	protected TTDataListView obtainTTDataList(View root) {
		TTDataListView dataList = (TTDataListView) root
				.findViewById(R.id.dataList);
		dataList.setBackgroundColor(Color.WHITE);
		return dataList;
	}

	@Override
	public void onListRefresh(List list) {
		requestData();
	}

	@Override
	protected boolean needLazyLoad() {
		return true;
	}

	@NonNull
	@Override
	protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
		LinkedHashMap<Class, BaseRecyclerAdapter> classProviders = new LinkedHashMap<>();
		// The fragment is passed to the adapter as its click listener, and its onClick re-requests
		// the data.
		classProviders.put(GameInfoList.class, new BookRecommendAdapter(this
				.getActivity(), this));
		return classProviders;
	}

	@Override
	public void onClick(View v) {
		requestData();
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// Runs on every onVisible call, so each time the page becomes visible another event is
		// recorded.
		checkStat();
	}

	private void checkStat() {
		StatisticsUtil.onEvent("click_bgame_tab_recomm");
	}
}
