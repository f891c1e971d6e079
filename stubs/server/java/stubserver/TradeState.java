package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The account market the stand-in server keeps: the child accounts (game accounts under a user),
 * the listings (TradeGameInfo as JSON, shared with the catalogue's "inventories" list so every
 * route sees their live state) and the orders. Callers hold the State lock while they read or
 * change it.
 * <p>
 * Listing status: 1 in review, 2 approved (on the market, the seller may reprice or take it
 * down), 3 refused, 4 being sold (a buyer's order is being paid), 5 sold, 6 taken down. Order
 * status: 1 in progress, 2 done, 3 failed. A listing in review passes the stand-in's review
 * {@link #AUDIT_MILLIS} after it was sent (or at once through {@link #audit}); an unpaid order
 * lapses after {@link #ORDER_MILLIS} and its listing goes back on the market.
 */
public final class TradeState {

    public static final long AUDIT_MILLIS = 5 * 60 * 1000L;
    public static final long ORDER_MILLIS = 15 * 60 * 1000L;
    /** Share of the price the market keeps from the seller. */
    public static final double FEE_RATE = 0.05;

    /** A game account under a user. */
    public static final class Child {
        public final int childUserID;
        public int userID;
        public final int gameId;
        public final String bundleID;
        public final String childUserName;
        public final long createdAt;
        public long lastLoginAt;
        /** What was recharged in the game, in fen, and what it would have cost at full price. */
        public long consumeTotal;
        public long originalPriceTotal;
        /** The days ("yyyy-MM-dd") the account logged in. */
        public final Set<String> loginDays = new LinkedHashSet<>();

        Child(int childUserID, int userID, int gameId, String bundleID, String childUserName, long createdAt) {
            this.childUserID = childUserID;
            this.userID = userID;
            this.gameId = gameId;
            this.bundleID = bundleID;
            this.childUserName = childUserName;
            this.createdAt = createdAt;
            this.lastLoginAt = createdAt;
        }
    }

    /** A purchase of a listing. */
    public static final class Order {
        public final String orderID;
        public final int inventoryID;
        public final int buyerId;
        public final int sellerId;
        public final long amount;
        public final long fee;
        public final long created = System.currentTimeMillis();
        public long payTime;
        public int status = 1;
        public String payChannel = "";

        Order(String orderID, int inventoryID, int buyerId, int sellerId, long amount, long fee) {
            this.orderID = orderID;
            this.inventoryID = inventoryID;
            this.buyerId = buyerId;
            this.sellerId = sellerId;
            this.amount = amount;
            this.fee = fee;
        }
    }

    /** Sellers of the catalogue's listings who are not accounts of this server: id to {userName, phone, since}. */
    final Map<Integer, JsonObject> catalogueSellers = new LinkedHashMap<>();
    public final Map<Integer, Child> children = new LinkedHashMap<>();
    /** The listings, by id; the same objects as in the catalogue's "inventories". */
    public final Map<Integer, JsonObject> listings = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** "userId:gameId" of the games each user has logged into (and so got a first child account). */
    final Set<String> startedGames = new HashSet<>();
    private JsonArray catalogueList;
    private int nextChildId = 70001;
    private int nextInventoryId = 5001;
    private int nextMaterialId = 1;
    private int nextOrder = 1;

    /** Takes the catalogue's sellers, child accounts and listings; times become absolute. */
    void load(AppData data) {
        for (JsonObject seller : data.raw("tradeSellers")) {
            JsonObject s = seller.deepCopy();
            s.addProperty("since", data.started - seller.get("_daysAgo").getAsLong() * AppData.DAY);
            catalogueSellers.put(seller.get("userID").getAsInt(), s);
        }
        JsonElement list = data.catalogue.root.get("inventories");
        if (list == null) {
            list = new JsonArray();
            data.catalogue.root.add("inventories", list);
        }
        catalogueList = list.getAsJsonArray();
        for (JsonElement e : catalogueList) {
            JsonObject listing = e.getAsJsonObject();
            long time = data.started - listing.get("_daysAgo").getAsLong() * AppData.DAY;
            listing.addProperty("time", time);
            listing.addProperty("auditTime", time + AUDIT_MILLIS);
            int childId = listing.get("childUserID").getAsInt();
            JsonObject game = data.rawGame(listing.get("gameID").getAsInt());
            if (!children.containsKey(childId)) {
                Child child = new Child(childId, listing.get("userID").getAsInt(), listing.get("gameID").getAsInt(),
                        game.get("gameBundleId").getAsString(), listing.get("childUserName").getAsString(),
                        time - listing.get("_childDaysOld").getAsLong() * AppData.DAY);
                child.consumeTotal = listing.get("totalAmount").getAsLong();
                child.originalPriceTotal = child.consumeTotal;
                children.put(childId, child);
            }
            listing.addProperty("childAccountCreateTime", children.get(childId).createdAt);
            int id = listing.get("inventoryID").getAsInt();
            listings.put(id, listing);
            nextInventoryId = Math.max(nextInventoryId, id + 1);
            nextChildId = Math.max(nextChildId, childId + 1);
            for (JsonElement m : listing.getAsJsonArray("materiales")) {
                nextMaterialId = Math.max(nextMaterialId, m.getAsJsonObject().get("materialID").getAsInt() + 1);
            }
        }
    }

    /** A new child account of the user for a game. */
    public Child newChild(int userId, int gameId, String bundleId) {
        int n = 1;
        for (Child c : children.values()) {
            if (c.userID == userId && c.gameId == gameId) {
                n++;
            }
        }
        Child child = new Child(nextChildId++, userId, gameId, bundleId, "小号" + n, System.currentTimeMillis());
        children.put(child.childUserID, child);
        return child;
    }

    /** The user's child accounts of a game (every game for 0), oldest first. */
    public List<Child> childrenOf(int userId, int gameId) {
        List<Child> out = new ArrayList<>();
        for (Child c : children.values()) {
            if (c.userID == userId && (gameId == 0 || c.gameId == gameId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** A new listing in review, also put in the catalogue's list. */
    JsonObject addListing(JsonObject listing) {
        int id = nextInventoryId++;
        listing.addProperty("inventoryID", id);
        listings.put(id, listing);
        catalogueList.add(listing);
        return listing;
    }

    int nextMaterialId() {
        return nextMaterialId++;
    }

    Order newOrder(int inventoryId, int buyerId, int sellerId, long amount) {
        String id = String.format("T%d%04d", System.currentTimeMillis() / 1000, nextOrder++);
        Order order = new Order(id, inventoryId, buyerId, sellerId, amount, Math.round(amount * FEE_RATE));
        orders.put(id, order);
        return order;
    }

    /** The order of the listing still being paid, or null; lapsed ones fail first. */
    Order liveOrder(int inventoryId) {
        Order live = null;
        for (Order o : orders.values()) {
            if (o.inventoryID == inventoryId && o.status == 1) {
                if (System.currentTimeMillis() - o.created > ORDER_MILLIS) {
                    fail(o);
                } else {
                    live = o;
                }
            }
        }
        return live;
    }

    /** An order that was not paid fails, and its listing goes back on the market. */
    void fail(Order order) {
        order.status = 3;
        JsonObject listing = listings.get(order.inventoryID);
        if (listing != null && listing.get("status").getAsInt() == 4) {
            listing.addProperty("status", 2);
        }
    }

    /** Runs the stand-in's review on listings waiting long enough. */
    void reviewDue() {
        long now = System.currentTimeMillis();
        for (JsonObject listing : listings.values()) {
            if (listing.get("status").getAsInt() == 1 && now - listing.get("time").getAsLong() >= AUDIT_MILLIS) {
                audit(listing.get("inventoryID").getAsInt(), true, "");
            }
        }
    }

    /**
     * The review of a listing in review: passed, it goes on the market; refused, it shows why. Returns
     * false when there is no such listing in review.
     */
    public boolean audit(int inventoryId, boolean pass, String reason) {
        JsonObject listing = listings.get(inventoryId);
        if (listing == null || listing.get("status").getAsInt() != 1) {
            return false;
        }
        listing.addProperty("status", pass ? 2 : 3);
        listing.addProperty("auditTime", System.currentTimeMillis());
        listing.addProperty("auditDesc", pass ? "" : reason);
        return true;
    }

    /**
     * Test-only: money that reached the user's wallet outside the app (a top-up paid at the payment
     * provider, whose notice no stand-in sends).
     */
    public static void credit(State state, int userId, long fen) {
        synchronized (state) {
            state.accounts.get(userId).balance += fen;
        }
    }

    /** Whether the child account has a listing that is not over (in review, approved or being sold). */
    boolean childInTrade(int childId, int exceptInventoryId) {
        for (JsonObject listing : listings.values()) {
            int status = listing.get("status").getAsInt();
            if (listing.get("childUserID").getAsInt() == childId && listing.get("inventoryID").getAsInt() != exceptInventoryId
                    && (status == 1 || status == 2 || status == 4)) {
                return true;
            }
        }
        return false;
    }
}
