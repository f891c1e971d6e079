package com.fenrelor.syb.model;

import unnamed.awg;

/**
 * One type holds both sort and label fields. Unset ids read 0 and unset names read null, so check
 * the pair you need.
 */
public class GameSearchLableInfo {

    /**
     * The sort and label ids are independent ints. Setting one leaves the other unchanged.
     */
    @awg(a = "gamesortId")
    private int gamesortId;

    @awg(a = "gamelabelId")
    private int gamelabelId;

    public int getGamesortId() {
        return gamesortId;
    }

    public void setGamesortId(int gamesortId) {
        this.gamesortId = gamesortId;
    }

    public void setGamelabelId(int gamelabelId) {
        this.gamelabelId = gamelabelId;
    }

    public int getGamelabelId() {
        return gamelabelId;
    }

    public String getGamesortName() {
        return gamesortName;
    }

    public void setGamesortName(String gamesortName) {
        this.gamesortName = gamesortName;
    }

    @awg(a = "gamesortName")
    private String gamesortName;

    public String getGamelabelName() {
        return gamelabelName;
    }

    public void setGamelabelName(String gamelabelName) {
        this.gamelabelName = gamelabelName;
    }

    @awg(a = "gamelabelName")
    private String gamelabelName;



}
