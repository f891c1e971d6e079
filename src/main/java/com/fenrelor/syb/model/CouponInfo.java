/*
 * Holds one coupon as read from JSON by Gson, each field bound to the key named in its
 * @SerializedName, and exposes it through getters. Two pieces of state can change after parsing:
 * the gained flag, kept as the int gainable, and showDetail, which has no annotation and is set by
 * callers. isH5 derives a boolean from the platform string.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponInfo {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("gameIds")
    private String gameIds;
    @Expose
    @SerializedName("gameNames")
    private String gameNames;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("detail")
    private String detail;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("amount")
    private long amount;
    @Expose
    @SerializedName("limitAmount")
    private long limitAmount;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("effectiveDate")
    private long effectiveDate;
    @Expose
    @SerializedName("expiryDate")
    private long expiryDate;
    @Expose
    @SerializedName("spendingTime")
    private long spendingTime;
    @Expose
    @SerializedName("comment")
    private String comment;
    @SerializedName("gainable")
    private int gainable;

    @SerializedName("ctime")
    private long ctime;

    public long getCtime() {
        return ctime;
    }

    @SerializedName("platform")
    private String platform;

    public String getPlatform() {
        return platform;
    }

    /**
     * Matches exactly "h5", case-sensitive; a null or absent platform gives false.
     */
    public boolean isH5() {
        return platform != null && platform.equals("h5");
    }

    /**
     * Client-side state that starts false and changes only through setShowDetail.
     */
    private boolean showDetail;

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    /**
     * Only the value 1 counts as gained; 0 or any other number, such as 2, returns false.
     */
    public boolean isGained() {
        return gainable == 1;
    }

    /**
     * Writes 1 or 0 so that isGained reads back the same boolean.
     */
    public void setGained(boolean gained) {
        gainable = gained ? 1 : 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGameIds() {
        return gameIds;
    }

    public String getGameNames() {
        return gameNames;
    }

    public String getSummary() {
        return summary;
    }

    public String getDetail() {
        return detail;
    }

    public String getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }

    public long getLimitAmount() {
        return limitAmount;
    }

    public String getStatus() {
        return status;
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public long getSpendingTime() {
        return spendingTime;
    }

    public String getComment() {
        return comment;
    }
}
