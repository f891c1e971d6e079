/*
 * Gathers the data shown for one game's detail: its GameInfo, gift packages, strategy materials,
 * inventories, services, VIP top-up entries, booking, first-recharge and time-limited discount
 * data, and several counters. Gson fills the annotated fields from JSON; mCouponInfoList, the
 * three totals without annotations and serverTime are filled through their setters. clone merges
 * another instance into this one, overwriting only where the source has a value, so what is
 * already here survives when the source lacks it.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import unnamed.ListUtil;

public class GameDetailInfo {

    @SerializedName("gameDetailedInfo")
    private GameInfo gameBasicInfo;

    @SerializedName("gamePackageList")
    private List<GiftPkgInfo> giftPkgInfoList;

    /**
     * The key keeps the spelling meterialList and must match the JSON key exactly.
     */
    @SerializedName("meterialList")
    private List<GameStrategyInfo> meterialList;

    @SerializedName("inventories")
    private List<TradeGameInfo> mTradeInfoList;

    private List<CouponActInfo> mCouponInfoList;

    @SerializedName("serviceList")
    private List<GameServiceInfo> serviceList;

    @SerializedName("vipInfoList")
    private List<GameTopUpInfo> gameTopUpInfo; //VIP特权

    @SerializedName("bookingGameInfo")
    private BookingGameInfo bookingGameInfo; //预约游戏信息

    @SerializedName("rechargeDiscountInfo")
    private FirstDiscountInfo firstDiscountInfo;//首充优惠

    @SerializedName("timeLimitGameInfo")
    private DiscountLimitInfo discountLimitInfo;//限时打折

    @SerializedName("totalMsg")
    private int totalMsg;       //消息总数

    @SerializedName("totalWelfare")
    private int totalWelfare;   //福利总数

    private int totalMeterial;     //攻略总数
    private int totalPackage;  //礼包总数
    private int totalServer;   //开服数量

    private String serverTime;

    public int getTotalWelfare() {
        return totalWelfare;
    }

    public int getTotalMsg() {
        return totalMsg;
    }

    /**
     * A null time is ignored and the old value kept; clone relies on this, since it always passes
     * the source's serverTime here and a source without one leaves this object's time unchanged.
     */
    public void setServerTime(String time) {
        if (time != null) {
            this.serverTime = time;
        }
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Parses serverTime as a decimal long; when it is null or not a number, e.g. "abc",
     * Long.parseLong throws NumberFormatException, the trace is printed and 0 is returned, so
     * callers cannot tell a missing time from a real zero.
     */
    public long getServerTimeByLong() {
        long time = 0L;
        try {
            time = Long.parseLong(this.serverTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }

    public void setTotalMeterial(int size) {
        this.totalMeterial = size;
    }

    public void setTotalPackage(int totalPackage) {
        this.totalPackage = totalPackage;
    }

    public void setTotalServer(int size) {
        this.totalServer = size;
    }

    public DiscountLimitInfo getDiscountLimitInfo() {
        return discountLimitInfo;
    }

    public void setDiscountLimitInfo(DiscountLimitInfo discountLimitInfo) {
        this.discountLimitInfo = discountLimitInfo;
    }

    public FirstDiscountInfo getFirstDiscountInfo() {
        return firstDiscountInfo;
    }

    public void setFirstDiscountInfo(FirstDiscountInfo firstDiscountInfo) {
        this.firstDiscountInfo = firstDiscountInfo;
    }

    public List<GameTopUpInfo> getGameTopUpInfoList() {
        return gameTopUpInfo;
    }

    public void setTradeInfoList(List<TradeGameInfo> list) {
        this.mTradeInfoList = list;
    }

    public void setGameTopUpInfoList(List<GameTopUpInfo> vipInfoList) {
        this.gameTopUpInfo = vipInfoList;
    }

    public int getTotalMeterial() {
        return totalMeterial;
    }

    public int getTotalPackage() {
        return totalPackage;
    }

    public int getTotalServer() {
        return totalServer;
    }

    public List<CouponActInfo> getCouponInfoList() {
        return mCouponInfoList;
    }

    public void setCouponInfoList(List<CouponActInfo> couponInfoList) {
        this.mCouponInfoList = couponInfoList;
    }

    public void setGameBasicInfo(GameInfo basicInfo) {
        this.gameBasicInfo = basicInfo;
    }

    public void setServiceList(List<GameServiceInfo> serviceInfoList) {
        this.serviceList = serviceInfoList;
    }

    public void setGiftPkgInfoList(List<GiftPkgInfo> giftPakageList) {
        this.giftPkgInfoList = giftPakageList;
    }

    public void setMeterialList(List<GameStrategyInfo> meterialList) {
        this.meterialList = meterialList;
    }

    public void setBookingGameInfo(BookingGameInfo bookingInfo) {
        this.bookingGameInfo = bookingInfo;
    }


    public BookingGameInfo getBookingGameInfo() {
        return bookingGameInfo;
    }

    /**
     * Returns meterialList; the strategy list and the material list are the same field.
     */
    public List<GameStrategyInfo> getGameStrategyList() {
        return meterialList;
    }

    public GameInfo getGameBasicInfo() {
        return gameBasicInfo;
    }

    public List<GameServiceInfo> getServiceList() {
        return serviceList;
    }

    public List<GiftPkgInfo> getGiftPkgInfoList() {
        return giftPkgInfoList;
    }

    public List<TradeGameInfo> getTradeInfoList() {
        return mTradeInfoList;
    }

    /**
     * Merges the given object into this one field by field; only non-null objects, lists that
     * ListUtil does not report empty, and non-zero totals overwrite, so anything missing in the
     * source keeps the current value. References are assigned, not copied, so both objects then
     * share the same lists and objects. firstDiscountInfo, totalMsg and totalWelfare are not
     * copied. A null argument throws NullPointerException at the first getter. This overload takes
     * a source and returns nothing, so it is not Object.clone.
     */
    public void clone(GameDetailInfo gameDetailInfo) {
        this.setServerTime(gameDetailInfo.getServerTime());
        if (gameDetailInfo.getGameBasicInfo() != null) {
            this.setGameBasicInfo(gameDetailInfo.getGameBasicInfo());
        }
        if (gameDetailInfo.getBookingGameInfo() != null) {
            this.setBookingGameInfo(gameDetailInfo.getBookingGameInfo());
        }
        if (!ListUtil.isEmpty(gameDetailInfo.getGiftPkgInfoList())) {
            this.setGiftPkgInfoList(gameDetailInfo.getGiftPkgInfoList());
        }
        if (!ListUtil.isEmpty(gameDetailInfo.getGameStrategyList())) {
            this.setMeterialList(gameDetailInfo.getGameStrategyList());
        }
        if (!ListUtil.isEmpty(gameDetailInfo.getServiceList())) {
            this.setServiceList(gameDetailInfo.getServiceList());
        }
        if (!ListUtil.isEmpty(gameDetailInfo.getGameTopUpInfoList())) {
            this.setGameTopUpInfoList(gameDetailInfo.getGameTopUpInfoList());
        }
        if (!ListUtil.isEmpty(gameDetailInfo.getCouponInfoList())) {
            this.setCouponInfoList(gameDetailInfo.getCouponInfoList());
        }
        if (!ListUtil.isEmpty(gameDetailInfo.getTradeInfoList())) {
            this.setTradeInfoList(gameDetailInfo.getTradeInfoList());
        }
        if (gameDetailInfo.getDiscountLimitInfo() != null) {
            this.setDiscountLimitInfo(gameDetailInfo.getDiscountLimitInfo());
        }
        // A zero total in the source cannot reset a count: with this totalServer at 5 and the
        // source's at 0, 5 stays.
        if (gameDetailInfo.getTotalMeterial() != 0) {
            this.setTotalMeterial(gameDetailInfo.getTotalMeterial());
        }
        if (gameDetailInfo.getTotalPackage() != 0) {
            this.setTotalPackage(gameDetailInfo.getTotalPackage());
        }
        if (gameDetailInfo.getTotalServer() != 0) {
            this.setTotalServer(gameDetailInfo.getTotalServer());
        }

    }
}
