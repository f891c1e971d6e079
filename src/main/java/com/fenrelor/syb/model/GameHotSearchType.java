/*
 * Holds a titled list of GameInfo entries that Gson maps to and from JSON under the keys
 * gameInfoList and titleName; accessors read and replace the two fields directly.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameHotSearchType {
    @SerializedName("gameInfoList")
    private List<GameInfo> gameInfoList;

    @SerializedName("titleName")
    private String titleName;

    public GameHotSearchType(List<GameInfo> gameInfoList, String titleName) {
        this.gameInfoList = gameInfoList;
        this.titleName = titleName;
    }

    /**
     * Delegates to the two-argument constructor so the title is never left null.
     */
    public GameHotSearchType(List<GameInfo> gameTypeList) {
        this(gameTypeList, "");
    }

    /**
     * Accessor name differs from the field, but it returns the stored gameInfoList reference
     * itself.
     */
    public List<GameInfo> getGameTypeList() {
        return gameInfoList;
    }

    public void setGameTypeList(List<GameInfo> gameInfoList) {
        this.gameInfoList = gameInfoList;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

}
