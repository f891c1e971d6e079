/*
 * Pairs one game found by a name search with its list of services, read by Gson from the
 * "gameInfo" and "serviceList" keys.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 游戏搜索：游戏名称。
 */
public class GameNameSearchInfo {
    @SerializedName("gameInfo")
    private GameInfo gameInfo;
    /**
     * Null when the "serviceList" key is absent, so callers should check before iterating.
     */
    @SerializedName("serviceList")
    private List<GameServiceInfo> serviceInfoList;

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public List<GameServiceInfo> getServiceInfoList() {
        return serviceInfoList;
    }

    public void setServiceInfoList(List<GameServiceInfo> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }
}
