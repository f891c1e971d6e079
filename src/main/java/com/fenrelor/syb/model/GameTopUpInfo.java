package com.fenrelor.syb.model;

import unnamed.awe;
import unnamed.awg;

public class GameTopUpInfo {


    @awe
    @awg(a = "gameId")
    private float gameId; //游戏ID

    @awe
    @awg(a = "level")
    private String level;

    @awe
    @awg(a = "prise")
    private int prise; //原价

    /**
     * discountPrise is a double while prise is an int.
     */
    @awe
    @awg(a = "discountPrise")
    private double discountPrise; //折扣价格

    @awg(a = "discount")
    private int discount;

    /**
     * Shows tenths as text, so 75 gives "7.5". Zero is not special and yields "0.0". discount has
     * no setter here.
     */
    public String getDiscount() {
        return String.format("%.1f", discount / 10.0);
    }

    public double getDiscountPrise() {
        return discountPrise;
    }

    public void setDiscountPrise(double discountPrise) {
        this.discountPrise = discountPrise;
    }

    public float getGameId() {
        return gameId;
    }

    public void setGameId(float gameId) {
        this.gameId = gameId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPrise() {
        return prise;
    }

    public void setPrise(int prise) {
        this.prise = prise;
    }


}
