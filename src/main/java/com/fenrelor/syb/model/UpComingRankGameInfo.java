/*
 * Describes one ranked upcoming game, with its rank ID, type, nested GameInfo and like total, all
 * read by Gson from JSON. The booking status is kept as the raw integer from the JSON but is
 * exposed to callers only as a boolean.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpComingRankGameInfo {
    @Expose
    @SerializedName("rankId")
    private int rankId;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("gameInfo")
    private GameInfo gameInfo;
    @Expose
    @SerializedName("totalLike")
    private int totalLike;
    @Expose
    @SerializedName("userBookingStatus")
    private int userBookingStatus;

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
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

    public int getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    /**
     * Only exactly 1 gives true; 0, 2 or any other stored value gives false.
     */
    public boolean getUserBookingStatus() {
        return userBookingStatus == 1;
    }

    /**
     * Writes 1 for true and 0 for false, so any other integer read from JSON is replaced after a
     * set.
     */
    public void setUserBookingStatus(boolean userBookingStatus) {
        this.userBookingStatus = userBookingStatus ? 1 : 0;
    }
}
