/*
 * Carries a game's detail data as Gson maps it from JSON: the game's GameInfo, first-recharge and
 * time-limited discount data, the beginner-task flag and type, and trade, message and welfare
 * counts. Every field is read through a getter, and only serverTime also has a setter, so it can
 * be filled after parsing. The nested GameBase groups version, time, size and the H5 and booking
 * flags, set through its constructor and exposed through getters alone.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class GameDetailNewInfo {

    @SerializedName("gameDetailedInfo")
    private GameInfo gameBasicInfo;

    @SerializedName("rechargeDiscountInfo")
    private FirstDiscountInfo firstDiscountInfo;//首充优惠

    @SerializedName("timeLimitGameInfo")
    private DiscountLimitInfo discountLimitInfo;//限时打折

    @SerializedName("missionExist")
    private int missionExist;      //该游戏下是否存在新手任务,1:存在

    @SerializedName("missionType")
    private int missionType;

    /**
     * Has no annotation; setServerTime lets callers put the time here after parsing.
     */
    private long serverTime; //服务器时间

    @SerializedName("totalTrade")
    private int totalTrade;  //交易数量

    @SerializedName("totalMsg")
    private int totalMsg;  //消息总数

    @SerializedName("totalWelfare")
    private int totalWelfare;   //福利总数

    public int getMissionType() {
        return missionType;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public GameInfo getGameBasicInfo() {
        return gameBasicInfo;
    }

    public FirstDiscountInfo getFirstDiscountInfo() {
        return firstDiscountInfo;
    }

    public int getTotalTrade() {
        return totalTrade;
    }

    public int getTotalMsg() {
        return totalMsg;
    }

    public int getTotalWelfare() {
        return totalWelfare;
    }

    /**
     * Only the value 1 counts as present; 0 or any other number, such as 2, gives false.
     */
    public boolean isTaskExist() {
        return missionExist == 1;
    }

    public DiscountLimitInfo getDiscountLimitInfo() {
        return discountLimitInfo;
    }

    public static class GameBase {
        boolean isH5;
        boolean isBook;
        String version;
        long time;
        String size;

        /**
         * Arguments come as version, time, size, then the h5 and book flags; swapping the two
         * booleans still compiles, so check the order at each call.
         */
        public GameBase(String version, long time, String size, boolean h5, boolean book) {
            this.version = version;
            this.time = time;
            this.size = size;
            this.isH5 = h5;
            this.isBook = book;
        }

        public boolean isBook() {
            return isBook;
        }

        public boolean isH5() {
            return isH5;
        }

        public String getVersion() {
            return version;
        }

        public long getTime() {
            return time;
        }

        public String getSize() {
            return size;
        }
    }
}
