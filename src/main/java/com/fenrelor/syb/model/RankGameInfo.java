/*
 * Same shape as NewGameAttentionInfo: one GameItemInfo under "gameiteminfo", set either through
 * the constructor or by Gson, with a getter and a setter.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class RankGameInfo {
	
	@SerializedName("gameiteminfo")
	private GameItemInfo gameItemInfo;

	public RankGameInfo(GameItemInfo gameItemInfo){
		this.gameItemInfo = gameItemInfo; 
	}

	public GameItemInfo getGameItemInfo() {
		return gameItemInfo;
	}

	public void setGameItemInfo(GameItemInfo gameItemInfo) {
		this.gameItemInfo = gameItemInfo;
	}
}
