/*
 * Turns a general focus message into a game message: the constructor copies the shared message
 * fields from the given info one by one and parses the info's extra text as JSON into a GameInfo
 * using the shared Gson instance.
 */
package com.fenrelor.syb.model;

import com.google.gson.reflect.TypeToken;

import unnamed.GsonFactory;

public class FocusGameMsgInfo extends FocusMsgInfo {
	
    private GameInfo gameInfo;
    
    public FocusGameMsgInfo(FocusMsgInfo info) {
        this.setMessageID(info.getMessageID());
        this.setTitle(info.getTitle());
        this.setContent(info.getContent());
        this.setTime(info.getTime());
        this.setStatus(info.getStatus());
        this.setmType(info.getmType());
        this.gameInfo = (GameInfo) GsonFactory.getGson().fromJson(info.getExtra(), new TypeToken<GameInfo>() {
        }.getType());
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
