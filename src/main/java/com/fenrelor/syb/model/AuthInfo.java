package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.Date;

/**
 * The signed-in account as /user/token_v2 answers it (tokens, profile fields), plus what the app keeps beside
 * it: the token expiry time, the password MD5 for silent re-login and the local avatar file.
 */
public class AuthInfo {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("refreshToken")
    private String refreshToken;

    @SerializedName("expiresIn")
    private long expiresIn;

    @SerializedName("userID")
    private String userID;

    @SerializedName("userName")
    private String userName;

    @SerializedName("TTAccount")
    private boolean TTAccount;

    @SerializedName("phone")
    private String phone;

    @SerializedName("channel")
    private String channel;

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

    @SerializedName("certificationStatus")
    private int certificationStatus;

    @SerializedName("hasPayPassword")
    private boolean hasPayPassword;

    @SerializedName("firstSharedToday")
    private boolean firstSharedToday;

    /** When the access token runs out; set on login from expiresIn. */
    public Date expireTime;

    /** MD5 of the login password, kept to log in again silently. */
    public String pwd;

    /** Local file of the avatar the user last uploaded. */
    private String imgURL;

    public AuthInfo() {
    }

    /** A remembered account: its name and password MD5 (see AccountStore). */
    public AuthInfo(String userName, String pwd) {
        this.userName = userName;
        this.pwd = pwd;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isTTAccount() {
        return TTAccount;
    }

    public String getPhone() {
        return phone;
    }

    public String getChannel() {
        return channel;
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

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public boolean getHasPayPassword() {
        return hasPayPassword;
    }

    public boolean isFirstSharedToday() {
        return firstSharedToday;
    }

    /** Stored as a flag; the account table keeps it in its tt_account column. */
    public boolean getTTAccount() {
        return TTAccount;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHasPayPassword(boolean hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }
}
