package com.fenrelor.syb.model;

import java.util.List;

/**
 * Wraps a gift package list reference without copying it. The no-arg constructor leaves the list
 * null.
 */
public class GameDetailList$GamePkgList {

	List<GiftPkgInfo> mGamePkgList;

	public GameDetailList$GamePkgList() {

	}

	public GameDetailList$GamePkgList(List<GiftPkgInfo> gamePkgList) {
		mGamePkgList = gamePkgList;
	}

}
