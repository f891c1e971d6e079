/*
 * Describes one top-up tier for a game: a level name, an original price, a discounted price and an
 * integer discount that is shown as a one-decimal string. It implements Serializable so instances
 * can go through Java serialization.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameTopUpInfo implements Serializable {


    /**
     * Held as a float, so integer ids above 16777216 may not be stored exactly.
     */
    @Expose
    @SerializedName("gameId")
    private float gameId; //游戏ID

    @Expose
    @SerializedName("level")
    private String level;

    @Expose
    @SerializedName("prise")
    private int prise; //原价

    @Expose
    @SerializedName("discountPrise")
    private double discountPrise; //折扣价格

    @SerializedName("discount")
    private int discount;

    /**
     * Divides the stored integer by ten and keeps one decimal: 85 becomes "8.5" and 100 becomes
     * "10.0". String.format uses the default locale, so some locales print a comma.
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
