package com.fenrelor.syb.model;

/**
 * Home list item made from a picture entry (type 1) of the home items: a picture that opens a web
 * page.
 */
public class BannerCardInfo {

    private String imageUrl;

    private String jumpUrl;

    public BannerCardInfo(String imageUrl, String jumpUrl) {
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
