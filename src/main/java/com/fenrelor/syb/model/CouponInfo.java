package com.fenrelor.syb.model;

import unnamed.awe;
import unnamed.awg;

/**
 * A single coupon. In this class, isGained and setGained work on gainable.
 */
public class CouponInfo {
    @awe
    @awg(a = "id")
    private String id;
    @awe
    @awg(a = "name")
    private String name;
    @awe
    @awg(a = "gameIds")
    private String gameIds;
    @awe
    @awg(a = "gameNames")
    private String gameNames;
    @awe
    @awg(a = "summary")
    private String summary;
    @awe
    @awg(a = "detail")
    private String detail;
    @awe
    @awg(a = "type")
    private String type;
    @awe
    @awg(a = "amount")
    private long amount;
    @awe
    @awg(a = "limitAmount")
    private long limitAmount;
    /**
     * status is a String here, but an int in CouponActInfo. Compare it as text.
     */
    @awe
    @awg(a = "status")
    private String status;
    @awe
    @awg(a = "effectiveDate")
    private long effectiveDate;
    @awe
    @awg(a = "expiryDate")
    private long expiryDate;
    @awe
    @awg(a = "spendingTime")
    private long spendingTime;
    @awe
    @awg(a = "comment")
    private String comment;
    @awg(a = "gainable")
    private int gainable;

    @awg(a = "ctime")
    private long ctime;

    public long getCtime() {
        return ctime;
    }

    @awg(a = "platform")
    private String platform;

    public String getPlatform() {
        return platform;
    }

    /**
     * Only the exact "h5" is true. A null platform gives false and does not throw.
     */
    public boolean isH5() {
        return platform != null && platform.equals("h5");
    }

    /**
     * Has no key annotation, so it is local view state. It starts false until setShowDetail is
     * called.
     */
    private boolean showDetail;

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    /**
     * Reads gainable, unlike CouponActInfo, which reads status. setGained writes 1 or 0, so
     * gainable round-trips as a boolean.
     */
    public boolean isGained() {
        return gainable == 1;
    }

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
