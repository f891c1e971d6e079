/*
 * Holds one ranking list parsed by Gson: its games, a cover image and a ranking type code, with
 * the cover passed through ImageUrlUtil.normalizeUrl when read.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import unnamed.ImageUrlUtil;

public class GameRankInfo {

    @SerializedName("gameList")
    private List<GameInfo> mGameInfoList;
    @SerializedName("cover")
    private String cover;
    @SerializedName("gamerankType")
    private int gamerankType;


    public List<GameInfo> getGameInfoList() {
        return mGameInfoList;
    }

    public String getCover() {
        return ImageUrlUtil.normalizeUrl(cover);
    }

    public int getGamerankType() {
        return gamerankType;
    }
}
