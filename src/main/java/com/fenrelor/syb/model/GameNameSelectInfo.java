/*
 * Describes one selectable game by id and name, and derives two flags from raw fields: whether its
 * platform string marks it as H5, and whether its status equals 2.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameNameSelectInfo {

    @SerializedName("gameName")
    private String gameName;
    @SerializedName("gameId")
    private int gameId;
    @SerializedName("platform")
    private String platform;

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * This stores the raw platform string. isH5Game then reports true only when the value is
     * exactly "h5".
     */
    public void setH5Game(String platform) {
        this.platform = platform;
    }

    /**
     * Returns false for null and is case-sensitive, so "H5" also yields false.
     */
    public boolean isH5Game() {
        return platform != null && platform.equals("h5");
    }

    @Expose
    @SerializedName("gameStatus")
    private int gameStatus;

    /**
     * True only for status 2. The default 0 and every other code give false.
     */
    public boolean isAttentionGameType() {
        return gameStatus == 2;
    }
}
