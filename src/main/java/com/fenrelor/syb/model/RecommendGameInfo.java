/*
 * One promoted game: a promote ID, an int type and its GameInfo, each read from the matching JSON
 * key.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class RecommendGameInfo {

	@SerializedName("promoteID")
	public int promoteId;
	
	@SerializedName("type")
	public int type;
	
	@SerializedName("gameInfo")
	public GameInfo gameInfo;
	
}
