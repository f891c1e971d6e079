package com.fenrelor.syb.model;

import java.util.List;

/**
 * Home list item that carries all banners, shown by one banner view (BannerAdapter2).
 */
public class BannerInfoList {

    private List<BannerInfo> bannerInfoList;

    public List<BannerInfo> getBannerInfoList() {
        return bannerInfoList;
    }

    public void setBannerInfoList(List<BannerInfo> bannerInfoList) {
        this.bannerInfoList = bannerInfoList;
    }
}
