/*
 * Response envelope with a result code, a message, a server time and a data payload. The payload
 * is held as a String rather than a typed object, so any structure inside it must be parsed
 * separately by the caller.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class RespUnBoxing {

	@SerializedName("result")
	private int result;

	@SerializedName("msg")
	private String msg;

	@SerializedName("data")
	private String data;
	
	@SerializedName("serverTime")
	private String serverTime;

	public int getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getServerTime() {
		return serverTime;
	}
	
	public String getData() {
		return data;
	}

}
