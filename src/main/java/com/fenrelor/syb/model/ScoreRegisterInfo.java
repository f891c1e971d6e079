package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sign-in record: whether today is signed (isSign 1), the days signed in a row, the user's
 * score total and the reward of each day of the week.
 */
public class ScoreRegisterInfo {

    @SerializedName("isSign")
    private int isSign;

    @SerializedName("signNum")
    private int signNum;

    @SerializedName("pointTotal")
    private long pointTotal;

    @SerializedName("rewardInfos")
    private List<RewardInfo> rewardInfos;

    public int getIsSign() {
        return isSign;
    }

    public int getSignNum() {
        return signNum;
    }

    public long getPointTotal() {
        return pointTotal;
    }

    public List<RewardInfo> getRewardInfos() {
        return rewardInfos;
    }
}
