/*
 * Gson model of one page of the credit history. The "data" array becomes a list of CreditInfo
 * rows, each with a title, subtitle, type, amount and time.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the credit history.
 */
public class CreditDetailInfo {

    /**
     * Null when the answer has no "data" key, so check it before iterating.
     */
    @SerializedName("data")
    private List<CreditInfo> data;

    public List<CreditInfo> getData() {
        return data;
    }

    /**
     * One credit change: type 1 is income and type 2 spending; ctime is epoch milliseconds.
     */
    public static class CreditInfo {

        @SerializedName("title")
        private String title;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("type")
        private int type;

        /**
         * Read together with type (1 income, 2 spending) to show the row as a gain or a cost. A
         * missing key leaves it 0.
         */
        @SerializedName("amount")
        private long amount;

        /**
         * Epoch milliseconds, so it is passed straight to Date or a formatter without scaling.
         */
        @SerializedName("ctime")
        private long ctime;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getType() {
            return type;
        }

        public long getAmount() {
            return amount;
        }

        public long getCtime() {
            return ctime;
        }
    }
}
