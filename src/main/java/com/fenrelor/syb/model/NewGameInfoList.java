package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonField;

/**
 * Booking games and new games arrive as two separate lists, from "bookingGameList" and
 * "newGameList".
 */
public class NewGameInfoList {
	@JsonField("bookingGameList")
	private List<BookingGameInfo> bookingGameList;
	@JsonField("newGameList")
	private List<NewGameInfo> newGameInfoList;
	@JsonField("range")
	private String range;
	@JsonField("msgCount")
	private int msgCount;
	/**
	 * Has no JsonField, so JSON mapping never sets it. It stays false until setShowDownloadBtn is
	 * called.
	 */
	private boolean showDownloadBtn;
	
	public boolean isShowDownloadBtn() {
		return showDownloadBtn;
	}

	public void setShowDownloadBtn(boolean showDownloadBtn) {
		this.showDownloadBtn = showDownloadBtn;
	}

	public List<BookingGameInfo> getBookingGameList() {
		return bookingGameList;
	}

	public void setBookingGameList(List<BookingGameInfo> bookingGameList) {
		this.bookingGameList = bookingGameList;
	}

	public List<NewGameInfo> getNewGameInfoList() {
		return newGameInfoList;
	}

	public void setNewGameInfoList(List<NewGameInfo> newGameInfoList) {
		this.newGameInfoList = newGameInfoList;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}
	
}
