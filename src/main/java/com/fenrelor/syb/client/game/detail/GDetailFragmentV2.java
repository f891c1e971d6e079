/*
 * Shows a game's detail page from the GameInfo passed in the arguments, without any network
 * request. chargeData builds the list as one GameInfo row plus, when that object is present, a
 * version row. onCreateViewLazy and onActivityResult both rebuild the list, and the style value
 * picks the list background and is handed to both row adapters. On visits after the first, a
 * statistics event is recorded when the page came from the book-game detail.
 */
package com.fenrelor.syb.client.game.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.GameVersionAdapter;
import unnamed.GameInfoAdapter;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.BaseRecyclerAdapter;

public class GDetailFragmentV2 extends SimpleMultiTypeListFragment {

	/**
	 * Read from the arguments but replaceable through setH5; it is passed to the version-row
	 * adapter when getClassProvider runs.
	 */
	private boolean isH5Game;
	private GameInfo gameInfo;
	/**
	 * A value of 1 gives a transparent list background; any other value gives white.
	 */
	private int gameStyle;
	private int gameStyleColor;
	/**
	 * Only the book-game detail source value makes checkStat record an event.
	 */
	private String fromWhere;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		isH5Game = bundle.getBoolean("extra_is_h5_game_type");
		gameInfo = (GameInfo) bundle.getSerializable("extra_game_info");
		gameStyle = bundle.getInt("extra_game_style");
		gameStyleColor = bundle.getInt("extra_game_style_color");
		fromWhere = bundle.getString("extra_from_where");
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		// Pull-to-refresh stays off because the page only shows data it was handed.
		setRefreshEnable(false);

		// 先用传入的 gameinfo 填充
		chargeData(gameInfo);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The arguments are read again before the rebuild; fromWhere is the only value not
		// re-read.
		Bundle bundle = getArguments();
		isH5Game = bundle.getBoolean("extra_is_h5_game_type");
		gameInfo = (GameInfo) bundle.getSerializable("extra_game_info");
		gameStyle = bundle.getInt("extra_game_style");
		gameStyleColor = bundle.getInt("extra_game_style_color");

		chargeData(gameInfo);
	}

	private void chargeData(GameInfo gameInfo) {
		// Because the list is cleared first, each call yields at most two rows: the GameInfo
		// (added even when null), then the version row.
		getDataList().clear();

		getDataList().add(gameInfo);
		// Checks the field rather than the parameter; at both call sites shown they are the same
		// object.
		if (this.gameInfo != null) {
			// A non-numeric or null update time leaves 0, so "abc" gives 0 while "1500" gives
			// 1500.
			long updateTime = 0;
			try {
				updateTime = Long.parseLong(this.gameInfo.getUpdateTime());
			} catch (NumberFormatException ex) {
				// ignore
			}
			getDataList().add(
					new GameDetailNewInfo.GameBase(this.gameInfo
							.getGameVersion(), updateTime, this.gameInfo
							.getGameSize(), this.gameInfo.isH5Game(),
							this.gameInfo.isAttentionGameType()));
		}

		onDataChanged();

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

		// Style 1 makes the list transparent; any other style makes it white.
		if (gameStyle == 1) {
			dataList.setBackgroundColor(Color.TRANSPARENT);
		} else
			dataList.setBackgroundColor(Color.WHITE);
		return dataList;
	}

	@Override
	public void onListRefresh(List list) {
	}

	@NonNull
	@Override
	protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
		LinkedHashMap<Class, BaseRecyclerAdapter> classProviders = new LinkedHashMap<>();
		// Two row types are registered: GameInfo for the header card and GameBase for the version
		// row built in chargeData.
		classProviders.put(GameInfo.class, new GameInfoAdapter(getActivity(),
				gameStyle, gameStyleColor, getDataListView().getRecyclerView(),
				fromWhere));
		classProviders.put(GameDetailNewInfo.GameBase.class,
				new GameVersionAdapter(gameStyle, isH5Game));
		return classProviders;
	}

	@Override
	protected boolean needLazyLoad() {
		return true;
	}

	public void setH5(boolean isH5Game) {
		this.isH5Game = isH5Game;
	}

	@Override
	protected void onVisibleNotFirst() {
		super.onVisibleNotFirst();
		checkStat();
	}

	private void checkStat() {
		// Needs both a game and a non-empty source, and only the book-game detail source counts.
		if (null != gameInfo && !StringUtil.isEmpty(fromWhere)) {
			if ("from_normal_book_game_detail"
					.equals(fromWhere)) {
				StatisticsUtil.onEvent("click_bgame_tab_detail");
			}
		}
	}

}
