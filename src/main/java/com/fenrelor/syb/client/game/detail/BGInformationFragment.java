/*
 * Lazily loads one game's information items and shows them as one flat list, notices first and
 * then messages. onCreateViewLazy installs a white, centered empty-state view, starts the refresh
 * indicator and asks GameDataService for the data. The reply comes back through
 * onRequestSuccessOnUI and onRequestCompletedOnUI, both matched by request id 303. Rows are drawn
 * by the adapter registered for GameStrategyInfo.
 */
package com.fenrelor.syb.client.game.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BgStrategyAdapter;
import unnamed.CompletionEnvelope;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.ListUtil;
import unnamed.BaseRecyclerAdapter;

public class BGInformationFragment extends SimpleMultiTypeListFragment {
	/**
	 * Read from the arguments; a missing key gives 0.
	 */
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
		// A custom TextView is used instead of the plain string form, so the empty state gets a
		// white background and centered text.
		TextView tmp = new TextView(getContext());
		tmp.setText("暂无资讯");
		tmp.setGravity(Gravity.CENTER);
		tmp.setBackgroundColor(Color.WHITE);
		setEmptyView(tmp, false);
		startRefresh();
		requestData();
	}

	private void requestData() {
		// Only sends the request; the results arrive in the callbacks below, which pick them out
		// by request id 303.
		ManagerRegistry.findManager(GameDataService.class).requestGameInformation(gameId);
	}

	@Override
	public void onRequestSuccessOnUI(ResponseEnvelope cResult, int requestId) {
		super.onRequestSuccessOnUI(cResult, requestId);
		switch (requestId) {
		case 303:
			GInformationInfo data = (GInformationInfo) cResult.data;
			// The indicator is stopped for every reply, before the payload is even checked.
			notifyRefreshFinish();
			// A null payload, or one whose two lists are both empty, resets the list through the
			// null case.
			if (data == null
					|| (ListUtil.isEmpty(data.getMeterialNoticeList())
					&& ListUtil.isEmpty(data.getMeterialMsgList()))) {
				setDataListAndRefresh(null);
			} else {
				// Old rows are cleared before appending, so a repeated reply replaces the list
				// rather than growing it; for example, 2 notices and 3 messages give 5 rows, with
				// the notices first.
				getDataList().clear();
				if (!ListUtil.isEmpty(data.getMeterialNoticeList())) {
					getDataList().addAll(data.getMeterialNoticeList());
				}
				if (!ListUtil.isEmpty(data.getMeterialMsgList())) {
					getDataList().addAll(data.getMeterialMsgList());
				}
				onDataChanged();
			}
			break;
		}
	}

	@Override
	public void onRequestCompletedOnUI(CompletionEnvelope cPost, int requestId) {
		super.onRequestCompletedOnUI(cPost, requestId);
		switch (requestId) {
		case 303:
			// Pull-to-refresh is switched off once the request completes, so the data is fetched a
			// single time.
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
		return dataList;
	}

	@Override
	public void onListRefresh(List list) {
	}

	@Override
	protected boolean needLazyLoad() {
		return true;
	}

	@NonNull
	@Override
	protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
		LinkedHashMap<Class, BaseRecyclerAdapter> classProviders = new LinkedHashMap<>();
		classProviders.put(GameStrategyInfo.class, new BgStrategyAdapter(this, (byte) 0));
		return classProviders;
	}
}
