/*
 * Wraps the parsed list of upcoming-release ranked games on top of BaseModel. It offers only a
 * getter and a setter for that list.
 */
package com.fenrelor.syb.model;

import java.util.List;

import unnamed.BaseModel;

/**
 * 即将上架排行游戏列表
 */

public class UpComingRankGameList extends BaseModel {
    private List<UpComingRankGameInfo> rankGameList;

    public List<UpComingRankGameInfo> getRankGameList() {
        return rankGameList;
    }

    public void setRankGameList(List<UpComingRankGameInfo> rankGameList) {
        this.rankGameList = rankGameList;
    }
}
