/*
 * Models one game list response: Gson fills the game list from the "gameList" key and the cover
 * URL from "imageUrl", while the cover image itself is attached separately.
 */
package com.fenrelor.syb.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameInfoList {
    @SerializedName("gameList")
    List<GameInfo> gameInfoList;
    @SerializedName("imageUrl")
    private String cover;
    /**
     * Stays null until setCoverBitmap stores an image; getCover only gives the URL string.
     */
    private Bitmap coverBitmap;

    public String getCover() {
        return cover;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    public List<GameInfo> getGameInfoList() {
        return gameInfoList;
    }

    public void setGameInfoList(List<GameInfo> gameInfoList) {
        this.gameInfoList = gameInfoList;
    }
}
