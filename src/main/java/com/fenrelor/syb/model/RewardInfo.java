/*
 * Read-only reward entry for a day number, giving an int reward style and a points value. Every
 * field carries Expose and has no setter, so only deserialization writes it.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardInfo {
	@SerializedName("dayNum")
	@Expose
	private int dayNum;
	
	@SerializedName("rewardStyle")
	@Expose
	private int rewardStyle;
	
	@SerializedName("rewardPoints")
	@Expose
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
