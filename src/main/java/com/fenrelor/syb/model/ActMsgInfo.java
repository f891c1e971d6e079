/*
 * Builds an activity message from a FocusMsgInfo by copying its fields and then reading its extra
 * JSON for the activity title, type, URL and first game.
 */
package com.fenrelor.syb.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GsonFactory;

public class ActMsgInfo extends FocusMsgInfo {

    private GameInfo gameInfo;
    private String actUrl;
    private int activity_type;
    private String actTitle;

    public ActMsgInfo(FocusMsgInfo focusMsgInfo) throws JSONException {
        setMessageID(focusMsgInfo.getMessageID());
        setTitle(focusMsgInfo.getTitle());
        setContent(focusMsgInfo.getContent());
        setTime(focusMsgInfo.getTime());
        setStatus(focusMsgInfo.getStatus());
        setmType(focusMsgInfo.getmType());
        setExtra(focusMsgInfo.getExtra());
        // Throws JSONException when extra is not a JSON object; missing keys give empty strings
        // for the title and URL and 0 for activity_type.
        JSONObject jsonObject = new JSONObject(focusMsgInfo.getExtra());
        actTitle = jsonObject.optString("title");
        activity_type = jsonObject.optInt("activity_type");
        actUrl = jsonObject.optString("url");
        JSONArray gameObj = jsonObject.optJSONArray("games");
        // Only the first element of "games" is used: a missing or empty array leaves gameInfo
        // null, and for [{a},{b}] only {a} is turned back into text and parsed by Gson.
        Object firstGame = gameObj == null ? null : gameObj.opt(0);
        if (firstGame != null) {
            String gameStr = firstGame.toString();

            gameInfo = GsonFactory.getGson().fromJson(gameStr, GameInfo.class);
        }
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public String getActUrl() {
        return actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }
}
