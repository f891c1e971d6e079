/*
 * Wraps the list of name search results that Gson reads from the "gameNameSearchInfo" key.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 游戏搜索：游戏名称。
 */
public class GameNameSearchListInfo {
    @SerializedName("gameNameSearchInfo")
    private List<GameNameSearchInfo> gameNameSearchInfos;

    public void setGameNameSearchInfos(List<GameNameSearchInfo> gameNameSearchInfos) {
        this.gameNameSearchInfos = gameNameSearchInfos;
    }

    public List<GameNameSearchInfo> getGameNameSearchInfos() {
        return gameNameSearchInfos;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getGameNameSearchInfos.
     */
    public GameNameSearchListInfo(List<GameNameSearchInfo> gameNameSearchInfos) {
        this.gameNameSearchInfos = gameNameSearchInfos;
    }
}
