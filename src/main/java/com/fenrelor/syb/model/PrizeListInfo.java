/*
 * Prize list response holding the user's points, the user's name and a list of PrizeInfo goods.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PrizeListInfo {
	/**
	 * The JSON key is "userPoints", but the field and its accessors use credits naming. The value
	 * is read as a long.
	 */
	@SerializedName("userPoints")
	private long userCredits;
	@SerializedName("userName")
	private String userName;
	@SerializedName("goodsList")
	private List<PrizeInfo> goodsList;

	public long getUserCredits() {
		return userCredits;
	}

	public void setUserCredits(long userCredits) {
		this.userCredits = userCredits;
	}

	public String getUserName() {
		return userName;
	}

	public List<PrizeInfo> getGoodsList() {
		return goodsList;
	}
}
