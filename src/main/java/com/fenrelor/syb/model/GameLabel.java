/*
 * Models a game label as read by Gson, with a plain getter and setter for each mapped key; a key
 * missing from the JSON leaves its int at 0 or its string at null.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class GameLabel {

    /**
     * The label's own id; gameSelectlabelId and gamesortId below are separate ints read from their
     * own keys.
     */
    @SerializedName("gamelabelId")
    private int gamelabelId;
    @SerializedName("gamelabelType")
    private int gamelabelType;
    /**
     * Holds the order value as received; nothing here sorts labels by it.
     */
    @SerializedName("itemOrder")
    private int itemOrder;
    @SerializedName("labelName")
    private String labelName;
    /**
     * Status code stored as sent, with no range check.
     */
    @SerializedName("gamelabelStatus")
    private int gamelabelStatus;
    @SerializedName("gameSelectlabelId")
    private int gameSelectlabelId;
    @SerializedName("gamesortId")
    private int gamesortId;
    /**
     * Kept as the raw string from the response; no date parsing happens in this class.
     */
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * A URL string only; no image is loaded here.
     */
    @SerializedName("iconUrl")
    private String iconUrl;


    public int getGameSelectlabelId() {
        return gameSelectlabelId;
    }

    public void setGameSelectlabelId(int gameSelectlabelId) {
        this.gameSelectlabelId = gameSelectlabelId;
    }

    public int getGamesortId() {
        return gamesortId;
    }

    public void setGamesortId(int gamesortId) {
        this.gamesortId = gamesortId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getGamelabelId() {
        return gamelabelId;
    }

    public void setGamelabelId(int gamelabelId) {
        this.gamelabelId = gamelabelId;
    }

    public int getGamelabelType() {
        return gamelabelType;
    }

    public void setGamelabelType(int gamelabelType) {
        this.gamelabelType = gamelabelType;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getGamelabelStatus() {
        return gamelabelStatus;
    }

    public void setGamelabelStatus(int gamelabelStatus) {
        this.gamelabelStatus = gamelabelStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
