/*
 * Carries the details of an upgrade as delivered in JSON: version, title and content text, flags
 * for forcing, prompting and a red point, the download URL and an appmd5 string. Gson fills the
 * annotated fields, while the local save path is kept alongside them in the same object. No field
 * is checked or derived from another; booleans default to false and strings to null when their
 * keys are absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Upgrade description. Only loaclSavePath lacks Expose and SerializedName, so it is filled locally through its
 * setter rather than with the other fields.
 */
public class UpgradeInfo {
    /**
     * 自动更新的下载本地保存路径
     */
    private String loaclSavePath;
    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * 是否强制更新
     */
    @Expose
    @SerializedName("force")
    private boolean force;
    /**
     * 是否提示自动更新
     */
    @Expose
    @SerializedName("prompt")
    private boolean prompt;
    @Expose
    @SerializedName("redPoint")
    private boolean redPoint;
    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * Held exactly as received; this class does no hashing or comparison with it.
     */
    @Expose
    @SerializedName("appmd5")
    private String appmd5;

    public String getLoaclSavePath() {
        return loaclSavePath;
    }

    public void setLoaclSavePath(String loaclSavePath) {
        this.loaclSavePath = loaclSavePath;
    }

    /**
     * The version is a plain string, so comparing it with another version needs parsing by the
     * caller; nothing here orders versions.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean getPrompt() {
        return prompt;
    }

    public void setPrompt(boolean prompt) {
        this.prompt = prompt;
    }

    public boolean getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppmd5() {
        return appmd5;
    }

    public void setAppmd5(String appmd5) {
        this.appmd5 = appmd5;
    }
}
