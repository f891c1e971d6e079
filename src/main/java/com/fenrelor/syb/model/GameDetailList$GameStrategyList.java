package com.fenrelor.syb.model;

import java.util.List;

/**
 * Wraps a strategy list reference without copying it. The no-arg constructor leaves the list null.
 */
public class GameDetailList$GameStrategyList {
	List<GameStrategyInfo> mGameStrategyList;

	public GameDetailList$GameStrategyList() {

	}

	public GameDetailList$GameStrategyList(List<GameStrategyInfo> gameStrategyList) {
		mGameStrategyList = gameStrategyList;
	}
}
