package com.fenrelor.syb.model;

import unnamed.Persisted;
import unnamed.JsonField;

/**
 * Read-only result mapped from JSON and persisted, with getters only.
 */
public class ScoreRegisterClickInfo {
	@JsonField("serialTimes")
	@Persisted
	private int serialTimes;
	
	@JsonField("signNum ")
	@Persisted
	private int signNum;
	
	@JsonField("rewardMessage")
	@Persisted
	private String rewardMessage;
	
	@JsonField("rewardStyle")
	@Persisted
	private int rewardStyle;

	/**
	 * An int, not a boolean. getIsSign passes the raw value through, so callers compare it
	 * themselves.
	 */
	@JsonField("isSign")
	@Persisted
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
