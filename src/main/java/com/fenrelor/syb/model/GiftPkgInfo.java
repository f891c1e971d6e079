/*
 * Gson model of one gift package. didReceived derives the owned state from redeemCode, so calling
 * setRedeemCode after a claim updates that state without a reload. setPackageRemain likewise lets
 * the remaining count change locally. packageAmounts is read either as an int or as display text.
 */
package com.fenrelor.syb.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A gift package. A non-empty redeemCode means the user already has it. Recharge packages
 * (packageType 1) ask for packageAmounts yuan of recharge first; userReceiveStatus 0 means that is
 * not reached yet. expTime is epoch milliseconds as text.
 */
public class GiftPkgInfo {

    @SerializedName("packageId")
    private int packageId;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("packageContent")
    private String packageContent;

    @SerializedName("packageType")
    private int packageType;

    /**
     * Only packageRemain has a setter, so the remaining count can change locally while
     * packageTotal stays as parsed.
     */
    @SerializedName("packageTotal")
    private int packageTotal;

    @SerializedName("packageRemain")
    private int packageRemain;

    @SerializedName("packageRanges")
    private String packageRanges;

    /**
     * The JSON key is spelled "packageMetho", and the annotation must keep that spelling for Gson
     * to match it.
     */
    @SerializedName("packageMetho")
    private String packageMetho;

    /**
     * The recharge needed for a packageType 1 package, in yuan; 0 when absent.
     */
    @SerializedName("packageAmounts")
    private int packageAmounts;

    /**
     * Text, not a number, so it is parsed before any time comparison; it is null when absent.
     */
    @SerializedName("expTime")
    private String expTime;

    @SerializedName("gameId")
    private int gameId;

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("gameBundleId")
    private String gameBundleId;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("redeemCode")
    private String redeemCode;

    /**
     * 0 means the recharge requirement is not reached yet; no other value is interpreted here.
     */
    @SerializedName("userReceiveStatus")
    private int userReceiveStatus;

    @SerializedName("rechargepackageId")
    private int rechargepackageId;

    /**
     * The keys are spelled "discription1" and "discription2" in the JSON and must stay that way
     * for Gson.
     */
    @SerializedName("discription1")
    private String discription1;

    @SerializedName("discription2")
    private String discription2;

    /**
     * Text, unlike the int packageTotal; the class does not relate the two.
     */
    @SerializedName("total")
    private String total;

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageContent() {
        return packageContent;
    }

    public int getPackageType() {
        return packageType;
    }

    public int getPackageTotal() {
        return packageTotal;
    }

    public int getPackageRemain() {
        return packageRemain;
    }

    public void setPackageRemain(int packageRemain) {
        this.packageRemain = packageRemain;
    }

    public String getPackageRanges() {
        return packageRanges;
    }

    public String getPackageMetho() {
        return packageMetho;
    }

    public int getPackageAmountsByInt() {
        return packageAmounts;
    }

    /**
     * String.valueOf of the int: 30 gives "30", and a missing key gives "0" rather than an empty
     * string.
     */
    public String getPackageAmountsByString() {
        return String.valueOf(packageAmounts);
    }

    public String getExpTime() {
        return expTime;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public void setGameBundleId(String gameBundleId) {
        this.gameBundleId = gameBundleId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    /**
     * A non-empty code makes didReceived true; null or an empty string makes it false again.
     */
    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    /**
     * True once the user holds a redeem code for this package.
     */
    public boolean didReceived() {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing code counts as not
        // received.
        return !TextUtils.isEmpty(redeemCode);
    }

    public int getUserReceiveStatus() {
        return userReceiveStatus;
    }

    public int getRechargepackageId() {
        return rechargepackageId;
    }

    public String getDiscription1() {
        return discription1;
    }

    public String getDiscription2() {
        return discription2;
    }

    public String getTotal() {
        return total;
    }
}
