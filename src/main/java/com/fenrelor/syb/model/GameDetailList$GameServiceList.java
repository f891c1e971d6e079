package com.fenrelor.syb.model;

import java.util.List;

/**
 * Wraps a service list reference without copying it. The no-arg constructor leaves the list null.
 */
public class GameDetailList$GameServiceList {
	List<GameServiceInfo> mGameServiceInfoList;

	public GameDetailList$GameServiceList() {

	}

	public GameDetailList$GameServiceList(List<GameServiceInfo> gameServiceInfoList) {
		mGameServiceInfoList = gameServiceInfoList;
	}
}
