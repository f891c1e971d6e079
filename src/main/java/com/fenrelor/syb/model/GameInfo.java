/*
 * Holds one game's catalogue record as Gson parses it from JSON, keyed by the @SerializedName
 * names, and is Serializable so it can be passed whole. Most accessors return the stored field
 * unchanged. Several derive display values instead: discounts stored as integer tenths become
 * one-decimal strings, the icon URL goes through ImageUrlUtil, the onlineTime text is parsed to a
 * long, and the gameBackPic text is parsed on demand into a GameMajorInfo. Status integers are
 * read through boolean helpers rather than returned directly.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import unnamed.GsonFactory;
import unnamed.ImageUrlUtil;
import unnamed.StringUtil;

public class GameInfo implements Serializable{

    public int channelGameShowTime;

    @Expose
    @SerializedName("gameName")
    private String gameName;

    @Expose
    @SerializedName("gameShortIntroduction")
    private String gameShortIntroduction;

    @Expose
    @SerializedName("gameIntroduction")
    private String gameIntroduction;

    @Expose
    @SerializedName("gameVersion")
    private String gameVersion;

    @Expose
    @SerializedName("gameLanguage")
    private String gameLanguage;

    @Expose
    @SerializedName("systemApply")
    private String systemApply;

    @Expose
    @SerializedName("gameCategory")
    private String gameCategory;

    @Expose
    @SerializedName("pictureUrl")
    private String pictureUrl;

    @Expose
    @SerializedName("gameTheme")
    private String gameTheme;

    @Expose
    @SerializedName("gameLabel")
    private String gameLabel;

    @SerializedName("gameTag")
    private String gameTag;

    @Expose
    @SerializedName("gameBundleId")
    private String gameBundleId;

    /**
     * Integer tenths of the displayed discount, e.g. 85 stands for 8.5.
     */
    @Expose
    @SerializedName("discount")
    private int discount;

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName("gameSize")
    private String gameSize;

    @SerializedName("gameCover")
    private String gameCover;

    /**
     * isOnlineGameType checks for 1 and isAttentionGameType for 2; any other value makes both
     * false.
     */
    @Expose
    @SerializedName("gameStatus")
    private int gameStatus;//1-在线,2-关注

    @Expose
    @SerializedName("uploadTime")
    private String uploadTime;

    @Expose
    @SerializedName("updateTime")
    private String updateTime;

    @Expose
    @SerializedName("gameId")
    private int gameId;

    @Expose
    @SerializedName("gameDisplayId")
    private int gameDisplayId;

    @Expose
    @SerializedName("gameType")
    private int gameType;

    @Expose
    @SerializedName("gamePackageMd5")
    private String gamePackageMd5;

    @Expose
    @SerializedName("gameDownloadUrl")
    private String gameDownloadUrl;

    @Expose
    @SerializedName("appKey")
    private String appKey;

    @Expose
    @SerializedName("transactionKey")
    private String transactionKey;

    @Expose
    @SerializedName("ttGameId")
    private String ttGameId;

    @SerializedName("videoUrl")
    private String videoUrl;

    @Expose
    @SerializedName("promoteUrl")
    private String promoteUrl;

    /**
     * Uses the same tenths encoding as discount, but 0 here means no value, and its getter then
     * returns null.
     */
    @SerializedName("limitDiscount")
    private int limitDiscount;

    /**
     * Kept as a long and returned unchanged, whereas onlineTime is held as text and parsed on
     * every read.
     */
    @SerializedName("endTime")
    private long endTime;

    /**
     * isUserBookingStatus treats only 1 as booked; setUserBookingGame writes only 1 or 0.
     */
    @SerializedName("userBookingStatus")
    private int userBookingStatus;

    @SerializedName("rechargeDiscount")
    private int rechargeDiscount;

    @SerializedName("originDiscount")
    private int originDiscount;

    @SerializedName("platform")
    private String platform;

    /**
     * The gameBackPic value must arrive as a JSON string whose text is itself JSON, because
     * getGameMajorInfo parses it again.
     */
    @SerializedName("gameBackPic")
    private String mGameMajorInfoStr;

    @SerializedName("onlineTime")
    private String onlineTime;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * A plain int with no annotations, read and written here only through getRank and setRank.
     */
    private int rank;

    /**
     * Parses onlineTime as a decimal long, e.g. "1600" gives 1600. Null, blank, non-numeric or
     * out-of-range text makes parseLong throw, the catch swallows that, and the result stays 0.
     */
    public long getOnlineTime() {

        long l = 0;
        try{
            l = Long.parseLong(onlineTime);
        }catch (Exception e){
            // not a number: keep 0
        }
        return l;
    }
    /**
     * Parses the stored text with the shared Gson on each call, so every call returns a new
     * GameMajorInfo. Empty text gives null, and malformed JSON surfaces as Gson's parse exception.
     */
    public GameMajorInfo getGameMajorInfo() {
        return StringUtil.isEmpty(mGameMajorInfoStr)
            ? null
            : GsonFactory.getGson().fromJson(mGameMajorInfoStr, GameMajorInfo.class);
    }

    /**
     * Is true only when the back-picture data parses and has an image URL. GameMajorInfo.getImgurl
     * returns "" for a missing URL, which makes this false.
     */
    public boolean isMajorGame() {
        GameMajorInfo majorInfo = getGameMajorInfo();
        return majorInfo != null && !StringUtil.isEmpty(majorInfo.getImgurl());
    }

    public boolean isUserBookingStatus() {
        return userBookingStatus == 1;
    }
    public void setUserBookingGame(boolean bool){
        this.userBookingStatus = bool ? 1:0;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Formats the tenths value with one decimal, e.g. 75 becomes "7.5" and 100 becomes "10.0". 0
     * returns null, so callers must handle null. String.format uses the default locale, so the
     * separator may be a comma.
     */
    public String getOriginDiscount() {

        if(originDiscount == 0){

            return null;
        }

        return String.format("%.1f", (double)originDiscount / 10);
    }

    public void setOriginDiscount(int originDiscount) {
        this.originDiscount = originDiscount;
    }

    /**
     * Follows the same rule as getOriginDiscount: 0 gives null and 95 gives "9.5".
     */
    public String getLimitDiscount() {
        if(limitDiscount == 0){

            return null;
        }
        return String.format("%.1f", (double)limitDiscount / 10);
    }

    public void setLimitDiscount(int limitDiscount) {
        this.limitDiscount = limitDiscount;
    }

    /**
     * Follows the same tenths conversion for the recharge discount, with null for 0.
     */
    public String getRechargeDiscount() {

        if(rechargeDiscount == 0){

            return null;
        }
        return String.format("%.1f", (double)rechargeDiscount / 10);
    }

    public void setRechargeDiscount(int rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameShortIntroduction() {
        return gameShortIntroduction;
    }

    public void setGameShortIntroduction(String gameShortIntroduction) {
        this.gameShortIntroduction = gameShortIntroduction;
    }

    public String getGameIntroduction() {
        return gameIntroduction;
    }

    public void setGameIntroduction(String gameIntroduction) {
        this.gameIntroduction = gameIntroduction;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public String getGameLanguage() {
        return gameLanguage;
    }

    public void setGameLanguage(String gameLanguage) {
        this.gameLanguage = gameLanguage;
    }

    public String getSystemApply() {
        return systemApply;
    }

    public void setSystemApply(String systemApply) {
        this.systemApply = systemApply;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public void setGameCategory(String gameCategory) {
        this.gameCategory = gameCategory;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getGameTheme() {
        return gameTheme;
    }

    public void setGameTheme(String gameTheme) {
        this.gameTheme = gameTheme;
    }

    public String getGameTag() {
        return gameTag;
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public String getGameBundleId() {
        return gameBundleId;
    }

    public void setGameBundleId(String gameBundleId) {
        this.gameBundleId = gameBundleId;
    }

    /**
     * Unlike the other discount getters, this one still formats 0, giving "0.0" rather than null;
     * 88 gives "8.8".
     */
    public String getDiscount() {
        return String.format("%.1f", (double) discount / 10);
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Returns the URL after ImageUrlUtil.formatUrl, not the raw field; toString prints the raw
     * value.
     */
    public String getIconUrl() {
        return ImageUrlUtil.formatUrl(iconUrl);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public boolean isAttentionGameType() {
        return gameStatus == 2;
    }

    public boolean isOnlineGameType() {
        return gameStatus == 1;
    }

    /**
     * Matches the exact string "h5" case-sensitively; a null platform gives false.
     */
    public boolean isH5Game() {
        return platform != null && platform.equals("h5");
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameDisplayId() {
        return gameDisplayId;
    }

    public int getGameType() {
        return gameType;
    }

    public String getGamePackageMd5() {
        return gamePackageMd5;
    }

    public String getGameDownloadUrl() {
        return gameDownloadUrl;
    }

    public void setGameDownloadUrl(String downloadUrl) {
        this.gameDownloadUrl = downloadUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getTransactionKey() {
        return transactionKey;
    }

    public String getTtGameId() {
        return ttGameId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPromoteUrl() {
        return promoteUrl;
    }

    public String getGameCover() {
        return gameCover;
    }

    /**
     * Prints the stored values, e.g. discount as an integer and iconUrl unformatted. gameCover,
     * videoUrl, gameBackPic, onlineTime and rank are left out.
     */
    @Override
    public String toString() {
        return "GameInfo{" + "gameName='" + gameName + '\'' + ", gameShortIntroduction='"
            + gameShortIntroduction + '\'' + ", gameIntroduction='" + gameIntroduction + '\''
            + ", gameVersion='" + gameVersion + '\'' + ", gameLanguage='" + gameLanguage + '\''
            + ", systemApply='" + systemApply + '\'' + ", gameCategory='" + gameCategory + '\''
            + ", pictureUrl='" + pictureUrl + '\'' + ", gameTheme='" + gameTheme + '\''
            + ", gameLabel='" + gameLabel + '\'' + ", gameTag='" + gameTag + '\''
            + ", gameBundleId='" + gameBundleId + '\'' + ", discount=" + discount + ", iconUrl='"
            + iconUrl + '\'' + ", gameSize='" + gameSize + '\'' + ", gameStatus=" + gameStatus +
            ", uploadTime='" + uploadTime + '\'' + ", updateTime='" + updateTime + '\'' +
            ", gameId=" + gameId + ", gameDisplayId=" + gameDisplayId + ", gameType=" + gameType +
            ", gamePackageMd5='" + gamePackageMd5 + '\'' + ", gameDownloadUrl='" + gameDownloadUrl
            + '\'' + ", appKey='" + appKey + '\'' + ", transactionKey='" + transactionKey +
            '\'' + ", ttGameId='" + ttGameId + '\'' + ", promoteUrl='" + promoteUrl + '\'' +
            ", limitDiscount=" + limitDiscount + ", endTime=" + endTime + ", userBookingStatus=" +
            userBookingStatus + ", rechargeDiscount=" + rechargeDiscount + ", originDiscount=" +
            originDiscount + ", platform='" + platform + '\'' + ", channelGameShowTime=" +
            channelGameShowTime + '}';
    }
}
