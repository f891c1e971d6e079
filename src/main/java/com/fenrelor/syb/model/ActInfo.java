/*
 * Holds one Gson-parsed activity payload in which each section is read from its own JSON key into
 * a list: top entries, time-limited discount games, recharge packages, coupons and new server
 * listings. The nested TopInfo carries an image URL and a name from JSON, plus title and cover
 * strings set in code. DiscountLimitItem pairs a discount list with a server time string that it
 * can turn into a number. A list stays null when its key is missing, since none of them has an
 * initializer.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ActInfo {
    /**
     * The JSON key "entries" fills topInfoList; it is the only list here that is private.
     */
    @SerializedName("entries")
    private List<TopInfo> topInfoList;

    @SerializedName("timeLimitDiscountGameList")
    List<DiscountLimitInfo>	mDiscountLimitInfos;
    @SerializedName("rechargepackageList")
    List<GiftPkgInfo> mGiftPkgInfos;
    @SerializedName("couponInfoList")
    List<CouponActInfo> mCouponActInfos;

    @SerializedName("serviceInfoList")
    List<GameServiceInfo>mNewServerList;

    public static class TopInfo {

        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("name")
        private String name;

        /**
         * The title and cover fields have no SerializedName name. They are set only through the
         * constructor or setters.
         */
        String pkgTitle;

        String creditsTitle;

        String pkgCover;

        String creditsCover;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        /**
         * TopInfo has only this four-argument constructor. Instances that Gson builds from JSON do
         * not run it, so the four title and cover fields stay null until their setters are called.
         */
        public TopInfo(String pkgTitle, String creditsTitle, String pkgCover, String creditsCover) {
            this.pkgTitle = pkgTitle;
            this.creditsTitle = creditsTitle;
            this.pkgCover = pkgCover;
            this.creditsCover = creditsCover;
        }

        public String getPkgTitle() {
            return pkgTitle;
        }

        public void setPkgTitle(String pkgTitle) {
            this.pkgTitle = pkgTitle;
        }

        public String getCreditsTitle() {
            return creditsTitle;
        }

        public void setCreditsTitle(String creditsTitle) {
            this.creditsTitle = creditsTitle;
        }

        public String getPkgCover() {
            return pkgCover;
        }

        public void setPkgCover(String pkgCover) {
            this.pkgCover = pkgCover;
        }

        public String getCreditsCover() {
            return creditsCover;
        }

        public void setCreditsCover(String creditsCover) {
            this.creditsCover = creditsCover;
        }
    }
    /**
     * None of this class's fields has a SerializedName, so Gson would match them by their own
     * names, serverTime and mDiscountLimitInfos.
     */
    public static class DiscountLimitItem {
        private String serverTime;
        public List<DiscountLimitInfo> mDiscountLimitInfos;

        public List<DiscountLimitInfo> getDiscountLimitInfos() {
            return mDiscountLimitInfos;
        }

        public void setDiscountLimitInfos(List<DiscountLimitInfo> discountLimitInfos) {
            mDiscountLimitInfos = discountLimitInfos;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getServerTime() {
            return serverTime;
        }

        /**
         * Parses serverTime as a decimal long, for example "12345" gives 12345L. Null, empty or
         * non-numeric text such as "12a" is caught and yields 0, so a result of 0 cannot be told
         * apart from a real zero.
         */
        public long getServerTimeByLong() {
            long timeLong = 0;
            try {
                timeLong = Long.parseLong(serverTime);

            } catch (Exception e) {
            }
            return timeLong;
        }

    }

    public List<TopInfo> getTopInfoList() {
        return topInfoList;
    }

    public List<DiscountLimitInfo> getDiscountLimitInfos() {
        return mDiscountLimitInfos;
    }

    public List<GiftPkgInfo> getGiftPkgInfos() {
        return mGiftPkgInfos;
    }

    public List<CouponActInfo> getCouponActInfos() {
        return mCouponActInfos;
    }

    /**
     * Has no SerializedName name and is separate from DiscountLimitItem's serverTime.
     */
    private String serverTime;

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Backed by the serviceInfoList key.
     */
    public List<GameServiceInfo> getNewServerList() {
        return mNewServerList;
    }
}
