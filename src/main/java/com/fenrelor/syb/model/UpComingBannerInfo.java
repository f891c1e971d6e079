package com.fenrelor.syb.model;

/**
 * One banner of the up-coming games page ("bannerList" of /booking/home). Nothing reads its
 * fields yet.
 */
public class UpComingBannerInfo {
}
