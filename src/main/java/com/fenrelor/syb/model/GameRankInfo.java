package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;
import unnamed.ImageUrlUtil;

public class GameRankInfo {

    @awg(a = "gameList")
    private List<GameInfo> mGameInfoList;
    @awg(a = "cover")
    private String cover;
    @awg(a = "gamerankType")
    private int gamerankType;


    public List<GameInfo> getGameInfoList() {
        return mGameInfoList;
    }

    /**
     * The cover always goes through ImageUrlUtil.normalizeUrl; the raw value is never returned.
     */
    public String getCover() {
        return ImageUrlUtil.normalizeUrl(cover);
    }

    public int getGamerankType() {
        return gamerankType;
    }
}
