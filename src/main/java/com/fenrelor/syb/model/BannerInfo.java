package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * One home banner ("bannerList" of /app/home_v2). type 0 opens the game detail of gameID, type 1
 * opens jumpUrl in a web page.
 */
public class BannerInfo {

    @SerializedName("type")
    private int type;

    @SerializedName("gameID")
    private int gameID;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("jumpUrl")
    private String jumpUrl;

    @SerializedName("title")
    private String title;

    public int getType() {
        return type;
    }

    public int getGameID() {
        return gameID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }
}
