/*
 * Wraps one GameItemInfo under the "gameiteminfo" key. Code can build it directly through the
 * constructor, and Gson can fill the same field from JSON.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class NewGameAttentionInfo {
	
	@SerializedName("gameiteminfo")
	private GameItemInfo gameItemInfo;
	
	public NewGameAttentionInfo(GameItemInfo gameItemInfo){
		this.gameItemInfo = gameItemInfo; 
	}

	public GameItemInfo getGameItemInfo() {
		return gameItemInfo;
	}

	public void setGameItemInfo(GameItemInfo gameItemInfo) {
		this.gameItemInfo = gameItemInfo;
	}
}
