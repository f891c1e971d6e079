package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a reward claim: which mission it was, its state after the claim (1 claimed) and the
 * score it gave. Game missions (missionType 3) also carry the game and the login days asked for.
 */
public class ScoreTaskCashInfo {

    @SerializedName("missionId")
    private int missionId;

    @SerializedName("missionName")
    private String missionName;

    @SerializedName("missionType")
    private int missionType;

    @SerializedName("gameMissionType")
    private int gameMissionType;

    @SerializedName("detailType")
    private int detailType;

    @SerializedName("taskState")
    private int taskState;

    @SerializedName("scoreAmount")
    private int scoreAmount;

    @SerializedName("loginDays")
    private int loginDays;

    @SerializedName("gameInfo")
    private GameInfo gameInfo;

    public int getMissionId() {
        return missionId;
    }

    public String getMissionName() {
        return missionName;
    }

    public int getMissionType() {
        return missionType;
    }

    public int getGameMissionType() {
        return gameMissionType;
    }

    public int getDetailType() {
        return detailType;
    }

    public int getTaskState() {
        return taskState;
    }

    public int getScoreAmount() {
        return scoreAmount;
    }

    public int getLoginDays() {
        return loginDays;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
