package com.fenrelor.syb.model;

import unnamed.JsonField;

public class RecommendGameInfo {

	/**
	 * The JSON key "promoteID" fills promoteId. type stays a raw int code.
	 */
	@JsonField("promoteID")
	public int promoteId;
	
	@JsonField("type")
	public int type;
	
	@JsonField("gameInfo")
	public GameInfo gameInfo;
	
}
