/*
 * Holds a trade user's profile and counts as read from JSON by Gson, with each field bound to the
 * key named in its SerializedName annotation. Fields are plain mutable values behind getters and
 * setters with no checks, so counts and the ID keep whatever the JSON or a caller supplies,
 * negatives included. A key absent from the JSON leaves its field at the Java default, zero for
 * the numbers and null for phone and userName.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class TradeUserInfo {

    @SerializedName("forSaleCount")
    private int forSaleCount;

    @SerializedName("hasSoldCount")
    private int hasSoldCount;

    @SerializedName("obtainedCount")
    private int obtainedCount;

    @SerializedName("phone")
    private String phone;

    /**
     * Held as a long, unlike the int counts and userID, so values beyond int range fit.
     */
    @SerializedName("sellerCreateTime")
    private long sellerCreateTime;

    @SerializedName("userID")
    private int userID;

    @SerializedName("userName")
    private String userName;

    public int getForSaleCount() {
        return forSaleCount;
    }

    public void setForSaleCount(int forSaleCount) {
        this.forSaleCount = forSaleCount;
    }

    public int getHasSoldCount() {
        return hasSoldCount;
    }

    public void setHasSoldCount(int hasSoldCount) {
        this.hasSoldCount = hasSoldCount;
    }

    public int getObtainedCount() {
        return obtainedCount;
    }

    public void setObtainedCount(int obtainedCount) {
        this.obtainedCount = obtainedCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getSellerCreateTime() {
        return sellerCreateTime;
    }

    public void setSellerCreateTime(long sellerCreateTime) {
        this.sellerCreateTime = sellerCreateTime;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
