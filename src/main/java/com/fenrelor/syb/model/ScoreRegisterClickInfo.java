/*
 * Read-only result holding serialTimes, signNum, rewardMessage, rewardStyle and isSign. Gson fills
 * each field from its SerializedName key, and the values are exposed only through getters.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreRegisterClickInfo {
	@SerializedName("serialTimes")
	@Expose
	private int serialTimes;
	
	@SerializedName("signNum ")
	@Expose
	private int signNum;
	
	@SerializedName("rewardMessage")
	@Expose
	private String rewardMessage;
	
	@SerializedName("rewardStyle")
	@Expose
	private int rewardStyle;

	/**
	 * isSign is an int, not a boolean, so callers must compare it as a number.
	 */
	@SerializedName("isSign")
	@Expose
	private int isSign;

	public int getSerialTimes() {
		return serialTimes;
	}
	
	public int getSignNum() {
		return signNum;
	}
	
	public int getIsSign() {
		return isSign;
	}
	
	public String getRewardMessage() {
		return rewardMessage;
	}
	
	public int getRewardStyle() {
		return rewardStyle;
	}
}
