/*
 * Gson model of a game booking entry whose integer status fields are read and written as booleans,
 * with 1 meaning true, and whose bookingTime string is turned into display text by
 * getBookingTimeStr.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;
import unnamed.DateUtil;

public class BookingGameInfo extends BaseModel {
    @Expose
    @SerializedName("mark")
    private String mark;

    @Expose
    @SerializedName("userUnLikeStatus")
    private int userUnLikeStatus;

    @Expose
    @SerializedName("bookingId")
    private int bookingId;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("gameInfo")
    private GameInfo gameInfo;

    /**
     * Carries no Gson annotations and defaults to false.
     */
    public boolean showTopSection=false;

    public String getMark() {
        return mark;
    }

    public void setUserUnLikeStatus(boolean userUnLikeStatus) {
        this.userUnLikeStatus = userUnLikeStatus ? 1 : 0;
    }

    public boolean getUserUnLikeStatus() {
        return 1 == userUnLikeStatus;
    }

    public int getBookingId() {
        return bookingId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * totalLike and totalUnLike are plain counts; only totalLike has a setter.
     */
    @Expose
    @SerializedName("totalLike")
    private int totalLike;

    public int getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    @Expose
    @SerializedName("totalUnLike")
    private int totalUnLike;

    public int getTotalUnLike() {
        return totalUnLike;
    }

    @Expose
    @SerializedName("bookingTime")
    private String bookingTime;

    public String getBookingTime() {
        return bookingTime;
    }

    @Expose
    @SerializedName("bookingLabel")
    private String bookingLabel;

    public String getBookingLabel() {
        return bookingLabel;
    }

    @Expose
    @SerializedName("userBookingStatus")
    private int userBookingStatus;

    public boolean getUserBookingStatus() {
        return 1 == userBookingStatus;
    }

    public void setUserBookingStatus(boolean status) {
        this.userBookingStatus = status ? 1 : 0;
    }

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getBookingTimeStr() {
        // bookingTime must hold a whole number such as "12345"; a null or non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        return DateUtil.formatTimestamp(Long.valueOf(getBookingTime()));
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
