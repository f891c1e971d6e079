/*
 * Wraps a GameInfo list read from the gameList key; it stays null when the key is absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameSearchMoreList {
    @SerializedName("gameList")
    private List<GameInfo> gameList;

    public void setGameList(List<GameInfo> gameList) {
        this.gameList = gameList;
    }

    public List<GameInfo> getGameList() {
        return gameList;
    }
}
