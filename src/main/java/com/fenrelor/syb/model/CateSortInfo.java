package com.fenrelor.syb.model;

import java.util.List;

import unnamed.BaseModel;
import unnamed.awg;

/**
 * A game category. Each CateLabelInfo in gamelabelInfoList carries its own list of games.
 */
public class CateSortInfo extends BaseModel {
    @awg(a = "gamesortId")
    private int gamesortId;

    @awg(a = "gamesortName")
    private String gamesortName;

    @awg(a = "gamelabelInfoList")
    private List<CateLabelInfo> gamelabelInfoList;

    public int getGamesortId() {
        return gamesortId;
    }

    public String getGamesortName() {
        return gamesortName;
    }

    public List<CateLabelInfo> getGamelabelInfoList() {
        return gamelabelInfoList;
    }
}
