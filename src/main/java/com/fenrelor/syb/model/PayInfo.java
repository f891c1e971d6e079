package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * What the pay center shows and pays: the order, the price and the wallet balance (both in yuan)
 * and the server time (epoch milliseconds) the coupon dates are checked against. payChannel is
 * the way the user picked and is never sent by the server.
 */
public class PayInfo {

    @SerializedName("orderNo")
    private String orderNo;

    @SerializedName("cliPrice")
    private double cliPrice;

    @SerializedName("gameId")
    private int gameId;

    @SerializedName("inventoryName")
    private String inventoryName;

    @SerializedName("type")
    private int type;

    @SerializedName("wallet")
    private double wallet;

    private long serverTime;

    private transient String payChannel;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getCliPrice() {
        return cliPrice;
    }

    public void setCliPrice(double cliPrice) {
        this.cliPrice = cliPrice;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    @Override
    public String toString() {
        return "PayInfo{orderNo=" + orderNo + ", cliPrice=" + cliPrice + ", gameId=" + gameId
                + ", inventoryName=" + inventoryName + ", type=" + type + ", wallet=" + wallet
                + ", serverTime=" + serverTime + "}";
    }
}
