package com.fenrelor.syb.model;

import unnamed.awg;

/**
 * One home banner ("bannerList" of /app/home_v2). type 0 opens the game detail of gameID, type 1
 * opens jumpUrl in a web page.
 */
public class BannerInfo {

    @awg(a = "type")
    private int type;

    @awg(a = "gameID")
    private int gameID;

    @awg(a = "imageUrl")
    private String imageUrl;

    @awg(a = "jumpUrl")
    private String jumpUrl;

    @awg(a = "title")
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
