/*
 * Holds the basic data of one game, filled by Gson from the JSON keys named in each
 * @SerializedName. Several fields are stored under other Java names, for example gamePackageMd5 as
 * gamePkgMD5, gameVersion as gameVer and pictureUrl as picUrl. Most getters return the stored
 * value, but two derive it: the discount is turned from an integer into a one-decimal text and the
 * icon address goes through ImageUrlUtil. Only gameId has a setter, so the other fields get their
 * values from deserialization alone.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import unnamed.ImageUrlUtil;

/**
 * 与游戏相关的基础信息
 */
public class GameBasicInfo {

    @SerializedName("uploadTime")
    private String uploadTime;

    @SerializedName("updateTime")
    private String updateTime;

    @SerializedName("discount")
    private int discount;    //游戏折扣

    @SerializedName("gameId")
    private int gameId;

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("gameBundleId")
    private String gameBundleId;

    /**
     * Gson matches on the annotation string, not the field name, so the field can be renamed
     * freely but changing the string breaks parsing of this key.
     */
    @SerializedName("gamePackageMd5")
    private String gamePkgMD5;

    @SerializedName("gameLabel")
    private String gameLabel;

    @SerializedName("gameCategory")
    private String gameCategory;

    @SerializedName("gameVersion")
    private String gameVer;

    @SerializedName("gameLanguage")
    private String gameLanguage;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("pictureUrl")
    private String picUrl;

    @SerializedName("gameIntroduction")
    private String gameIntro;

    @SerializedName("systemApply")
    private String systemApply;

    @SerializedName("gameSize")
    private String gameSize;

    @SerializedName("transactionKey")
    private String transactionKey;

    @SerializedName("gameTheme")
    private String gameTheme;

    @SerializedName("gameType")
    private int gameType;

    @SerializedName("gameShortIntroduction")
    private String gameShortIntro;//游戏短简介

    @SerializedName("gameDownloadUrl")
    private String gameDownloadUrl;

    @SerializedName("gameDisplayId")
    private int gameDisplayId;

    @SerializedName("gameStatus")
    private int gameStatus;
    @SerializedName("ttGameId")
    private String ttGameId;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("promoteUrl")
    private String promoteUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameIntro() {
        return gameIntro;
    }

    public String getDiscount() {
        // Divides the stored integer by ten and keeps one decimal, so 85 becomes "8.5" and 100
        // becomes "10.0"; String.format uses the default locale, which can print a comma instead
        // of a point.
        return String.format("%.1f", discount / 10.0);
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameVer() {
        return gameVer;
    }

    public String getIconUrl() {
        // Returns the stored iconUrl passed through ImageUrlUtil.getFullUrl, not the raw value,
        // and does so on every call.
        return ImageUrlUtil.getFullUrl(iconUrl);
    }

    public String getGameSize() {
        return gameSize;
    }

    public String getSystemApply() {
        return systemApply;
    }

    public String getGameTag() {
        // Same value as getGameLabel; tag and label are one field.
        return getGameLabel();
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public String getGameShortIntro() {
        return gameShortIntro;
    }

    public String getPromoteUrl() {
        return promoteUrl;
    }
}
