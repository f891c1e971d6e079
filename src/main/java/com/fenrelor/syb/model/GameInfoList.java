package com.fenrelor.syb.model;

import android.graphics.Bitmap;

import java.util.List;

import unnamed.JsonKey;

/**
 * Game list with a cover image. The cover URL comes from "imageUrl", but coverBitmap has no JSON
 * key and is only filled by callers.
 */
public class GameInfoList {
    @JsonKey(name = "gameList")
    List<GameInfo> gameInfoList;
    @JsonKey(name = "imageUrl")
    private String cover;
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
