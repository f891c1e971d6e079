package com.fenrelor.syb.model;

import unnamed.awg;

/**
 * One entry of the home page's bar ("barList" of /app/home_v2): a named icon that opens a web
 * page.
 */
public class BarInfo {

    @awg(a = "name")
    private String name;

    @awg(a = "iconUrl")
    private String iconUrl;

    @awg(a = "jumpUrl")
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
