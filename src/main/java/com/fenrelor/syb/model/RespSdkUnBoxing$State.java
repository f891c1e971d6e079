package com.fenrelor.syb.model;

import unnamed.SerializedName;

/**
 * One class serves both envelopes. head fills result, serverTime and message, while state fills
 * code and message.
 */
public class RespSdkUnBoxing$State {

    @SerializedName(value = "result")
    private String result;
    @SerializedName(value = "serverTime")
    private long serverTime;
    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "message")
    private String message;

    /**
     * The response that holds this state. The constructor is the only place it is set.
     */
    final RespSdkUnBoxing owner;

    public RespSdkUnBoxing$State(RespSdkUnBoxing owner) {
        this.owner = owner;
    }

    public String getResult() {
        return result;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
