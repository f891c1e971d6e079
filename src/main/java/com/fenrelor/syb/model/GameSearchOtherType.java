/*
 * Tags a list of games with a category code, so one holder type can carry several kinds of search
 * section.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameSearchOtherType {

    @SerializedName("searchOtherTypeList")
    private List<GameInfo> searchOtherTypeList;

    @SerializedName("searchOtherType")
    private int searchOtherType;

    /**
     * Category codes for searchOtherType. The one-argument constructor stores 0, which matches
     * none of these three.
     */
    public final static int GAME_NAME_SEARCH_OTHER = 1;

    public final static int GAME_NAME_SEARCH_PROMOTE = 2;

    public final static int GAME_NAME_SEARCH = 3;

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getSearchOtherTypeList.
     */
    public GameSearchOtherType(List<GameInfo> gameMoreList, int searchOtherType) {
        this.searchOtherTypeList = gameMoreList;
        this.searchOtherType = searchOtherType;
    }

    public GameSearchOtherType(List<GameInfo> gameMoreList) {
        this(gameMoreList, 0);
    }

    public List<GameInfo> getSearchOtherTypeList() {
        return searchOtherTypeList;
    }

    public void setSearchOtherTypeList(List<GameInfo> searchOtherTypeList) {
        this.searchOtherTypeList = searchOtherTypeList;
    }

    public void setSearchOtherType(int searchOtherType) {
        this.searchOtherType = searchOtherType;
    }

    public int getSearchOtherType() {
        return searchOtherType;
    }

}
