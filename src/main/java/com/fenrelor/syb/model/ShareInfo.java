/*
 * Value holder for one shared inventory, filled only through its constructor and read through
 * getters; it has no Gson bindings or setters, so code builds it by hand.
 */
package com.fenrelor.syb.model;

/**
 * What a shared trade inventory shows: the game, the server, the price in fen and when the child
 * account was created.
 */
public class ShareInfo {

    private int inventoryId;
    private String gameName;
    private String serverName;
    private int gameId;
    private String iconUrl;
    /**
     * In fen, so 1250 stands for 12.50 yuan.
     */
    private int price;
    private long childAccountCreateTime;

    /**
     * inventoryId, gameId and price are all ints, so swapped arguments still compile; keep this
     * order at each call.
     */
    public ShareInfo(int inventoryId, String gameName, String serverName, int gameId, String iconUrl, int price, long childAccountCreateTime) {
        this.inventoryId = inventoryId;
        this.gameName = gameName;
        this.serverName = serverName;
        this.gameId = gameId;
        this.iconUrl = iconUrl;
        this.price = price;
        this.childAccountCreateTime = childAccountCreateTime;
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getServerName() {
        return serverName;
    }

    public int getGameId() {
        return gameId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPrice() {
        return price;
    }

    public long getChildAccountCreateTime() {
        return childAccountCreateTime;
    }
}
