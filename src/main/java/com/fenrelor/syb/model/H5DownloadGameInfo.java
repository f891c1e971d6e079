/*
 * Holds a list of H5 games with no JSON key annotation, set and read only through its accessors.
 */
package com.fenrelor.syb.model;

import java.util.List;

public class H5DownloadGameInfo {
    /**
     * Takes a raw List, so an element that is not a GameInfo fails only when read.
     */
    public void setH5GameList(List gameList) {
        this.gameList = gameList;
    }

    List<GameInfo> gameList;

    public List<GameInfo> getH5GameList() {
        return gameList;
    }
}
