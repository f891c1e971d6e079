/*
 * Holds the promoted and other game lists of a search response, each under its own key.
 * GameNameSearchResultList uses the same two keys with the same element type, so one JSON section
 * maps into either class.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameSearchOtherList {

    @SerializedName("gamePromoteList")
    private List<GameInfo> gamePromoteList;

    @SerializedName("gameOtherList")
    private List<GameInfo> gameOtherList;

    public List<GameInfo> getGamePromoteList() {
        return gamePromoteList;
    }

    public void setGamePromoteList(List<GameInfo> gamePromoteList) {
        this.gamePromoteList = gamePromoteList;
    }

    public List<GameInfo> getGameOtherList() {
        return gameOtherList;
    }

    public void setGameOtherList(List<GameInfo> gameOtherList) {
        this.gameOtherList = gameOtherList;
    }


}
