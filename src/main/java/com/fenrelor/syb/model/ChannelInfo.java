/*
 * Public fields that Gson fills from snake_case keys: a type, game and theme ids, and a channel id
 * kept as a string.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class ChannelInfo {

    @SerializedName("type")
    public int type;
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("theme_id")
    public int themeId;
    @SerializedName("channel_id")
    public String channelId;
}
