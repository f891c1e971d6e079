/*
 * Holds the result code and status message of a task submission as Gson reads them. Neither field
 * has a setter, so both are fixed after parsing.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 游戏任务提交结果信息封装类
 */
public class GameTaskStateInfo {

    @Expose
    @SerializedName(value = "code")
    private int code;       //结果值
    @Expose
    @SerializedName(value = "message")
    private String message; //状态信息

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
