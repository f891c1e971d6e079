/*
 * Gson fills this list object with a booking list, a new-game list, a range string and a message
 * count. The showDownloadBtn flag is separate state that a caller sets after parsing, so the
 * object mixes server data with a caller-set value. Lists are stored and returned by reference.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewGameInfoList {
	@SerializedName("bookingGameList")
	private List<BookingGameInfo> bookingGameList;
	/**
	 * The field name differs from its JSON key "newGameList". Renaming the field keeps the mapping
	 * intact, but changing the SerializedName value breaks it.
	 */
	@SerializedName("newGameList")
	private List<NewGameInfo> newGameInfoList;
	@SerializedName("range")
	private String range;
	@SerializedName("msgCount")
	private int msgCount;
	/**
	 * Has no SerializedName, so JSON mapping never sets it. It stays false until setShowDownloadBtn is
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
