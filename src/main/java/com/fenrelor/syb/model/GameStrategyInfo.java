/*
 * Holds one strategy material entry for a game: ids, title, introduction, label, type and status
 * codes, two time strings, a URL and the game name, each mapped from a JSON key. Every field
 * carries @Expose, so a Gson instance that excludes unannotated fields still reads and writes all
 * of them. Accessors are plain reads and writes with no checks, and every field except the label
 * can be replaced through a setter.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Description : 游戏攻略类
 */
public class GameStrategyInfo {


    @Expose
    @SerializedName("gameId")
    private int gameId;

    /**
     * The meterial spelling is part of the JSON keys. Changing it in the annotations would leave
     * these fields at their defaults after deserialization.
     */
    @Expose
    @SerializedName("meterialId")
    private int meterialId;

    @Expose
    @SerializedName("meterialIntroduction")
    private String meterialIntroduction;

    /**
     * The label has a getter but no setter, so code outside this class cannot replace it after
     * Gson fills it.
     */
    public String getMeterialLabel() {
        return meterialLabel;
    }

    @Expose
    @SerializedName("meterialLabel")
    private String meterialLabel;

    /**
     * Type and status are raw integer codes; this class defines no constants for them and does not
     * check their range.
     */
    @Expose
    @SerializedName("meterialType")
    private int meterialType;

    /**
     * Update and upload times arrive as strings and are returned unparsed. Callers do any date
     * handling.
     */
    @Expose
    @SerializedName("updateTime")
    private String updateTime;

    /**
     * The key spells the word with a doubled t, and the accessors keep that spelling.
     */
    @Expose
    @SerializedName("meterialTittle")
    private String meterialTittle;

    @Expose
    @SerializedName("uploadTime")
    private String uploadTime;

    @Expose
    @SerializedName("meterialStatus")
    private int meterialStatus;

    @Expose
    @SerializedName("gameName")
    private String gameName;

    @Expose
    @SerializedName("meterialUrl")
    private String meterialUrl;

    /**
     * A second game identifier, read from its own key and never compared with gameId here.
     */
    @Expose
    @SerializedName("gameDisplayId")
    private int gameDisplayId;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getMeterialId() {
        return meterialId;
    }

    public void setMeterialId(int meterialId) {
        this.meterialId = meterialId;
    }

    public String getMeterialIntroduction() {
        return meterialIntroduction;
    }

    public void setMeterialIntroduction(String meterialIntroduction) {
        this.meterialIntroduction = meterialIntroduction;
    }

    public int getMeterialType() {
        return meterialType;
    }

    public void setMeterialType(int meterialType) {
        this.meterialType = meterialType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getMeterialTittle() {
        return meterialTittle;
    }

    public void setMeterialTittle(String meterialTittle) {
        this.meterialTittle = meterialTittle;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getMeterialStatus() {
        return meterialStatus;
    }

    public void setMeterialStatus(int meterialStatus) {
        this.meterialStatus = meterialStatus;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getMeterialUrl() {
        return meterialUrl;
    }

    public void setMeterialUrl(String meterialUrl) {
        this.meterialUrl = meterialUrl;
    }

    public int getGameDisplayId() {
        return gameDisplayId;
    }

    public void setGameDisplayId(int gameDisplayId) {
        this.gameDisplayId = gameDisplayId;
    }


}
