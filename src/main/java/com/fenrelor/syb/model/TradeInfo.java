package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the trade home or of an inventory list: the inventories on sale, the games the user
 * has played and the user's trade counts. The nested classes are the rows the trade screens add
 * around it.
 */
public class TradeInfo {

    @SerializedName("inventories")
    private List<TradeGameInfo> inventories;

    /**
     * Starts empty so the trade home can ask for its size when the answer has no played games.
     */
    @SerializedName("myPlays")
    private List<MyPlay> mMyPlays = new ArrayList<>();

    @SerializedName("myTrade")
    private TradeUserInfo mMyTrade;

    /**
     * The single list row of an inventory list appends later pages here, so a TradeInfo made
     * locally starts with an empty list.
     */
    public TradeInfo() {
        inventories = new ArrayList<>();
    }

    public List<TradeGameInfo> getInventories() {
        return inventories;
    }

    public List<MyPlay> getmMyPlays() {
        return mMyPlays;
    }

    public TradeUserInfo getmMyTrade() {
        return mMyTrade;
    }

    /**
     * A game the user has played, with the number of its child accounts and of its accounts on
     * sale.
     */
    public static class MyPlay {

        @SerializedName("gameID")
        private int gameID;

        @SerializedName("gameName")
        private String gameName;

        @SerializedName("iconUrl")
        private String iconUrl;

        @SerializedName("bundleID")
        private String bundleID;

        @SerializedName("childUserCount")
        private int childUserCount;

        @SerializedName("count")
        private int count;

        public int getGameID() {
            return gameID;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getBundleID() {
            return bundleID;
        }

        public int getChildUserCount() {
            return childUserCount;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Row shown at the top of the trade home while the user is a guest.
     */
    public static class NeedLogin {
    }

    /**
     * Row of the base info step (title, server, price, description).
     */
    public static class StepFillBaseInfo {
    }

    /**
     * Row of the image step (the picked pictures).
     */
    public static class StepFillImage {
    }
}
