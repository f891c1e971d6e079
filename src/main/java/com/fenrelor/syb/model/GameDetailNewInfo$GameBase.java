package com.fenrelor.syb.model;

/**
 * All values are set only through the constructor, and no setters exist. The fields are still
 * package-visible and not final.
 */
public class GameDetailNewInfo$GameBase {
	boolean isH5;
	boolean isBook;
	String version;
	long time;
	String size;

	/**
	 * The argument order differs from the field order: h5 and book come last.
	 */
	public GameDetailNewInfo$GameBase(String version, long time, String size, boolean h5, boolean book) {
		this.version = version;
		this.time = time;
		this.size = size;
		this.isH5 = h5;
		this.isBook = book;
	}

	public boolean isBook() {
		return isBook;
	}

	public boolean isH5() {
		return isH5;
	}

	public String getVersion() {
		return version;
	}

	public long getTime() {
		return time;
	}

	/**
	 * Returned exactly as passed in, without any parsing or formatting.
	 */
	public String getSize() {
		return size;
	}
}
