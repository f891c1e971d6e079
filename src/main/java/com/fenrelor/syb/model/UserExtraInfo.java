package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * The profile of the signed-in user as /user/profile answers it. balance is in fen; totalGame is a comma-separated
 * list of game ids; latestTime is the server time in seconds.
 */
public class UserExtraInfo {

    @SerializedName("userName")
    private String userName;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("avatarURL")
    private String avatarURL;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    @SerializedName("phone")
    private String phone;

    @SerializedName("balance")
    private int balance;

    @SerializedName("totalCoupon")
    private int totalCoupon;

    @SerializedName("totalGame")
    private String totalGame;

    @SerializedName("certificationStatus")
    private int certificationStatus;

    @SerializedName("latestTime")
    private String latestTime;

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public int getBalance() {
        return balance;
    }

    public int getTotalCoupon() {
        return totalCoupon;
    }

    public String getTotalGame() {
        return totalGame;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public String getLatestTime() {
        return latestTime;
    }

    /** The row a list shows in place of the user's data while nobody is signed in. */
    public static class UnLogin {
    }
}
