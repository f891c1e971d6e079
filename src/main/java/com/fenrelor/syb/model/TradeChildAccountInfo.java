/*
 * Holds the child-account reply as Gson parses it, with each field filled from the JSON key named
 * in its annotation. The account list and the game sit side by side in one object. Each
 * ChildAccount stores its amounts as whole hundredths, and its getters turn them into floats.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of /user/child_user: the user's child accounts for one game, and that game.
 */
public class TradeChildAccountInfo {
    /**
     * Null when the reply has no "childAccounts" key, since no default list is assigned here.
     */
    @SerializedName(value = "childAccounts")
    private List<ChildAccount> childAccounts;
    /**
     * One GameInfo, filled from the "gameInfo" key.
     */
    @SerializedName(value = "gameInfo")
    private GameInfo gameInfos;

    public List<ChildAccount> getChildAccounts() {
        return childAccounts;
    }

    /**
     * The game the child accounts belong to; it is shown as the row above them.
     */
    public GameInfo getGameInfos() {
        return gameInfos;
    }

    /**
     * One child account row; its two amount fields hold whole hundredths of the value their
     * getters return.
     */
    public static class ChildAccount {
        /**
         * The reply this account belongs to, set once by the constructor.
         */
        final TradeChildAccountInfo owner;
        @SerializedName(value = "userID")
        private int userID;
        @SerializedName(value = "childUserID")
        private int childUserID;
        @SerializedName(value = "tradeFrozen")
        private boolean tradeFrozen;
        @SerializedName(value = "consumeTotal")
        private int consumeTotal;
        @SerializedName(value = "originalPriceTotal")
        private int originalPriceTotal;
        @SerializedName(value = "childUserName")
        private String childUserName;
        @SerializedName(value = "bundleID")
        private String bundleID;
        @SerializedName(value = "TTAccount")
        private String TTAccount;
        /**
         * Kept as the raw text of the reply, with no parsing.
         */
        @SerializedName(value = "createdAt")
        private String createdAt;
        @SerializedName(value = "lastLoginAt")
        private String lastLoginAt;

        public ChildAccount(TradeChildAccountInfo tradeChildAccountInfo) {
            this.owner = tradeChildAccountInfo;
        }

        /**
         * 交易冻结状态:true: 冻结， false: 正常交易
         */
        public boolean isTradeFrozen() {
            return this.tradeFrozen;
        }

        /**
         * 使用元宝总额
         */
        public float getConsumeTotal() {
            // Dividing by 100f keeps the fraction that integer division would drop, so 1250 gives
            // 12.5.
            return this.consumeTotal / 100f;
        }

        /**
         * 按照原价计算的总额
         */
        public float getOriginalPriceTotal() {
            // Scaled the same way as getConsumeTotal: 9999 gives 99.99, as the nearest float.
            return this.originalPriceTotal / 100f;
        }

        public int getUserID() {
            return userID;
        }

        public int getChildUserID() {
            return childUserID;
        }

        public String getChildUserName() {
            return childUserName;
        }

        public String getBundleID() {
            return this.bundleID;
        }


        public String getTTAccount() {
            return this.TTAccount;
        }

        public String getCreatedAt() {
            return this.createdAt;
        }

        public String getLastLoginAt() {
            return this.lastLoginAt;
        }

    }
}
