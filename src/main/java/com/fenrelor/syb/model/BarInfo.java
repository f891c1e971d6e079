package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the home page's bar ("barList" of /app/home_v2): a named icon that opens a web
 * page.
 */
public class BarInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("jumpUrl")
    private String jumpUrl;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
