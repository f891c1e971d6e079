/*
 * Pairs a game bundle ID with its name, read from the "gameBundleId" and "gameName" keys.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class LocalGameData {

	@SerializedName("gameBundleId")
	public String bundleId;
	@SerializedName("gameName")
	public String appName;
}
