/*
 * Carries one search entry with a sort part and a label part, each an id and a name read from its
 * own JSON key. Nothing here ties the two pairs together; a missing key leaves its int at 0 and
 * its string null.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class GameSearchLableInfo {

    @SerializedName("gamesortId")
    private int gamesortId;

    @SerializedName("gamelabelId")
    private int gamelabelId;

    public int getGamesortId() {
        return gamesortId;
    }

    public void setGamesortId(int gamesortId) {
        this.gamesortId = gamesortId;
    }

    public void setGamelabelId(int gamelabelId) {
        this.gamelabelId = gamelabelId;
    }

    public int getGamelabelId() {
        return gamelabelId;
    }

    public String getGamesortName() {
        return gamesortName;
    }

    public void setGamesortName(String gamesortName) {
        this.gamesortName = gamesortName;
    }

    /**
     * Declared after its accessors. Field order does not matter to Gson, which maps by the
     * annotated key.
     */
    @SerializedName("gamesortName")
    private String gamesortName;

    public String getGamelabelName() {
        return gamelabelName;
    }

    public void setGamelabelName(String gamelabelName) {
        this.gamelabelName = gamelabelName;
    }

    @SerializedName("gamelabelName")
    private String gamelabelName;



}
