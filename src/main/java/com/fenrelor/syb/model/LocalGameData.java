package com.fenrelor.syb.model;

import unnamed.JsonField;

/**
 * Public fields. bundleId comes from "gameBundleId" and appName from "gameName".
 */
public class LocalGameData {

	@JsonField("gameBundleId")
	public String bundleId;
	@JsonField("gameName")
	public String appName;
}
