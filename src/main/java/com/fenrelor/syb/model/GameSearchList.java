/*
 * Holds one search payload: sort labels and theme labels as GameLabel lists, plus a list of
 * selected games. Each field comes from its annotated key and stays null when that key is absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameSearchList {

    /**
     * Sort and theme labels share GameLabel as their element type; only the JSON key tells them
     * apart.
     */
    @SerializedName("gamesortLabelLists")
    private List<GameLabel> gamesortLabelLists;

    @SerializedName("gamethemeLabelLists")
    private List<GameLabel> gamethemeLabelLists;

    /**
     * Accessed through getSelectInfoLists and setSelectInfoLists. The gameSelectInfoList key fixes
     * the mapping, so renaming the field or its accessors does not affect deserialization.
     */
    @SerializedName("gameSelectInfoList")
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

    public List<GameInfo> getSelectInfoLists() {
        return gameSelectInfoList;
    }

    public void setSelectInfoLists(List<GameInfo> selectInfoLists) {
        this.gameSelectInfoList = selectInfoLists;
    }
}
