package com.fenrelor.syb.model;

import unnamed.Persisted;
import unnamed.JsonField;

/**
 * One reward entry: day number, style code and points. All are ints, read-only here.
 */
public class RewardInfo {
	@JsonField("dayNum")
	@Persisted
	private int dayNum;
	
	@JsonField("rewardStyle")
	@Persisted
	private int rewardStyle;
	
	@JsonField("rewardPoints")
	@Persisted
	private int rewardPoints;

	public int getDayNum() {
		return dayNum;
	}
	
	public int getRewardStyle() {
		return rewardStyle;
	}
	
	public int getRewardPoints() {
		return rewardPoints;
	}
}
