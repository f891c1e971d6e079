package com.fenrelor.syb.model;

import unnamed.awg;

/**
 * Answer of /game/getsearchkeyword: the key word suggested in the search box.
 */
public class GameSearchKeyWord {

    @awg(a = "keyWord")
    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }
}
