/*
 * Bundles one traded item with its context. Gson fills the item from "inventory", its GameInfo, a
 * TradeUserInfo from "userStat", and a list of further TradeGameInfo entries from "other". The
 * main item and each list element share the TradeGameInfo type, so one mapping covers both.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProductDetailInfo {

	@SerializedName("inventory")
	private TradeGameInfo product;
	@SerializedName("gameInfo")
	private GameInfo gameInfo;
	@SerializedName("userStat")
	private TradeUserInfo userStat;
	@SerializedName("other")
	private List<TradeGameInfo> tradesOther;

	public TradeGameInfo getProduct() {
		return product;
	}

	public void setProduct(TradeGameInfo product) {
		this.product = product;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	public void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public TradeUserInfo getUserStat() {
		return userStat;
	}

	public void setUserStat(TradeUserInfo userStat) {
		this.userStat = userStat;
	}

	public List<TradeGameInfo> getTradesOther() {
		return tradesOther;
	}

	public void setTradesOther(List<TradeGameInfo> tradesOther) {
		this.tradesOther = tradesOther;
	}

}
