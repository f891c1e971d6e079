package com.fenrelor.syb.model;

import unnamed.awg;

public class HomeThemeInfo {

    @awg(a = "gameiteminfo")
    private GameItemInfo gameItemInfo;

    /**
     * Wraps one GameItemInfo under key "gameiteminfo". The getter returns the same instance it
     * holds.
     */
    public HomeThemeInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }
}
