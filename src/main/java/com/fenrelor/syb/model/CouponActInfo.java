package com.fenrelor.syb.model;

import java.util.List;

import unnamed.ExposeField;
import unnamed.StringUtil;
import unnamed.awg;

/**
 * A coupon activity from the server. The int flags status, splitable and gainable read as true
 * only when equal to 1.
 */
public class CouponActInfo{
    @ExposeField
    @awg(a = "status")
    private int status;
    @ExposeField
    @awg(a = "splitable")
    private int splitable;
    @ExposeField
    @awg(a = "ruleId")
    private int ruleId;
    @ExposeField
    @awg(a = "actTitle")
    private String actTitle;
    @ExposeField
    @awg(a = "gameIds")
    private String gameIds;
    @ExposeField
    @awg(a = "activityUrl")
    private String activityUrl;
    @ExposeField
    @awg(a = "imageUrl")
    private String imageUrl;
    @ExposeField
    @awg(a = "thumbnailsUrl")
    private String thumbnailsUrl;
    /**
     * Amounts are kept as longs. getLimitAmountByString formats limitAmount through
     * StringUtil.formatAmount.
     */
    @ExposeField
    @awg(a = "amount")
    private long amount;
    @ExposeField
    @awg(a = "limitAmount")
    private long limitAmount;
    @ExposeField
    @awg(a = "actId")
    private int actId;
    @ExposeField
    @awg(a = "couponName")
    private String couponName;
    @ExposeField
    @awg(a = "summary")
    private String summary;
    @ExposeField
    @awg(a = "endTime")
    private long endTime;
    /**
     * From here down, fields carry awg names but no ExposeField annotation.
     */
    @awg(a = "startTime")
    private long startTime;
    @awg(a = "recLimitStartTime")
    private long recLimitStartTime;
    @awg(a = "recLimitEndTime")
    private long recLimitEndTime;

    @awg(a = "gainable")
    private int gainable;

    @awg(a = "title")
    private String title;

    @awg(a = "rechargepackageType")
    private int rechargepackageType;

    @awg(a = "multipleGame")
    private int multipleGame;
    @awg(a = "couponCount")
    private int couponCount;

    @awg(a = "couponDescribe")
    private String couponDescribe;

    @awg(a = "couponList")
    private List<CouponInfo> mCouponInfoList;

    @awg(a = "platform")
    private String platform;

    public String getPlatform()
    {
        return platform;
    }

    public boolean isH5()
    {
        // Null-safe and case-sensitive: only exactly "h5" counts.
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
     * Has no awg name and is set through setFirst.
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
     * Copies only actId, title, start and end time, splitable, gainable and platform. Every other
     * field keeps its current value. The flags pass through the boolean getters, so any source
     * value other than 1 becomes 0; for example, a splitable of 2 is copied as 0.
     */
    public void cloneData(CouponActInfo copyObj){
        actId  = copyObj.getActId();
        title  =  copyObj.getTitle();
        startTime  =  copyObj.getStartTime();
        endTime  = copyObj.getEndTime();
        splitable  =  copyObj.isSplitable() ? 1 : 0;
        gainable  =  copyObj.getGainable()?1 : 0;
        platform = copyObj.platform;
    }
}
