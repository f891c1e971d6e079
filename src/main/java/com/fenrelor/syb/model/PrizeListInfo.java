package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonField;

public class PrizeListInfo {
	/**
	 * Filled from the JSON key "userPoints". The field and its accessors use the name credits.
	 */
	@JsonField("userPoints")
	private long userCredits;
	@JsonField("userName")
	private String userName;
	/**
	 * Has a getter but no setter, so only JSON mapping fills it.
	 */
	@JsonField("goodsList")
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
