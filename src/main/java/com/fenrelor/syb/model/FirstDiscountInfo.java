/*
 * Holds recharge discount values as raw integers and returns them formatted as strings.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Locale;

public class FirstDiscountInfo {
    @Expose
    @SerializedName("rechargeDiscount")
    private int rechargeDiscount;
    @Expose
    @SerializedName("discountStatus")
    private int discountStatus;
    @Expose
    @SerializedName("originDiscount")
    private int originDiscount;
    @Expose
    @SerializedName("duration")
    private int duration;

    public void setRechargeDiscount(int rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    /**
     * Zero means no discount and returns null; otherwise tenths are shown with one decimal, e.g.
     * 75 gives "7.5".
     */
    public String getRechargeDiscount() {
        return rechargeDiscount == 0 ? null : String.format("%.1f", (double) rechargeDiscount / 10.0);
    }

    public void setDiscountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }


    public int getDiscountStatus() {
        return discountStatus;
    }

    public void setOriginDiscount(int originDiscount) {
        this.originDiscount = originDiscount;
    }

    /**
     * Same rule as getRechargeDiscount: 0 yields null, 92 yields "9.2".
     */
    public String getOriginDiscount() {
        return originDiscount == 0 ? null : String.format("%.1f", (double) originDiscount / 10.0);
    }

    public void setDurationTime(int duration) {
        this.duration = duration;
    }


    /**
     * Divides duration by 3600 and rounds to a whole number half up, e.g. 5400 gives 1.5, printed
     * as "2", and 1000 prints "0".
     */
    public String getDurationTime() {
        return String.format(Locale.getDefault(), "%.0f", (float) duration / 3600.0f);
    }

}
