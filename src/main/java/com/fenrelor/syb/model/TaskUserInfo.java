/*
 * Holds one user's task submission as Gson reads it: the user's id, name and icon, a ctime
 * timestamp and up to three picture URLs. Each is null when the server omits it. isFirst is a
 * local flag changed only through setFirst.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户截图信息封装类
 */
public class TaskUserInfo {

    @Expose
    @SerializedName(value = "userId")
    private int userId;        //发布图片的用户id

    @Expose
    @SerializedName(value = "userName")
    private String userName;    //用户名

    @Expose
    @SerializedName(value = "iconUrl")
    private String iconUrl;     //用户图标

    @Expose
    @SerializedName(value = "ctime")
    private long timestamp;    //时间戳

    @Expose
    @SerializedName(value = "picUrl1")
    private String picUrl1;     //用户发布第一张图片

    @Expose
    @SerializedName(value = "picUrl2")
    private String picUrl2;     //用户发布第二张图片

    @Expose
    @SerializedName(value = "picUrl3")
    private String picUrl3;     //用户发布第三张图片

    private boolean isFirst = false;

    public int getUserId() {
        return userId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public long getTimeStamp() {
        return timestamp;
    }


    public String getPicUrl1() {
        return picUrl1;
    }

    public String getPicUrl2() {
        return picUrl2;
    }

    public String getPicUrl3() {
        return picUrl3;
    }

    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public boolean isFirst() {
        return isFirst;
    }
}
