/*
 * Gson model of a coupon activity. Integer flags are exposed as booleans with 1 meaning true,
 * limitAmount is offered both raw and formatted by StringUtil, isH5 tests the platform field, and
 * cloneData copies a subset of fields from another instance. isFirst is a local flag with no JSON
 * name.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import unnamed.StringUtil;

public class CouponActInfo{
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("splitable")
    private int splitable;
    @Expose
    @SerializedName("ruleId")
    private int ruleId;
    @Expose
    @SerializedName("actTitle")
    private String actTitle;
    @Expose
    @SerializedName("gameIds")
    private String gameIds;
    @Expose
    @SerializedName("activityUrl")
    private String activityUrl;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("thumbnailsUrl")
    private String thumbnailsUrl;
    /**
     * amount and limitAmount are whole-number longs; limitAmount is also turned into text by
     * getLimitAmountByString.
     */
    @Expose
    @SerializedName("amount")
    private long amount;
    @Expose
    @SerializedName("limitAmount")
    private long limitAmount;
    @Expose
    @SerializedName("actId")
    private int actId;
    @Expose
    @SerializedName("couponName")
    private String couponName;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("endTime")
    private long endTime;
    /**
     * From here down, fields carry SerializedName names but no Expose annotation.
     */
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("recLimitStartTime")
    private long recLimitStartTime;
    @SerializedName("recLimitEndTime")
    private long recLimitEndTime;

    /**
     * getGainable reads only 1 as true, so 0 or 2 give false.
     */
    @SerializedName("gainable")
    private int gainable;

    @SerializedName("title")
    private String title;

    @SerializedName("rechargepackageType")
    private int rechargepackageType;

    @SerializedName("multipleGame")
    private int multipleGame;
    @SerializedName("couponCount")
    private int couponCount;

    @SerializedName("couponDescribe")
    private String couponDescribe;

    /**
     * Has a getter but no setter, and is null when couponList is absent from the JSON.
     */
    @SerializedName("couponList")
    private List<CouponInfo> mCouponInfoList;

    @SerializedName("platform")
    private String platform;

    public String getPlatform()
    {
        return platform;
    }

    public boolean isH5()
    {
        // Compares case-sensitively, so "h5" gives true, while "H5" or a null platform give false.
        return platform != null && platform.equals("h5");
    }

    public int getRechargepackageType() {
        return rechargepackageType;
    }

    public void setRechargepackageType(int rechargepackageType) {
        this.rechargepackageType = rechargepackageType;
    }

    public long getRecLimitStartTime() {
        return recLimitStartTime;
    }

    public void setRecLimitStartTime(long recLimitStartTime) {
        this.recLimitStartTime = recLimitStartTime;
    }

    public long getRecLimitEndTime() {
        return recLimitEndTime;
    }

    public void setRecLimitEndTime(long recLimitEndTime) {
        this.recLimitEndTime = recLimitEndTime;
    }

    public List<CouponInfo> getCouponInfoList() {
        return mCouponInfoList;
    }

    public boolean getGainable() {
        return 1 == gainable;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getMultipleGame() {
        return multipleGame;
    }

    public String getTitle()
    {
        return title;
    }

    public String getCouponDescribe() {
        return couponDescribe;
    }

    /**
     * Has no SerializedName name and is set through setFirst.
     */
    private boolean isFirst;


    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean isTop) {
        this.isFirst = isTop;
    }

    public String getGameIds() {
        return gameIds;
    }
    public String getActTitle() {
        return actTitle;
    }
    public String getCouponName() {
        return couponName;
    }
    public String getSummary() {
        return summary;
    }
    public long getEndTime() {
        return endTime;
    }
    public int getRuleId() {
        return ruleId;
    }
    public boolean isSplitable() {
        return 1 == splitable;
    }
    public long getAmount() {
        return amount;
    }
    /**
     * Same stored value that getLimitAmountByString formats, returned unformatted.
     */
    public long getLimitAmountByLong() {
        return limitAmount;
    }
    public String getLimitAmountByString() {
        return StringUtil.formatAmount(limitAmount);
    }
    public int getActId() {
        return actId;
    }
    
    public void setActId(int actId) {
        this.actId = actId;
    }
    public boolean isGained() {
        return status == 1;
    }
    public void setGained(boolean gained) {
        this.status = gained ? 1 : 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public String getActivityUrl() {
        return activityUrl;
    }
    public void setActivityUrl(String url) {
        activityUrl = url;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }
    public void setThumbnailsUrl(String url) {
        thumbnailsUrl = url;
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    /**
     * Copies only actId, title, startTime, endTime, splitable, gainable and platform; every other
     * field keeps its current value. The two flags pass through their boolean getters, so a source
     * splitable of 2 arrives here as 0.
     */
    public void cloneData(CouponActInfo copyObj){
        actId  = copyObj.getActId();
        title  =  copyObj.getTitle();
        startTime  =  copyObj.getStartTime();
        endTime  = copyObj.getEndTime();
        splitable  =  copyObj.isSplitable() ? 1 : 0;
        gainable  =  copyObj.getGainable()?1 : 0;
        // Read straight from the field, giving the same value getPlatform would return.
        platform = copyObj.platform;
    }
}
