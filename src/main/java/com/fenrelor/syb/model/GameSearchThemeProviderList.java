package com.fenrelor.syb.model;

import java.util.ArrayList;

import unnamed.awg;

public class GameSearchThemeProviderList {

    /**
     * The key is all lowercase. The field is the concrete ArrayList type, so the setter needs one.
     */
    @awg(a = "gamesearchthemelist")
    private ArrayList<SpecialTopicInfo> gamesearchthemelist;

    public void setGamesearchthemelist(ArrayList<SpecialTopicInfo> gamesearchthemelist) {
        this.gamesearchthemelist = gamesearchthemelist;
    }

    public ArrayList<SpecialTopicInfo> getGamesearchthemelist() {
        return gamesearchthemelist;
    }
}
