package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * One item of a compensation entry's contentJson: what is given and the condition for claiming it.
 */
public class CompensationContent {

    @SerializedName("content")
    private String content;

    @SerializedName("limit")
    private String limit;

    public String getContent() {
        return content;
    }

    public String getLimit() {
        return limit;
    }
}
