package com.fenrelor.syb.model;

import unnamed.awg;

/**
 * One activity picture of the home page ("actList" of /app/home_v2) that opens a web page.
 */
public class HomeActInfo {

    @awg(a = "name")
    private String name;

    @awg(a = "imageUrl")
    private String imageUrl;

    @awg(a = "jumpUrl")
    private String jumpUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
