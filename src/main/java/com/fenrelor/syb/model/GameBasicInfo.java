package com.fenrelor.syb.model;

import unnamed.ImageUrlUtil;
import unnamed.awg;

/**
 * 与游戏相关的基础信息
 */
public class GameBasicInfo {

    /**
     * Each field is bound to the key named in its annotation, so renaming a field does not change
     * its key.
     */
    @awg(a = "uploadTime")
    private String uploadTime;

    @awg(a = "updateTime")
    private String updateTime;

    @awg(a = "discount")
    private int discount;    //游戏折扣

    @awg(a = "gameId")
    private int gameId;

    @awg(a = "gameName")
    private String gameName;

    @awg(a = "gameBundleId")
    private String gameBundleId;

    @awg(a = "gamePackageMd5")
    private String gamePkgMD5;

    @awg(a = "gameLabel")
    private String gameLabel;

    @awg(a = "gameCategory")
    private String gameCategory;

    @awg(a = "gameVersion")
    private String gameVer;

    @awg(a = "gameLanguage")
    private String gameLanguage;

    @awg(a = "iconUrl")
    private String iconUrl;

    @awg(a = "pictureUrl")
    private String picUrl;

    @awg(a = "gameIntroduction")
    private String gameIntro;

    @awg(a = "systemApply")
    private String systemApply;

    @awg(a = "gameSize")
    private String gameSize;

    @awg(a = "transactionKey")
    private String transactionKey;

    @awg(a = "gameTheme")
    private String gameTheme;

    @awg(a = "gameType")
    private int gameType;

    @awg(a = "gameShortIntroduction")
    private String gameShortIntro;//游戏短简介

    @awg(a = "gameDownloadUrl")
    private String gameDownloadUrl;

    @awg(a = "gameDisplayId")
    private int gameDisplayId;

    @awg(a = "gameStatus")
    private int gameStatus;
    @awg(a = "ttGameId")
    private String ttGameId;

    @awg(a = "appKey")
    private String appKey;

    @awg(a = "promoteUrl")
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

    /**
     * discount is stored as an int scaled by ten and shown with one decimal, e.g. 85 gives "8.5".
     * String.format uses the default locale, so some locales print "8,5".
     */
    public String getDiscount() {
        return String.format("%.1f", discount / 10.0);
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameVer() {
        return gameVer;
    }

    /**
     * Unlike the other getters, this one returns the stored value passed through
     * ImageUrlUtil.getFullUrl rather than the raw field.
     */
    public String getIconUrl() {
        return ImageUrlUtil.getFullUrl(iconUrl);
    }

    public String getGameSize() {
        return gameSize;
    }

    public String getSystemApply() {
        return systemApply;
    }

    /**
     * Alias of getGameLabel. Both return the same field.
     */
    public String getGameTag() {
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
