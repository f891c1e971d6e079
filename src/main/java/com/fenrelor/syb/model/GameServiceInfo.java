/*
 * Holds one game-service entry as Gson reads it from JSON, keeping discounts as whole-number
 * tenths and the service time as a string of seconds. Getters turn these raw values into display
 * forms: discounts become one-decimal strings, the icon passes through ImageUrlUtil, and the time
 * becomes milliseconds. toGameInfo copies the game-level fields into a new GameInfo. It passes the
 * raw integers and the raw icon value, not the formatted ones.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import unnamed.ImageUrlUtil;
import unnamed.StringUtil;

/**
 * 游戏服务封装类
 */
public class GameServiceInfo implements Serializable {

    @SerializedName(value = "serviceId")
    private int serviceId;
    @SerializedName(value = "serviceStatus")
    private int serviceStatus;
    @SerializedName(value = "gameId")
    private int gameId;
    @SerializedName(value = "gameName")
    private String gameName;
    @SerializedName(value = "uploadTime")
    private String uploadTime;
    @SerializedName(value = "updateTime")
    private String updateTime;
    @SerializedName(value = "discount")
    private int discount;
    @SerializedName(value = "iconUrl")
    private String iconUrl;
    /**
     * The JSON keys serviceTime, serviceIntroduction and promoteType fill fields with other names.
     * The key in each annotation is what must match the server, not the field name.
     */
    @SerializedName(value = "serviceTime")
    private String gameServiceTime;
    @SerializedName(value = "serviceIntroduction")
    private String gameServiceName;
    @SerializedName(value = "promoteType")
    private int gameServiceType;
    @SerializedName(value = "originDiscount")
    private int originDiscount;     //原价券折扣
    @SerializedName(value = "rechargeDiscount")
    private int rechargeDiscount;   // 当前充值券折扣值
    @SerializedName(value = "platform")
    private String platform;
    @SerializedName(value = "limitDiscount")
    private int limitDiscount;  //当前限时券折扣值
    @Expose
    @SerializedName(value = "gameBundleId")
    private String gameBundleId;
    @SerializedName(value = "gameSize")
    private String gameSize; // 游戏尺寸
    /**
     * 游戏展示Id
     */
    @SerializedName(value = "gameDisplayId")
    private int gameDisplayId;


    public int getGameServiceType() {
        return gameServiceType;
    }

    public void setGameServiceType(int gameServiceType) {
        this.gameServiceType = gameServiceType;
    }

    /**
     * Returns null when the value is 0, so 0 reads as no coupon. Otherwise the tenths are shown
     * with one decimal in the default locale; for example, 85 gives "8.5".
     */
    public String getOriginDiscount() {
        return originDiscount == 0 ? null : String.format("%.1f", originDiscount / 10.0);
    }

    public void setOriginDiscount(int originDiscount) {
        this.originDiscount = originDiscount;
    }

    public String getRechargeDiscount() {
        return rechargeDiscount == 0 ? null : String.format("%.1f", rechargeDiscount / 10.0);
    }

    public void setRechargeDiscount(int rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    public int getGameId() {
        return gameId;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * A null-safe, case-sensitive match on exactly "h5". A missing platform counts as not H5.
     */
    public boolean isH5() {
        return null == platform ? false : platform.equals("h5");
    }

    public String getLimitDiscount() {
        return limitDiscount == 0 ? null : String.format("%.1f", limitDiscount / 10.0);
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameServiceName() {
        return gameServiceName;
    }

    public String getIconUrl() {
        return ImageUrlUtil.formatUrl(iconUrl);
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * Unlike the three coupon getters, a 0 discount is not turned into null and gives "0.0".
     */
    public String getDiscount() {
        return String.format("%.1f", discount / 10.0);
    }

    public String getGameServiceTime() {
        return gameServiceTime;
    }

    /**
     * Treats the stored string as seconds and returns milliseconds; for example, "1500" gives
     * 1500000. Any value that StringUtil.isNumeric rejects gives 0.
     */
    public long getGameServiceTimeByLong() {
        return StringUtil.isNumeric(gameServiceTime) ? Long.parseLong(gameServiceTime) * 1000 : 0;
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public void setGameBundleId(String gameBundleId) {
        this.gameBundleId = gameBundleId;
    }

    /**
     * Platform, service id, service status, recharge discount and the service fields are not set
     * on the new GameInfo.
     */
    public GameInfo toGameInfo() {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setGameId(gameId);
        gameInfo.setGameName(gameName);
        gameInfo.setDiscount(discount);
        gameInfo.setOriginDiscount(originDiscount);
        gameInfo.setIconUrl(iconUrl);
        gameInfo.setLimitDiscount(limitDiscount);
        gameInfo.setGameBundleId(gameBundleId);
        gameInfo.setGameSize(gameSize);

        return gameInfo;
    }
}
