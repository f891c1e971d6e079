package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * A trade order: who buys which inventory from whom, and what is to be paid. Amounts are in fen
 * (1/100 yuan).
 */
public class OrderInfo {

    @SerializedName("orderID")
    private String orderID;

    @SerializedName("inventoryID")
    private int inventoryID;

    @SerializedName("gameID")
    private int gameID;

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("userID")
    private int userID;

    @SerializedName("userName")
    private String userName;

    @SerializedName("sellerID")
    private int sellerID;

    @SerializedName("sellerName")
    private String sellerName;

    @SerializedName("childUserID")
    private int childUserID;

    @SerializedName("childUserName")
    private String childUserName;

    @SerializedName("amountToPay")
    private long amountToPay;

    @SerializedName("fee")
    private long fee;

    @SerializedName("feeRate")
    private double feeRate;

    /**
     * Epoch milliseconds as text; "0" or empty while the order is unpaid.
     */
    @SerializedName("payTime")
    private String payTime;

    /**
     * The same values /trade/result answers: 1 in progress, 2 done, 3 failed.
     */
    @SerializedName("status")
    private int status;

    public String getOrderID() {
        return orderID;
    }

    public int getInventoryID() {
        return inventoryID;
    }

    public int getGameID() {
        return gameID;
    }

    public String getGameName() {
        return gameName;
    }

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public int getSellerID() {
        return sellerID;
    }

    public String getSellerName() {
        return sellerName;
    }

    public int getChildUserID() {
        return childUserID;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public long getAmountToPay() {
        return amountToPay;
    }

    public long getFee() {
        return fee;
    }

    public double getFeeRate() {
        return feeRate;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * Any status other than 1 to 3 yields an empty string.
     */
    public String getStatusFriendly() {
        if (status == 1)
            return "交易中";
        if (status == 2)
            return "交易成功";
        if (status == 3)
            return "交易失败";
        return "";
    }
}
