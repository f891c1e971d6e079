/*
 * Holds one game-name search response as Gson builds it: each field is filled from the JSON key in
 * its annotation, and the getters and setters only read or replace the stored references. A key
 * missing from the JSON leaves its field null, so callers must check for null before iterating.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class GameNameSearchResultList {

    @SerializedName("gameList")
    private List<GameNameSearchInfo> gameList;

    /**
     * Declared as a concrete ArrayList, so Gson creates an ArrayList here and setThemeList accepts
     * nothing else.
     */
    @SerializedName("themeList")
    private ArrayList<SpecialTopicInfo> themeList;

    @SerializedName("gamePromoteList")
    private List<GameInfo> gamePromoteList;

    @SerializedName("gameOtherList")
    private List<GameInfo> gameOtherList;

    /**
     * Label and sort entries use the same element type. This one is reached through
     * getGameLabelList and setGameLabelList, not through names matching the field.
     */
    @SerializedName("gamelabelList")
    private List<GameSearchLableInfo> gamelabelList;
    /**
     * Read and written through getSortList and setSortList.
     */
    @SerializedName("gamesortList")
    private List<GameSearchLableInfo> gamesortList;


    public List<GameNameSearchInfo> getGameList() {
        return gameList;
    }

    public void setGameList(List<GameNameSearchInfo> gameList) {
        this.gameList = gameList;
    }

    public List<GameSearchLableInfo> getGameLabelList() {
        return gamelabelList;
    }

    /**
     * Stores the list under the gamelabelList key whatever the parameter is called.
     */
    public void setGameLabelList(List<GameSearchLableInfo> gameprovierList) {
        this.gamelabelList = gameprovierList;
    }

    public ArrayList<SpecialTopicInfo> getThemeList() {
        return themeList;
    }

    public void setThemeList(ArrayList<SpecialTopicInfo> themeList) {
        this.themeList = themeList;
    }

    public List<GameInfo> getGamePromoteList() {
        return gamePromoteList;
    }

    public void setGamePromoteList(List<GameInfo> gamePromoteList) {
        this.gamePromoteList = gamePromoteList;
    }

    public List<GameInfo> getGameOtherList() {
        return gameOtherList;
    }

    public void setGameOtherList(List<GameInfo> gameOtherList) {
        this.gameOtherList = gameOtherList;
    }

    public List<GameSearchLableInfo> getSortList() {
        return gamesortList;
    }

    public void setSortList(List<GameSearchLableInfo> sortList) {
        this.gamesortList = sortList;
    }
}
