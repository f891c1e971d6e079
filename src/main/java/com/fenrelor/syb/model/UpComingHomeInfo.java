/*
 * Groups banner, rank-game and booking-game lists plus a range string, each bound by Gson to the
 * JSON key in its SerializedName annotation. The Expose annotations only matter if the Gson
 * instance is built to require them; otherwise every field is read anyway. Lists stay null when
 * their key is missing, so callers must check before iterating, and the lists are handed out by
 * reference.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class UpComingHomeInfo {
    @Expose
    @SerializedName("bannerList")
    private List<UpComingBannerInfo> bannerList = null;
    @Expose
    @SerializedName("rankGameList")
    private List<UpComingRankGameInfo> rankGameList = null;
    @Expose
    @SerializedName("bookingGameList")
    private List<BookingGameInfo> bookingGameList = null;
    @Expose
    @SerializedName("range")
    private String range;

    public List<UpComingBannerInfo> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<UpComingBannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public List<UpComingRankGameInfo> getRankGameList() {
        return rankGameList;
    }

    public void setRankGameList(List<UpComingRankGameInfo> rankGameList) {
        this.rankGameList = rankGameList;
    }

    public List<BookingGameInfo> getBookingGameList() {
        return bookingGameList;
    }

    public void setBookingGameList(List<BookingGameInfo> bookingGameList) {
        this.bookingGameList = bookingGameList;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
