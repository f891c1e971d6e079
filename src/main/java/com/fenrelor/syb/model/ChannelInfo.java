package com.fenrelor.syb.model;

import unnamed.SerializedField;

/**
 * Channel record. game_id and theme_id map to int fields and channel_id maps to a string.
 */
public class ChannelInfo {

    @SerializedField(name = "type")
    public int type;
    @SerializedField(name = "game_id")
    public int gameId;
    @SerializedField(name = "theme_id")
    public int themeId;
    @SerializedField(name = "channel_id")
    public String channelId;
}
