/*
 * Wraps the list of selectable game names read from the gameNameInfoList key. The list stays null
 * when the JSON omits that key.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameNameSelectList {

    @SerializedName("gameNameInfoList")
    private List<GameNameSelectInfo> gameNameInfoList;

    public void setGameNameInfoList(List<GameNameSelectInfo> gameNameInfoList) {
        this.gameNameInfoList = gameNameInfoList;
    }

    public List<GameNameSelectInfo> getGameNameInfoList() {
        return gameNameInfoList;
    }


}
