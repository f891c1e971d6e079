package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One splash screen or popup picture of /app/display_imgs. fileSavePath, hadShowTime and
 * lastShowTime are kept on the device only: they travel in the cached copy.
 */
public class SplashInfo implements Serializable {

    @SerializedName("ID")
    private int ID;

    @SerializedName("title")
    private String title;

    @SerializedName("picUrl")
    private String picUrl;

    @SerializedName("hyperlink")
    private String hyperlink;

    /** 优先级，大的先展示 */
    @SerializedName("priority")
    private int priority;

    /** 倒计时秒数 */
    @SerializedName("countdown")
    private int countdown;

    /** 每天展示次数 */
    @SerializedName("displayCount")
    private int displayCount;

    /** 结束时间(秒) */
    @SerializedName("endTime")
    private String endTime;

    /** 本地图片路径 */
    private String fileSavePath;

    /** 已展示次数 */
    private int hadShowTime;

    /** 上一次展示时间(毫秒) */
    private long lastShowTime;

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public int getPriority() {
        return priority;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public int getHadShowTime() {
        return hadShowTime;
    }

    public void setHadShowTime(int hadShowTime) {
        this.hadShowTime = hadShowTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    /**
     * Carries the device-side state of the earlier copy of this entry over to this one: the show
     * count and time, and the picture file when this entry has none of its own.
     */
    public void updateInfo(SplashInfo old) {
        if (old == null) {
            return;
        }
        hadShowTime = old.hadShowTime;
        lastShowTime = old.lastShowTime;
        if (fileSavePath == null) {
            fileSavePath = old.fileSavePath;
        }
    }
}
