/*
 * Gson model of a game sort: its id, its name and the list of CateLabelInfo labels under it, read
 * only through getters.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import unnamed.BaseModel;

public class CateSortInfo extends BaseModel {
    @SerializedName("gamesortId")
    private int gamesortId;

    @SerializedName("gamesortName")
    private String gamesortName;

    @SerializedName("gamelabelInfoList")
    private List<CateLabelInfo> gamelabelInfoList;

    public int getGamesortId() {
        return gamesortId;
    }

    public String getGamesortName() {
        return gamesortName;
    }

    public List<CateLabelInfo> getGamelabelInfoList() {
        return gamelabelInfoList;
    }
}
