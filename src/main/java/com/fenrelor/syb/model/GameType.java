/*
 * Groups GameLabel entries under a title and a searchType code for one section of search results.
 * Each field comes from its key or from the constructors and setters.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameType {

    @SerializedName("gameTypeList")
    private List<GameLabel> gameTypeList;

    @SerializedName("titleName")
    private String titleName;

    @SerializedName("searchType")
    private int searchType;

    /**
     * Codes for searchType. Neither constructor sets it, so it stays 0 until setSearchType runs or
     * the JSON supplies it.
     */
    public final static int GAME_SEARCH_CACHE_TYPE = 2;

    public final static int GAME_SEARCH_HOT_LABEL = 3;

    public GameType(List<GameLabel> gameTypeList, String titleName) {
        this.gameTypeList = gameTypeList;
        this.titleName = titleName;
    }

    /**
     * Uses an empty title rather than null, so objects built this way never return null from
     * getTitleName.
     */
    public GameType(List<GameLabel> gameTypeList) {
        this(gameTypeList, "");
    }

    public List<GameLabel> getGameTypeList() {
        return gameTypeList;

    }

    public void setGameTypeList(List<GameLabel> gameTypeList) {
        this.gameTypeList = gameTypeList;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

}
