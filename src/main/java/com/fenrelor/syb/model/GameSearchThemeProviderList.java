/*
 * Wraps a list of special topics read from the gamesearchthemelist key. The declared ArrayList
 * type is what Gson creates and what callers receive, and the list is null when the key is absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class GameSearchThemeProviderList {

    @SerializedName("gamesearchthemelist")
    private ArrayList<SpecialTopicInfo> gamesearchthemelist;

    public void setGamesearchthemelist(ArrayList<SpecialTopicInfo> gamesearchthemelist) {
        this.gamesearchthemelist = gamesearchthemelist;
    }

    public ArrayList<SpecialTopicInfo> getGamesearchthemelist() {
        return gamesearchthemelist;
    }
}
