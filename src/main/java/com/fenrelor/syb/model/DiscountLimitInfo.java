package com.fenrelor.syb.model;

import unnamed.awe;
import unnamed.awg;

public class DiscountLimitInfo {
    @awe
    @awg(a = "timeLimitId")
    private int timeLimitId;
    @awe
    @awg(a = "gameId")
    private int gameId;
    @awg(a = "gameInfo")
    private GameInfo gameInfo;
    @awe
    @awg(a = "tittle")
    private String tittle;
    @awe
    @awg(a = "endTime")
    private String endTime;
    @awe
    @awg(a = "limitDiscount")
    private int limitDiscount;

    /**
     * Has no key annotation. It stays null until setServerTime is called.
     */
    private String serverTime;

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returns 0 when serverTime is null or not a number. The NumberFormatException is caught and
     * printed.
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
     * Nothing is caught here, so a null or non-numeric endTime throws NumberFormatException.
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

    public String getLimitDiscount() {
        // Value is in tenths, so 85 gives "8.5". The separator follows the default locale.
        return String.format("%.1f", (double) limitDiscount / 10.0);
    }
}
