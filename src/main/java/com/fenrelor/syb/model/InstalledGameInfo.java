/*
 * Wraps a list of GameDownloadInfo entries. The setter stores the caller's list reference as
 * given, and the getter hands back that same reference.
 */
package com.fenrelor.syb.model;

import java.util.List;

public class InstalledGameInfo {
	List<GameDownloadInfo> gameList;

	public void setGameList(List gameDownloadInfoList) {
		gameList =gameDownloadInfoList;
	}
	
	public List<GameDownloadInfo> getGameList(){
		return gameList;
	}
}
