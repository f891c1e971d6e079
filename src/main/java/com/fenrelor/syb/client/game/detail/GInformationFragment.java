/*
 * Lazily loads one game's information and shows it as a single card drawn by GameInfoCardAdapter.
 * The arguments give the style, colors, name, id and source, and setters can later replace the
 * name, style and id. onCreateViewLazy starts the refresh indicator and sends the request. The
 * reply, tagged 303, replaces the list with the whole GInformationInfo, and the completion turns
 * refresh off. A statistics event is recorded on each onVisible call when the page came from the
 * book-game detail.
 */
package com.fenrelor.syb.client.game.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.GameInfoCardAdapter;
import unnamed.CompletionEnvelope;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.StatisticsUtil;
import unnamed.BaseRecyclerAdapter;

public class GInformationFragment extends SimpleMultiTypeListFragment {
	private int gameStyle;
	private int styleColor;
	private int darkStyleColor;
	/**
	 * Settable through setGameName and read when the card adapter is built in getClassProvider.
	 */
	String gameName;
	private String fromWhere;

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	/**
	 * Settable through setGameId; whatever value it holds when requestData runs is the one sent.
	 */
	private int gameId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		gameStyle = bundle.getInt("extra_game_style");
		styleColor = bundle.getInt("extra_game_style_color");
		darkStyleColor = bundle.getInt("extra_game_style_dark_color");
		gameName = bundle.getString("extra_game_name");
		gameId = bundle.getInt("extra_game_id");
		fromWhere = bundle.getString("extra_from_where");
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setEmptyView("暂无资讯");
		startRefresh();
		requestData();
	}

	public void requestData() {
		ManagerRegistry.findManager(GameDataService.class).requestGameInformation(gameId);
	}

	@Override
	public void onRequestSuccessOnUI(ResponseEnvelope cResult, int requestId) {
		super.onRequestSuccessOnUI(cResult, requestId);
		switch (requestId) {
		case 303:
			// The payload is added as is, even when null or empty, so after any reply the list
			// holds exactly one item.
			GInformationInfo data = (GInformationInfo) cResult.data;
			notifyRefreshFinish();
			getDataList().clear();
			getDataList().add(data);
			onDataChanged();
			break;
		}
	}

	@Override
	public void onRequestCompletedOnUI(CompletionEnvelope cPost, int requestId) {
		super.onRequestCompletedOnUI(cPost, requestId);
		switch (requestId) {
		case 303:
			// Refresh is switched off once the request completes; onListRefresh does nothing
			// anyway.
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
		dataList.getRecyclerView().setNestHVComfortEnable(false);

		// Style 1 leaves the list transparent; any other style gives white.
		if (gameStyle == 1) {
			dataList.setBackgroundColor(Color.TRANSPARENT);
		} else
			dataList.setBackgroundColor(Color.WHITE);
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
		// The card adapter takes the name, the style and both colors as they stand when this map
		// is built.
		classProviders.put(GInformationInfo.class, new GameInfoCardAdapter(
				getActivity(), gameName, gameStyle, styleColor, darkStyleColor));
		return classProviders;
	}

	/**
	 * The setters only change the fields; they neither re-request nor rebuild the adapter.
	 */
	public void setGameStyle(int gameStyle) {
		this.gameStyle = gameStyle;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		checkStat();
	}

	private void checkStat() {
		// The constant comes first, so a null fromWhere simply gives false.
		if ("from_normal_book_game_detail".equals(fromWhere)) {
			StatisticsUtil.onEvent("click_bgame_tab_information");
		}
	}
}
