package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;

/**
 * Holds the list under key "gameNameInfoList". It stays null until set.
 */
public class GameNameSelectList {

    @awg(a = "gameNameInfoList")
    private List<GameNameSelectInfo> gameNameInfoList;

    public void setGameNameInfoList(List<GameNameSelectInfo> gameNameInfoList) {
        this.gameNameInfoList = gameNameInfoList;
    }

    public List<GameNameSelectInfo> getGameNameInfoList() {
        return gameNameInfoList;
    }


}
