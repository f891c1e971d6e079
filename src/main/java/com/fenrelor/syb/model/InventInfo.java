package com.fenrelor.syb.model;

import unnamed.Persisted;
import unnamed.JsonField;

/**
 * Inventory entry filled from JSON and persisted. It has no setters, so nothing in this class
 * changes the values after mapping.
 */
public class InventInfo {
	@JsonField("inventoryID")
	@Persisted
	private int inventoryID;
	@JsonField("price")
	@Persisted
	private int price;
	@JsonField("iconUrl")
	@Persisted
	private String iconUrl;
	@JsonField("gameName")
	@Persisted
	private String gameName;
	@JsonField("gameId")
	@Persisted
	private int gameId;
	@JsonField("totalAmount")
	@Persisted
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
