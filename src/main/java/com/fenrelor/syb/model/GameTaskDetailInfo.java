/*
 * Holds the detail of one game task as Gson reads it: ids, background and description URLs,
 * status, completion count, the users who posted screenshots and the secondary accounts. Only the
 * status can change after parsing, through setStatus, so the shown state can be updated locally.
 * Each getter returns its field directly, so the lists are the parsed objects themselves.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏任务详情内容封装
 */
public class GameTaskDetailInfo {
    @Expose
    @SerializedName(value = "missionId")
    private int missionId;  //任务id
    @Expose
    @SerializedName(value = "gameId")
    private int gameId;     //游戏id
    @Expose
    @SerializedName(value = "bgUrl")
    private String bgUrl;
    @Expose
    @SerializedName(value = "describeUrl")
    private String describeUrl;     //详情url
    @Expose
    @SerializedName(value = "activityStatus")
    private int activityStatus;   //任务状态
    @Expose
    @SerializedName(value = "completeNum")
    private int completeNum;     //任务人数
    @Expose
    @SerializedName(value = "userLists")
    private List<TaskUserInfo> userLists;   //玩家列表

    @Expose
    @SerializedName(value = "missionType")
    private int missionType;    //任务类型
    @Expose
    @SerializedName(value = "childNameLists")
    private ArrayList<GameTaskChildAccountInfo> childAccountInfos;  //小号列表

    public int getMissionId() {
        return missionId;
    }

    public int getGameId() {
        return gameId;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getDescUrl() {
        return describeUrl;
    }

    public int getStatus() {
        return activityStatus;
    }

    public void setStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * Returns the parsed list itself without a copy, or null when the key was absent.
     */
    public List<TaskUserInfo> getUserLists() {
        return userLists;
    }

    public ArrayList<GameTaskChildAccountInfo> getChildLists() {
        return childAccountInfos;
    }
}
