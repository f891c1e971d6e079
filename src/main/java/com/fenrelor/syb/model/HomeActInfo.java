package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * One activity picture of the home page ("actList" of /app/home_v2) that opens a web page.
 */
public class HomeActInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("jumpUrl")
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
