package com.fenrelor.syb.model;

import unnamed.awg;

/**
 * The profile of the signed-in user as /user/profile answers it. balance is in fen; totalGame is a comma-separated
 * list of game ids; latestTime is the server time in seconds.
 */
public class UserExtraInfo {

    @awg(a = "userName")
    private String userName;

    @awg(a = "nickName")
    private String nickName;

    @awg(a = "avatarURL")
    private String avatarURL;

    @awg(a = "birthday")
    private String birthday;

    @awg(a = "province")
    private String province;

    @awg(a = "city")
    private String city;

    @awg(a = "phone")
    private String phone;

    @awg(a = "balance")
    private int balance;

    @awg(a = "totalCoupon")
    private int totalCoupon;

    @awg(a = "totalGame")
    private String totalGame;

    @awg(a = "certificationStatus")
    private int certificationStatus;

    @awg(a = "latestTime")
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
