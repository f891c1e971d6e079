package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one announcement as Gson reads it, with read-only getters for display type, limit type and
 * count, id, target URL, title, content, rank and the bulletin flag.
 */
public class H5AnnouncementInfo {
    /**
     * The JSON key "type" is stored as showType and returned by getShowType.
     */
    @SerializedName(value = "type")
    private int showType;
    @SerializedName(value = "limitType")
    private int limitType;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "rank")
    private int rank;

    @SerializedName(value = "limitTimes")
    private int limitTimes;
    /**
     * Kept as the server's int, not a boolean. getIsPlatformBulletin returns the raw number.
     */
    @SerializedName(value = "isPlatformBulletin")
    private int isPlatformBulletin;

    public int getShowType() {
        return showType;
    }

    public int getLimitType() {
        return limitType;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getRank() {
        return rank;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public int getIsPlatformBulletin() {
        return isPlatformBulletin;
    }

}
