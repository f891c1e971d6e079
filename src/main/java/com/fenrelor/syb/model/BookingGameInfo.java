package com.fenrelor.syb.model;

import unnamed.BaseModel;
import unnamed.DateUtil;
import unnamed.ExposeField;
import unnamed.awg;

/**
 * A booking entry from the server. The int flags userUnLikeStatus and userBookingStatus are
 * exposed as booleans: 1 is true and any other value is false.
 */
public class BookingGameInfo extends BaseModel {
    @ExposeField
    @awg(a = "mark")
    private String mark;

    @ExposeField
    @awg(a = "userUnLikeStatus")
    private int userUnLikeStatus;

    @ExposeField
    @awg(a = "bookingId")
    private int bookingId;

    @ExposeField
    @awg(a = "type")
    private int type;

    @ExposeField
    @awg(a = "gameInfo")
    private GameInfo gameInfo;

    /**
     * Carries no field annotations, unlike the server fields. Defaults to false.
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

    @ExposeField
    @awg(a = "totalLike")
    private int totalLike;

    public int getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    @ExposeField
    @awg(a = "totalUnLike")
    private int totalUnLike;

    public int getTotalUnLike() {
        return totalUnLike;
    }

    @ExposeField
    @awg(a = "bookingTime")
    private String bookingTime;

    public String getBookingTime() {
        return bookingTime;
    }

    @ExposeField
    @awg(a = "bookingLabel")
    private String bookingLabel;

    public String getBookingLabel() {
        return bookingLabel;
    }

    @ExposeField
    @awg(a = "userBookingStatus")
    private int userBookingStatus;

    public boolean getUserBookingStatus() {
        return 1 == userBookingStatus;
    }

    public void setUserBookingStatus(boolean status) {
        this.userBookingStatus = status ? 1 : 0;
    }

    @ExposeField
    @awg(a = "imageUrl")
    private String imageUrl;

    /**
     * bookingTime must be a numeric string. Long.valueOf throws NumberFormatException for null or
     * non-numeric text.
     */
    public String getBookingTimeStr() {
        return DateUtil.formatTimestamp(Long.valueOf(getBookingTime()));
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
