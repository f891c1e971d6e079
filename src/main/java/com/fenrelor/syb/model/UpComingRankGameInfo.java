package com.fenrelor.syb.model;

import unnamed.awe;
import unnamed.awg;

public class UpComingRankGameInfo {
    @awe
    @awg(a = "rankId")
    private int rankId;
    @awe
    @awg(a = "type")
    private int type;
    @awe
    @awg(a = "gameInfo")
    private GameInfo gameInfo;
    @awe
    @awg(a = "totalLike")
    private int totalLike;
    @awe
    @awg(a = "userBookingStatus")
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
     * Stored as an int. Only 1 reads as true; any other value reads as false.
     */
    public boolean getUserBookingStatus() {
        return userBookingStatus == 1;
    }

    /**
     * Writes only 1 or 0, so any other earlier value is replaced.
     */
    public void setUserBookingStatus(boolean userBookingStatus) {
        this.userBookingStatus = userBookingStatus ? 1 : 0;
    }
}
