/*
 * Wraps the list Gson reads from the JSON key "ServiceInfoList", capital S included. When the key
 * is absent the list stays null, so check it before iterating.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 游戏服务列表数据
 */
public class GameServiceInfoList {

    @SerializedName(value = "ServiceInfoList")
    public List<GameServiceInfo> serviceInfoList;

    public GameServiceInfoList() {
    }

    public GameServiceInfoList(List<GameServiceInfo> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }

    public List<GameServiceInfo> getServiceInfoList() {
        return serviceInfoList;
    }
}
