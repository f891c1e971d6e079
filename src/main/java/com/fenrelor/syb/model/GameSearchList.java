package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;

public class GameSearchList {

    @awg(a = "gamesortLabelLists")
    private List<GameLabel> gamesortLabelLists;

    @awg(a = "gamethemeLabelLists")
    private List<GameLabel> gamethemeLabelLists;

    @awg(a = "gameSelectInfoList")
    private List<GameInfo> gameSelectInfoList;

    public List<GameLabel> getGamesortLabelLists() {
        return gamesortLabelLists;
    }

    public void setGamesortLabelLists(List<GameLabel> gamesortLabelLists) {
        this.gamesortLabelLists = gamesortLabelLists;
    }

    public List<GameLabel> getGamethemeLabelLists() {
        return gamethemeLabelLists;
    }

    public void setGamethemeLabelLists(List<GameLabel> gamethemeLabelLists) {
        this.gamethemeLabelLists = gamethemeLabelLists;
    }

    /**
     * Reads gameSelectInfoList, keyed "gameSelectInfoList". The accessor name drops the "game"
     * prefix.
     */
    public List<GameInfo> getSelectInfoLists() {
        return gameSelectInfoList;
    }

    public void setSelectInfoLists(List<GameInfo> selectInfoLists) {
        this.gameSelectInfoList = selectInfoLists;
    }
}
