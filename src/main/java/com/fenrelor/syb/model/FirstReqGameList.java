/*
 * Maps one JSON response that bundles several game and content lists with string control flags.
 * Several fields use names unlike their keys, such as promoteGameList into recommendGameInfoList
 * and themeCtl into specialTopicBottom, so the @SerializedName values, not the field names, define
 * the wire format. Flags stay as strings and become booleans only by comparing with "1". A few
 * lists and range have setters so callers can swap them after parsing.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FirstReqGameList {

    @SerializedName("bookingGameList")
    private List<BookingGameInfo> bookingGameList;
    @SerializedName("bannerList")
    private List<BannerInfo> bannerList;
    @SerializedName("barList")
    private List<BarInfo> barList;
    @SerializedName("actList")
    private List<HomeActInfo> actList;
    @SerializedName("promoteGameList")
    private List<RecommendGameInfo> recommendGameInfoList;
    /**
     * Public, unlike its siblings, so it can be read or replaced directly as well as through its
     * getter and setter.
     */
    @SerializedName("newGameList")
    public List<NewGameInfo> newGameInfoList;
    @SerializedName("itemList")
    private List<GameItemInfo> gameItemList;
    @SerializedName("range")
    private String range;
    @SerializedName("timeLimitDiscountGameList")
    private List<TimeLimitDiscountGameInfo> timeLimitDiscountGameList;
    @SerializedName("themeInfoList")
    private List<SpecialTopicInfo> mSpecialTopicInfoList;
    @SerializedName("themeCtl")
    private String specialTopicBottom;
    @SerializedName("downloadCtl")
    private String showDownloadBtn;
    @SerializedName("appSearchKeyWord")
    private String appSearchKeyWord;

    public List<SpecialTopicInfo> getSpecialTopicInfoList() {
        return mSpecialTopicInfoList;
    }

    /**
     * "1".equals tolerates a missing themeCtl: null, "0" or any other text gives false.
     */
    public boolean isSpecialTopicBottom() {
        return "1".equals(specialTopicBottom);
    }

    //1：显示 0：隐藏下载按钮
    public boolean isShowDownloadBtn() {
        // A missing downloadCtl key leaves null, which also gives false.
        return "1".equals(showDownloadBtn);
    }

    /**
     * Getters return the stored list itself, or null when its key was absent from the JSON.
     */
    public List<BookingGameInfo> getBookingGameList() {
        return bookingGameList;
    }

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public List<BarInfo> getBarList() {
        return barList;
    }

    /**
     * The getter name differs from the field, which maps the actList key.
     */
    public List<HomeActInfo> getHomeActInfoList() {
        return actList;
    }

    public List<RecommendGameInfo> getRecommendGameInfoList() {
        return recommendGameInfoList;
    }

    public void setRecommendGameInfoList(List<RecommendGameInfo> recommendGameInfoList) {
        this.recommendGameInfoList = recommendGameInfoList;
    }

    public List<NewGameInfo> getNewGameInfoList() {
        return newGameInfoList;
    }

    public void setNewGameInfoList(List<NewGameInfo> newGameInfoList) {
        this.newGameInfoList = newGameInfoList;
    }

    public List<GameItemInfo> getGameItemList() {
        return gameItemList;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public List<TimeLimitDiscountGameInfo> getTimeLimitDiscountGameList() {
        return timeLimitDiscountGameList;
    }

    public void setTimeLimitDiscountGameList(List<TimeLimitDiscountGameInfo> timeLimitDiscountGameList) {
        this.timeLimitDiscountGameList = timeLimitDiscountGameList;
    }

    public String getAppSearchKeyWord() {
        return appSearchKeyWord;
    }
}
