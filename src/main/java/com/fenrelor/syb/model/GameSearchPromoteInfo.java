package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;

public class GameSearchPromoteInfo {

    /**
     * The field gamePromoteList is keyed "promoteGameList", with the words in the other order.
     */
    @awg(a = "promoteGameList")
    private List<GameInfo> gamePromoteList;

    public List<GameInfo> getGamePromoteList() {
        return gamePromoteList;
    }

    public void setGamePromoteList(List<GameInfo> gamePromoteList) {
        this.gamePromoteList = gamePromoteList;
    }


}
