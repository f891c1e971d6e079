/*
 * Pairs one search entry with an isSort flag. Both are set together through the constructor and
 * can be replaced afterwards through the setters.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class GameSearchLabelProviderInfo {

    @SerializedName("gameProviderInfo")
    private GameSearchLableInfo gameProviderInfo;

    @SerializedName("isSort")
    private boolean isSort;

    public GameSearchLabelProviderInfo(GameSearchLableInfo gameProviderInfo, boolean isSort) {
        this.gameProviderInfo = gameProviderInfo;
        this.isSort = isSort;
    }

    public void setGameProviderInfo(GameSearchLableInfo gameProviderInfo) {
        this.gameProviderInfo = gameProviderInfo;
    }

    public GameSearchLableInfo getGameProviderInfo() {
        return gameProviderInfo;
    }


    /**
     * Returns the constructor's or setIsSort's value. When Gson builds the object without the
     * constructor, the field holds the JSON value, or false if the key is absent.
     */
    public boolean getIsSort() {
        return isSort;
    }

    public void setIsSort(boolean sort) {
        isSort = sort;
    }
}
