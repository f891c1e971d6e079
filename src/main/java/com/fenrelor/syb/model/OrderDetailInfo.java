/*
 * Pairs an order with its traded item, read from the "trade" and "inventory" keys. The fields are
 * package-private, and only the getters are public.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class OrderDetailInfo {
	@SerializedName("trade")
	OrderInfo mOrderInfo;
	@SerializedName("inventory")
	TradeGameInfo mTradeGameInfo;

	public TradeGameInfo getTradeGameInfo() {
		return mTradeGameInfo;
	}

	public OrderInfo getOrderInfo() {
		return mOrderInfo;
	}

}
