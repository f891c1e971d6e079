package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's prize exchanges.
 */
public class ExchangeRecordInfos {

    @SerializedName("data")
    private List<ExchangeRecordInfo> data;

    public List<ExchangeRecordInfo> getData() {
        return data;
    }

    /**
     * One exchange. type says what description holds: 1 a coupon, 2 the delivery address, 3 a card
     * code. expand is the row's open state and is never sent by the server.
     */
    public static class ExchangeRecordInfo {

        @SerializedName("title")
        private String title;

        @SerializedName("imageUrl")
        private String imageUrl;

        @SerializedName("type")
        private int type;

        @SerializedName("description")
        private String description;

        @SerializedName("ctime")
        private long ctime;

        private transient boolean expand;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public long getCtime() {
            return ctime;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
