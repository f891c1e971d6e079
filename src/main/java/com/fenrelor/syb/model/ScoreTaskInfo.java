/*
 * Holds one score task as Gson fills it from the server's JSON: each field is bound to its key by
 * @SerializedName, and with only getters the values stay as parsed.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * A score task. status 1 means the task is running; isReceived 1 means its reward was taken.
 * Times are "yyyy-MM-dd HH:mm:ss".
 */
public class ScoreTaskInfo {

    @SerializedName("taskId")
    private int taskId;

    @SerializedName("taskTitle")
    private String taskTitle;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("describeUrl")
    private String describeUrl;

    /**
     * Kept as the raw string, so comparing it with the current time needs parsing with the pattern
     * above.
     */
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    /**
     * A missing key leaves this and isReceived at 0, so the task reads as not running and not
     * received.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("isReceived")
    private int isReceived;

    /**
     * Progress and its total come back as two raw counts, e.g. 3 and 5; a caller turning them into
     * a fraction has to handle a total of 0.
     */
    @SerializedName("taskProgress")
    private int taskProgress;

    @SerializedName("taskTotalProgress")
    private int taskTotalProgress;

    @SerializedName("taskTotalAmount")
    private int taskTotalAmount;

    public int getTaskId() {
        return taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDescribeUrl() {
        return describeUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public int getIsReceived() {
        return isReceived;
    }

    public int getTaskProgress() {
        return taskProgress;
    }

    public int getTaskTotalProgress() {
        return taskTotalProgress;
    }

    public int getTaskTotalAmount() {
        return taskTotalAmount;
    }
}
