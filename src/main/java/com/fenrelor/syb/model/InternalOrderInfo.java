package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the SDK order request: the game's order id echoed back, the payment page and the URL
 * that gives the pay info for the pay center.
 */
public class InternalOrderInfo {

    @SerializedName("cpOrderID")
    private String cpOrderID;

    @SerializedName("payUrl")
    private String payUrl;

    @SerializedName("orderInfoUrl")
    private String orderInfoUrl;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getOrderInfoUrl() {
        return orderInfoUrl;
    }
}
