package com.fenrelor.syb.model;

import unnamed.JsonField;

public class NewGameInfo {

	@JsonField("type")
	public int type;
	
	@JsonField("gameInfo")
	public GameInfo gameInfo;
	
	/**
	 * The JSON key "newID" fills newGameId. type stays a raw int code.
	 */
	@JsonField("newID")
	public int newGameId;
}
