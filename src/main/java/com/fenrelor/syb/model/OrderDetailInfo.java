package com.fenrelor.syb.model;

import unnamed.JsonField;

/**
 * "trade" maps to the order and "inventory" to the traded game. Fields are package-private and
 * have getters only.
 */
public class OrderDetailInfo {
	@JsonField("trade")
	OrderInfo mOrderInfo;
	@JsonField("inventory")
	TradeGameInfo mTradeGameInfo;

	public TradeGameInfo getTradeGameInfo() {
		return mTradeGameInfo;
	}

	public OrderInfo getOrderInfo() {
		return mOrderInfo;
	}

}
