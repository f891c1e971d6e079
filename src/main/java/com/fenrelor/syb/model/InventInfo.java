/*
 * Read-only inventory entry that Gson fills from JSON. It has no setters, so its fields hold only
 * what deserialization writes. A key missing from the JSON leaves its field at the Java default: 0
 * for the int fields and null for the strings.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InventInfo {
	@SerializedName("inventoryID")
	@Expose
	private int inventoryID;
	@SerializedName("price")
	@Expose
	private int price;
	@SerializedName("iconUrl")
	@Expose
	private String iconUrl;
	@SerializedName("gameName")
	@Expose
	private String gameName;
	@SerializedName("gameId")
	@Expose
	private int gameId;
	@SerializedName("totalAmount")
	@Expose
	private int totalAmount;

	public int getInventoryID() {
		return inventoryID;
	}

	public int getPrice() {
		return price;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getGameName() {
		return gameName;
	}

	public int getGameId() {
		return gameId;
	}

	public int getTotalAmount() {
		return totalAmount;
	}
}
