package com.fenrelor.syb.model;

import java.util.List;

/**
 * Wraps a top-up list reference without copying it. The no-arg constructor leaves the list null.
 */
public class GameDetailList$GameTopUpList {
	List<GameTopUpInfo> mGameTopUpInfoList;

	public GameDetailList$GameTopUpList() {

	}

	public GameDetailList$GameTopUpList(List<GameTopUpInfo> gameTopUpInfoList) {
		mGameTopUpInfoList = gameTopUpInfoList;
	}

}
