package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /game/getsearchkeyword: the key word suggested in the search box.
 */
public class GameSearchKeyWord {

    @SerializedName("keyWord")
    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }
}
