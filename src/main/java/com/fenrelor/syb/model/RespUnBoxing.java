package com.fenrelor.syb.model;

import unnamed.JsonField;

public class RespUnBoxing {

	@JsonField("result")
	private int result;

	@JsonField("msg")
	private String msg;

	/**
	 * data and serverTime stay raw strings. Any structure inside data is left for the caller to
	 * parse.
	 */
	@JsonField("data")
	private String data;
	
	@JsonField("serverTime")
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
