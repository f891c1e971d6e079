/*
 * Describes one time-limited discount for a game, with numeric times kept as strings and turned
 * into longs by getters, and the discount kept as an integer in tenths.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountLimitInfo {
    @Expose
    @SerializedName("timeLimitId")
    private int timeLimitId;
    @Expose
    @SerializedName("gameId")
    private int gameId;
    @SerializedName("gameInfo")
    private GameInfo gameInfo;
    @Expose
    @SerializedName("tittle")
    private String tittle;
    @Expose
    @SerializedName("endTime")
    private String endTime;
    @Expose
    @SerializedName("limitDiscount")
    private int limitDiscount;

    /**
     * Has no annotations; setServerTime supplies it.
     */
    private String serverTime;

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * A null or non-numeric serverTime makes parseLong throw, the stack trace is printed and 0 is
     * returned.
     */
    public long getServerTimeBylong() {
        long serverTime = 0;
        try {
            serverTime = Long.parseLong(this.serverTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return serverTime;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public int getTimeLimitId() {
        return timeLimitId;
    }

    public int getGameId() {
        return gameId;
    }

    /**
     * No fallback here: a null or non-numeric endTime throws NumberFormatException to the caller.
     */
    public long getEndTime() {
        return Long.parseLong(endTime);
    }

    public String getTittle() {
        return tittle;
    }

    public int getLimitDiscountByInt() {
        return limitDiscount;
    }

    /**
     * Divides tenths by 10 and keeps one decimal in the default locale, e.g. 85 gives "8.5" and
     * 100 gives "10.0".
     */
    public String getLimitDiscount() {
        return String.format("%.1f", (double) limitDiscount / 10.0);
    }
}
