package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * an h5 game as /game/getversionforh5 returns it: its name, icon and the url of its page
 */
public class H5GameInfo {

    @SerializedName(value = "gameName")
    private String gameName;

    @SerializedName(value = "iconUrl")
    private String gameIcon;

    /**
     * the game page to open
     */
    @SerializedName(value = "gameDownloadUrl")
    private String gameDownloadUrl;

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameDownloadUrl() {
        return gameDownloadUrl;
    }
}
