/*
 * Models one item of a mixed feed read by Gson, carrying an int type code, with the constants
 * below naming codes 0 to 7, plus fields for a game, a video URL, a theme, inventories, booking
 * games or a ranking list. Fields whose keys are absent from the JSON keep their defaults, 0 for
 * ints and null for strings, objects and lists.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameItemInfo {
    /**
     * Codes for the type field, 0 to 7; a response without a "type" key leaves type at 0, which
     * equals GAME_TYPE.
     */
    public static final int GAME_TYPE = 0;
    public static final int AD_TYPE = 1;
    public static final int VIDEO_TYPE = 2;
    public static final int TRADE_TYPE = 3;
    public static final int RANK_TYPE = 4;
    public static final int RESERVATION_TYPE = 5;
    public static final int THEME_TYPE = 6;
    public static final int IMAGE_TYPE = 7;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("itemID")
    private int itemID;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("themeID")
    private int themeID;
    @Expose
    @SerializedName("jumpUrl")
    private String jumpUrl;
    @Expose
    @SerializedName("gameInfo")
    private GameInfo gameInfo;
    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;
    /**
     * Has a getter but no setter, so it gets a value only through parsing.
     */
    @Expose
    @SerializedName("orders")
    private int orders;
    @Expose
    @SerializedName("inventories")
    private List<InventInfo> inventlist;
    /**
     * Read from the "themeGameResp" key and reached through getThemeGameResp and setThemeGameResp,
     * not by the field name.
     */
    @Expose
    @SerializedName("themeGameResp")
    private SpecialTopicInfoList.Detail gameThemeDetail;
    /**
     * The accessors for this list are getBookingGamelist and setBookingGamelist.
     */
    @Expose
    @SerializedName("bookingGames")
    private List<BookingGameInfo> bookingGames;
    @Expose
    @SerializedName("gameRankList")
    private List<GameInfo> gameRankInfos;
    /**
     * Reached only through getRankType, which also has no setter.
     */
    @Expose
    @SerializedName("gamerankType")
    private int gamerankType;

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getThemeID() {
        return themeID;
    }

    public void setThemeID(int themeID) {
        this.themeID = themeID;
    }

    public List<InventInfo> getInventlist() {
        return inventlist;
    }

    public void setInventlist(List<InventInfo> inventlist) {
        this.inventlist = inventlist;
    }

    public void setThemeGameResp(SpecialTopicInfoList.Detail gameThemeDetail) {
        this.gameThemeDetail = gameThemeDetail;
    }

    public SpecialTopicInfoList.Detail getThemeGameResp() {
        return gameThemeDetail;
    }

    public List<BookingGameInfo> getBookingGamelist() {
        return bookingGames;
    }

    public void setBookingGamelist(List<BookingGameInfo> bookingGames) {
        this.bookingGames = bookingGames;
    }

    public List<GameInfo> getGameRankList() {
        return gameRankInfos;
    }

    public void setGameRankList(List<GameInfo> gameRankInfos) {
        this.gameRankInfos = gameRankInfos;
    }

    public int getRankType() {
        return gamerankType;
    }

    public int getOrders() {
        return orders;
    }
}
