/*
 * Reads a server response that may carry its status in a head block, with a string result and
 * server time, or in a state block, with an integer code. Each status accessor checks head first
 * and falls back to state, so head wins when both are present. The payload is chosen the same way,
 * from body and then data.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import unnamed.ErrorCodes;

/**
 * 服务器端对SDK接口返回结果的解析类
 */
public class RespSdkUnBoxing {
    @SerializedName(value = "head")
    private State head;
    @SerializedName(value = "state")
    private State state;

    @SerializedName(value = "data")
    private String data;
    @SerializedName(value = "body")
    private String body;

    public RespSdkUnBoxing() {
    }

    private String getCodeInner() {
        if (null != this.head) {
            return this.head.getResult();
        } else if (null != this.state) {
            return String.valueOf(this.state.getCode());
        } else {
            return null;
        }

    }


    /**
     * Starts at -1 and parses the result as an integer. If that fails, it looks the string up in
     * ErrorCodes.errorCodeMap. A null result also reaches the catch, because Integer.parseInt
     * throws NumberFormatException for null. For example, "200" gives 200, and a non-numeric
     * string missing from the map gives -1.
     */
    public int getCode() {
        int pCode = -1;
        String aResult = getCodeInner();
        try {
            pCode = Integer.parseInt(aResult);
        } catch (NumberFormatException ne) {
            if (ErrorCodes.errorCodeMap.containsKey(aResult)) {
                pCode = ErrorCodes.errorCodeMap.get(aResult);
            }
        }
        return pCode;
    }

    public String getMessage() {
        if (null != this.head) {
            return this.head.getMessage();
        } else if (null != this.state) {
            return this.state.getMessage();
        } else {
            return null;
        }
    }

    public String getData() {
        return (this.body != null) ? this.body : this.data;
    }

    /**
     * 获取服务器时间
     */
    public long getServerTime() {
        // A response with only a state block returns 0.
        return this.head != null ? this.head.getServerTime() : 0;
    }

    public static class State {

        @SerializedName(value = "result")
        private String result;
        @SerializedName(value = "serverTime")
        private long serverTime;
        @SerializedName(value = "code")
        private int code;
        @SerializedName(value = "message")
        private String message;

        /**
         * Set only through the constructor; nothing in this class reads it.
         */
        final RespSdkUnBoxing owner;

        public State(RespSdkUnBoxing owner) {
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
}
