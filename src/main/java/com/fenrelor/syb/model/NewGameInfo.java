/*
 * One new-game entry: an int type, a GameInfo, and an ID read from the "newID" key into newGameId.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class NewGameInfo {

	@SerializedName("type")
	public int type;
	
	@SerializedName("gameInfo")
	public GameInfo gameInfo;
	
	@SerializedName("newID")
	public int newGameId;
}
