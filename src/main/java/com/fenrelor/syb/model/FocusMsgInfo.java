package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the message list. type says which tab it belongs to (1 booked game, 2 activity,
 * 3 notice) and extra carries that kind's own JSON, which the subclasses read.
 */
public class FocusMsgInfo {

    @SerializedName("messageID")
    private int messageID;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    /**
     * Epoch seconds as text.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("status")
    private int status;

    @SerializedName("type")
    private int mType;

    @SerializedName("extra")
    private String extra;

    public int getMessageID() {
        return messageID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
