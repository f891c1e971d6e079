package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * what an h5 page asks to share (js "share"): title, text, image and the page the share links to
 */
public class ShareRedPacketInfo {

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "imageUrl")
    private String imageUrl;

    @SerializedName(value = "targetUrl")
    private String targetUrl;

    @SerializedName(value = "shareType")
    private int shareType;

    @SerializedName(value = "isFirstShared")
    private boolean isFirstShared;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean IsFirstShared() {
        return isFirstShared;
    }
}
