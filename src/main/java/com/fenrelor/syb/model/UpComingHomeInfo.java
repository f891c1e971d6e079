package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awe;
import unnamed.awg;

/**
 * The lists start as null, not empty. A missing section reaches callers as null and must be
 * checked before iterating.
 */
public class UpComingHomeInfo {
    @awe
    @awg(a = "bannerList")
    private List<UpComingBannerInfo> bannerList = null;
    @awe
    @awg(a = "rankGameList")
    private List<UpComingRankGameInfo> rankGameList = null;
    @awe
    @awg(a = "bookingGameList")
    private List<BookingGameInfo> bookingGameList = null;
    /**
     * range is kept as plain text; nothing here parses it.
     */
    @awe
    @awg(a = "range")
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
