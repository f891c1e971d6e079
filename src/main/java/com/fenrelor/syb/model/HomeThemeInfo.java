/*
 * Wraps a single GameItemInfo, read from the gameiteminfo key, passed to the constructor or
 * replaced through the setter.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class HomeThemeInfo {

    @SerializedName("gameiteminfo")
    private GameItemInfo gameItemInfo;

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
