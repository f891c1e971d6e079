package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;

/**
 * Holds a single list under key "gameList". It stays null until set.
 */
public class GameSearchMoreList {
    @awg(a = "gameList")
    private List<GameInfo> gameList;

    public void setGameList(List<GameInfo> gameList) {
        this.gameList = gameList;
    }

    public List<GameInfo> getGameList() {
        return gameList;
    }
}
