/*
 * Gson model of one game's recharge package activity. It holds the game's card fields, four
 * discount values, the package type, the start time, the limit window in epoch milliseconds and
 * the GiftPkgInfo packages. It has only getters, so a parsed instance keeps what Gson filled in.
 * Missing keys leave numbers at 0 and strings and the list null.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A recharge package activity of one game: the game's card data, the activity times (epoch
 * milliseconds) and its packages.
 */
public class GiftPkgDetailInfo {

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("gameBundleId")
    private String gameBundleId;

    @SerializedName("gameCategory")
    private String gameCategory;

    @SerializedName("gameShortIntroduction")
    private String gameShortIntroduction;

    @SerializedName("gameSize")
    private String gameSize;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("platform")
    private String platform;

    /**
     * The four discount fields are kept apart as the server sends them; this class neither picks
     * among them nor combines them.
     */
    @SerializedName("discount")
    private int discount;

    @SerializedName("limitDiscount")
    private int limitDiscount;

    @SerializedName("originDiscount")
    private int originDiscount;

    @SerializedName("rechargeDiscount")
    private int rechargeDiscount;

    /**
     * An int code whose values are not interpreted here.
     */
    @SerializedName("rechargepackageType")
    private int rechargepackageType;

    /**
     * Epoch milliseconds; 0 when the key is absent.
     */
    @SerializedName("startTime")
    private long startTime;

    /**
     * This and recLimitEndTime bound a window in epoch milliseconds; a one-day window has end
     * minus start equal to 86400000.
     */
    @SerializedName("recLimitStartTime")
    private long recLimitStartTime;

    @SerializedName("recLimitEndTime")
    private long recLimitEndTime;

    /**
     * Null when the answer has no "gamePackageList"; each entry is parsed by GiftPkgInfo's own
     * field names.
     */
    @SerializedName("gamePackageList")
    private List<GiftPkgInfo> gamePackageList;

    public String getGameName() {
        return gameName;
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public String getGameShortIntroduction() {
        return gameShortIntroduction;
    }

    public String getGameSize() {
        return gameSize;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public int getDiscount() {
        return discount;
    }

    public int getLimitDiscount() {
        return limitDiscount;
    }

    public int getOriginDiscount() {
        return originDiscount;
    }

    public int getRechargeDiscount() {
        return rechargeDiscount;
    }

    public int getRechargepackageType() {
        return rechargepackageType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getRecLimitStartTime() {
        return recLimitStartTime;
    }

    public long getRecLimitEndTime() {
        return recLimitEndTime;
    }

    /**
     * Returns the parsed list itself, not a copy, so a change to an entry, such as setRedeemCode,
     * shows to every holder of this object.
     */
    public List<GiftPkgInfo> getGamePackageList() {
        return gamePackageList;
    }
}
