/*
 * Wraps the promoted game list. It is read from the promoteGameList key, while the field and
 * accessors use the name gamePromoteList.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameSearchPromoteInfo {

    @SerializedName("promoteGameList")
    private List<GameInfo> gamePromoteList;

    public List<GameInfo> getGamePromoteList() {
        return gamePromoteList;
    }

    public void setGamePromoteList(List<GameInfo> gamePromoteList) {
        this.gamePromoteList = gamePromoteList;
    }


}
