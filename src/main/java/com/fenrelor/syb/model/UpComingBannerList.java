/*
 * Wraps the parsed list of upcoming-release banner entries on top of BaseModel. It offers only a
 * getter and a setter for that list.
 */
package com.fenrelor.syb.model;

import java.util.List;

import unnamed.BaseModel;

/**
 * 即将上架Banner解析
 */

public class UpComingBannerList extends BaseModel {
    private List<UpComingBannerInfo> bannerInfoList;

    public List<UpComingBannerInfo> getBannerInfoList() {
        return bannerInfoList;
    }

    public void setBannerInfoList(List<UpComingBannerInfo> bannerInfoList) {
        this.bannerInfoList = bannerInfoList;
    }
}
