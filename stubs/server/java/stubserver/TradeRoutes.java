/*
 * Account-market routes over TradeState, each holding the State lock while it reads or changes
 * listings, orders or child accounts. A listing's status is 1 after commit, 2 on the market, 4
 * being sold, 5 sold, or 6 taken down. Only the wallet branch of restPay reaches complete.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Account market routes: the trade home and listings (sort, search, paging), the user's played
 * games and child accounts, a listing's detail, selling (commit, reprice, take down), buying
 * (order, lock, pay, result) and order details. Buying one's own listing is refused; paying with
 * the wallet completes the trade at once (the child account passes to the buyer and the seller is
 * paid the price less the fee), WeChat and Alipay answer a client order that never gets paid.
 */
final class TradeRoutes {

    static final int PAGE = 10;

    private TradeRoutes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;
        TradeState trades = state.trades;
        synchronized (state) {
            trades.load(data);
        }

        // TradeInfo: the user's counts, played games and the first page of listings.
        server.main("/trade/my_stat", call -> {
            State.Account user = call.user();
            JsonObject out = new JsonObject();
            synchronized (state) {
                trades.reviewDue();
                out.add("myTrade", userStat(state, user.userId));
                List<JsonObject> plays = myPlays(state, data, user);
                JsonArray myPlays = new JsonArray();
                for (JsonObject play : plays) {
                    myPlays.add(play);
                }
                out.add("myPlays", myPlays);
                out.add("inventories", onSale(state, data, user, 0, null, call.get("orderBy"), 0));
            }
            return out;
        });

        // TradeInfo: one page (startIndex) of the listings on sale, of a game or matching a name.
        server.main("/trade/inventories", call -> {
            JsonObject out = new JsonObject();
            synchronized (state) {
                trades.reviewDue();
                out.add("inventories", onSale(state, data, call.userOrNull(), call.getInt("gameID", 0),
                        call.get("gameName"), call.get("orderBy"), call.getInt("startIndex", 0)));
            }
            return out;
        });

        // TradeInfo: the user's sold (type 0, of userID when given) or bought (type 1) listings.
        server.main("/trade/my_inventories", call -> {
            State.Account user = call.user();
            int type = call.getInt("type", 0);
            int status = call.getInt("status", 0);
            int owner = call.getInt("userID", 0);
            JsonArray page = new JsonArray();
            synchronized (state) {
                trades.reviewDue();
                List<JsonObject> found = new ArrayList<>();
                if (type == 1) {
                    for (TradeState.Order o : trades.orders.values()) {
                        if (o.buyerId == user.userId && o.status == 2) {
                            // Bought listings skip the status filter and only need a done order
                            // (2).
                            found.add(trades.listings.get(o.inventoryID));
                        }
                    }
                } else {
                    // userID 0 or the caller's own id lists the caller's listings. Any other id
                    // lists that seller's listings, and statusMatches then admits only public
                    // ones.
                    int seller = owner == 0 ? user.userId : owner;
                    for (JsonObject listing : trades.listings.values()) {
                        if (listing.get("userID").getAsInt() == seller
                                && statusMatches(listing.get("status").getAsInt(), status, owner == 0 || owner == user.userId)) {
                            found.add(listing);
                        }
                    }
                }
                found.sort(Comparator.comparingLong((JsonObject l) -> l.get("time").getAsLong()).reversed());
                for (JsonObject listing : AppData.page(found, call.getInt("startIndex", 0), PAGE)) {
                    page.add(listing(state, data, listing, user));
                }
            }
            JsonObject out = new JsonObject();
            out.add("inventories", page);
            return out;
        });

        // {games: [MyPlay]}: the games the user has child accounts in, one page.
        server.main("/user/played_game", call -> {
            State.Account user = call.user();
            JsonArray games = new JsonArray();
            synchronized (state) {
                for (JsonObject play : AppData.page(myPlays(state, data, user), call.getInt("startIndex", 0), PAGE)) {
                    games.add(play);
                }
            }
            JsonObject out = new JsonObject();
            out.add("games", games);
            return out;
        });

        // TradeChildAccountInfo: the user's child accounts of a game, and the game. An H5 game's
        // first login, or a game the user installed, gives the user a first child account.
        server.main("/user/child_user", call -> {
            State.Account user = call.user();
            JsonObject game = gameByBundle(data, call.get("gameBundleId", ""));
            if (game == null) {
                throw new StubServer.Fail(-1, "游戏不存在");
            }
            int gameId = game.get("gameId").getAsInt();
            JsonArray accounts = new JsonArray();
            synchronized (state) {
                // An H5 game starts on this call. An android game starts only once it is
                // downloaded or reported installed.
                if ("h5".equals(game.get("platform").getAsString())) {
                    startGame(state, user, game);
                } else {
                    startInstalledGames(state, data, user);
                }
                for (TradeState.Child child : trades.childrenOf(user.userId, gameId)) {
                    accounts.add(child(trades, child));
                }
            }
            JsonObject out = new JsonObject();
            out.add("childAccounts", accounts);
            out.add("gameInfo", data.game(game, user));
            return out;
        });

        // ProductDetailInfo: a listing, its game, its seller and the seller's other listings of the game.
        server.main("/trade/inventory/*", call -> {
            int id;
            try {
                id = Integer.parseInt(call.path.substring("/trade/inventory/".length()));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(-1, "商品不存在或已下架");
            }
            // A POST with a JSON body to /trade/inventory/{id} edits that listing. Any other call
            // reads it.
            if ("POST".equals(call.method) && isJson(call.body)) {
                return commit(state, data, call, id);
            }
            State.Account user = call.userOrNull();
            JsonObject out = new JsonObject();
            synchronized (state) {
                trades.reviewDue();
                JsonObject listing = trades.listings.get(id);
                if (listing == null || !visible(state, listing, user)) {
                    throw new StubServer.Fail(-1, "商品不存在或已下架");
                }
                int gameId = listing.get("gameID").getAsInt();
                int seller = listing.get("userID").getAsInt();
                out.add("inventory", listing(state, data, listing, user));
                out.add("gameInfo", data.game(gameId, user));
                out.add("userStat", userStat(state, seller));
                JsonArray other = new JsonArray();
                for (JsonObject l : trades.listings.values()) {
                    if (l != listing && l.get("gameID").getAsInt() == gameId && l.get("userID").getAsInt() == seller
                            && l.get("status").getAsInt() == 2) {
                        other.add(listing(state, data, l, user));
                    }
                }
                out.add("other", other);
            }
            return out;
        });

        // A new listing: the TradeItem JSON in the body, the token in the query.
        server.main("/trade/inventory", call -> commit(state, data, call, 0));

        server.main("/trade/update_price", call -> {
            State.Account user = call.user();
            long price = call.getInt("price", 0);
            synchronized (state) {
                JsonObject listing = own(trades, user, call.getInt("inventoryID", 0));
                trades.liveOrder(listing.get("inventoryID").getAsInt());
                int status = listing.get("status").getAsInt();
                if (status == 4 || status == 5) {
                    throw new StubServer.Fail(-1, "商品交易中，不能改价");
                }
                if (status != 2) {
                    throw new StubServer.Fail(-1, "商品未上架，不能改价");
                }
                if (price <= 0) {
                    throw new StubServer.Fail(-1, "价格须大于0");
                }
                listing.addProperty("price", price);
            }
            return new JsonObject();
        });

        // Takes a listing off sale.
        server.main("/trade/inventory/shelve", call -> {
            State.Account user = call.user();
            synchronized (state) {
                JsonObject listing = own(trades, user, call.getInt("inventoryID", 0));
                trades.liveOrder(listing.get("inventoryID").getAsInt());
                int status = listing.get("status").getAsInt();
                if (status == 4 || status == 5) {
                    throw new StubServer.Fail(-1, "商品交易中，不能下架");
                }
                if (status == 6) {
                    throw new StubServer.Fail(-1, "商品已下架");
                }
                listing.addProperty("status", 6);
            }
            return new JsonObject();
        });

        // OrderInfo: a new order of a listing on the market at the price the buyer saw; the listing
        // is being sold until the order is paid or fails.
        server.main("/trade/order", call -> {
            State.Account user = call.user();
            int id = call.getInt("inventoryID", 0);
            synchronized (state) {
                JsonObject listing = trades.listings.get(id);
                if (listing == null || (listing.get("status").getAsInt() != 2 && listing.get("status").getAsInt() != 4)) {
                    throw new StubServer.Fail(-1, "商品不存在或已下架");
                }
                if (listing.get("userID").getAsInt() == user.userId) {
                    throw new StubServer.Fail(-1, "不能购买自己出售的商品");
                }
                // A missing or non-numeric price reads as -1 and is refused, so the buyer must
                // send the exact price they saw.
                if (listing.get("price").getAsLong() != call.getInt("price", -1)) {
                    throw new StubServer.Fail(-1, "商品价格已变化，请重新确认");
                }
                TradeState.Order live = trades.liveOrder(id);
                if (live != null && live.buyerId != user.userId) {
                    throw new StubServer.Fail(-1, "商品正在交易中");
                }
                // The same buyer ordering again marks their earlier live order failed (3), and a
                // fresh order replaces it.
                if (live != null) {
                    live.status = 3;
                }
                TradeState.Order order = trades.newOrder(id, user.userId, listing.get("userID").getAsInt(),
                        listing.get("price").getAsLong());
                listing.addProperty("status", 4);
                return order(state, order);
            }
        });

        // op 2 gives the listing back when a payment was not made (op 1 holds it again).
        server.main("/trade/inventory/lock", call -> {
            State.Account user = call.user();
            synchronized (state) {
                TradeState.Order order = trades.orders.get(call.get("orderID", ""));
                if (order == null || order.buyerId != user.userId) {
                    throw new StubServer.Fail(-1, "订单不存在");
                }
                // op 2 fails only an order still in progress (1) and leaves done or failed orders
                // as they are. Any other op checks that the order is still the listing's live one.
                if ("2".equals(call.get("op"))) {
                    if (order.status == 1) {
                        trades.fail(order);
                    }
                } else if (order.status != 1 || trades.liveOrder(order.inventoryID) != order) {
                    throw new StubServer.Fail(-1, "订单已失效");
                }
            }
            return new JsonObject();
        });

        // {result: order status}: 1 in progress, 2 done, 3 failed.
        server.main("/trade/result", call -> {
            State.Account user = call.user();
            JsonObject out = new JsonObject();
            synchronized (state) {
                TradeState.Order order = trades.orders.get(call.get("orderID", ""));
                if (order == null || (order.buyerId != user.userId && order.sellerId != user.userId)) {
                    throw new StubServer.Fail(-1, "订单不存在");
                }
                trades.liveOrder(order.inventoryID);
                out.addProperty("result", order.status);
            }
            return out;
        });

        // OrderDetailInfo {trade, inventory} by order, or the listing's last order.
        server.main("/trade/detail", call -> {
            State.Account user = call.user();
            JsonObject out = new JsonObject();
            synchronized (state) {
                TradeState.Order order = trades.orders.get(call.get("orderID", ""));
                int inventoryId = call.getInt("inventoryID", 0);
                if (order == null && inventoryId != 0) {
                    for (TradeState.Order o : trades.orders.values()) {
                        if (o.inventoryID == inventoryId && (o.buyerId == user.userId || o.sellerId == user.userId)
                                && (order == null || o.status == 2 || order.status != 2)) {
                            order = o;
                        }
                    }
                }
                if (order == null || (order.buyerId != user.userId && order.sellerId != user.userId)) {
                    throw new StubServer.Fail(-1, "订单不存在");
                }
                trades.liveOrder(order.inventoryID);
                out.add("trade", order(state, order));
                out.add("inventory", listing(state, data, trades.listings.get(order.inventoryID), user));
            }
            return out;
        });

        // The trade payment (SDK envelope): the wallet pays at once, WeChat and Alipay get code 200
        // with the client order text in the body.
        server.raw("/rpay/trade/restPay.shtm", Pay.sdk(call -> {
            State.Account user = call.user();
            String channel = Pay.channel(call.get("payChannel"));
            synchronized (state) {
                TradeState.Order order = trades.orders.get(call.get("dealOrderNo", ""));
                if (order == null || order.buyerId != user.userId) {
                    throw new StubServer.Fail(-1, "订单不存在");
                }
                if (trades.liveOrder(order.inventoryID) != order) {
                    throw new StubServer.Fail(-1, "订单已失效，请重新下单");
                }
                // cliPrice is in yuan and is compared in fen, so "12.5" must match an amount of
                // 1250. Unreadable text gives -1 and is refused.
                if (Pay.fen(call.get("cliPrice", "")) != order.amount) {
                    throw new StubServer.Fail(-1, "支付金额与订单不符");
                }
                order.payChannel = channel;
                JsonObject listing = trades.listings.get(order.inventoryID);
                switch (channel) {
                    case "RCOIN":
                        if (user.balance < order.amount) {
                            throw new StubServer.Fail(-1, "余额不足");
                        }
                        user.balance -= order.amount;
                        complete(state, order, listing);
                        return "";
                    case "ALIPAY":
                    case "WECHAT":
                        // For an amount of 5000 fen and a balance of 1200, due is 3800. The
                        // balance is left untouched here.
                        long due = order.amount - Math.min(user.balance, order.amount);
                        if (due == 0) {
                            throw new StubServer.Fail(-1, "余额已足够支付，请使用余额支付");
                        }
                        return new Pay.Coded(200, "", Pay.clientOrder(channel, order.orderID, due, listing.get("title").getAsString()));
                    default:
                        throw new StubServer.Fail(-1, "不支持的支付方式");
                }
            }
        }));
    }

    /** The wallet paid: the listing is sold, its child account passes to the buyer, the seller is paid. */
    private static void complete(State state, TradeState.Order order, JsonObject listing) {
        order.status = 2;
        order.payTime = System.currentTimeMillis();
        listing.addProperty("status", 5);
        listing.addProperty("_buyerId", order.buyerId);
        TradeState.Child child = state.trades.children.get(listing.get("childUserID").getAsInt());
        if (child != null) {
            child.userID = order.buyerId;
        }
        State.Account seller = state.accounts.get(order.sellerId);
        if (seller != null) {
            // The seller gets the amount less the order's fee. A seller without an account of this
            // server gets nothing.
            seller.balance += order.amount - order.fee;
        }
    }

    /** Saves a TradeItem from the body as a new listing (id 0) or over one of the user's own. */
    private static JsonObject commit(State state, AppData data, StubServer.Call call, int id) throws StubServer.Fail {
        State.Account user = call.user();
        JsonObject item;
        try {
            item = new JsonParser().parse(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.Fail(-1, "参数错误");
        }
        String title = text(item, "title");
        long price = item.has("price") ? item.get("price").getAsLong() : 0;
        int childId = item.has("childUserID") ? item.get("childUserID").getAsInt() : 0;
        synchronized (state) {
            TradeState trades = state.trades;
            if (user.phone.isEmpty()) {
                throw new StubServer.Fail(-1, "请先绑定手机");
            }
            TradeState.Child child = trades.children.get(childId);
            if (child == null || child.userID != user.userId) {
                throw new StubServer.Fail(-1, "请选择要出售的小号");
            }
            if (title.isEmpty()) {
                throw new StubServer.Fail(-1, "请填写标题");
            }
            if (price <= 0) {
                throw new StubServer.Fail(-1, "请填写价格");
            }
            JsonObject listing;
            if (id != 0) {
                listing = own(trades, user, id);
                // Editing is refused while the listing is being sold or is sold. Otherwise the
                // fields below send it back to status 1 with a new time and replace its pictures.
                trades.liveOrder(id);
                int status = listing.get("status").getAsInt();
                if (status == 4 || status == 5) {
                    throw new StubServer.Fail(-1, "商品交易中，不能修改");
                }
            } else {
                listing = new JsonObject();
            }
            if (trades.childInTrade(childId, id)) {
                throw new StubServer.Fail(-1, "该小号已在交易中");
            }
            JsonObject game = data.rawGame(child.gameId);
            listing.addProperty("gameName", game.get("gameName").getAsString());
            listing.addProperty("iconUrl", game.get("iconUrl").getAsString());
            listing.addProperty("userID", user.userId);
            listing.addProperty("phone", mask(user.phone));
            listing.addProperty("gameID", child.gameId);
            listing.addProperty("bundleID", child.bundleID);
            listing.addProperty("childUserID", childId);
            listing.addProperty("childUserName", child.childUserName);
            listing.addProperty("title", title);
            listing.addProperty("serverName", text(item, "serverName"));
            listing.addProperty("price", price);
            listing.addProperty("time", System.currentTimeMillis());
            listing.addProperty("auditTime", 0);
            listing.addProperty("status", 1);
            listing.addProperty("totalAmount", child.consumeTotal);
            listing.addProperty("childAccountCreateTime", child.createdAt);
            listing.addProperty("desc", text(item, "desc"));
            listing.addProperty("auditDesc", "");
            listing.addProperty("_spwd", text(item, "spwd"));
            // The picture entries below read inventoryID, and a new listing gets it only once it
            // is added here.
            if (id == 0) {
                trades.addListing(listing);
            }
            JsonArray materials = new JsonArray();
            // Pictures come from "materiales", else from "mImageDescModels". Entries without a
            // picURL are dropped.
            JsonElement pictures = item.has("materiales") ? item.get("materiales") : item.get("mImageDescModels");
            if (pictures != null && pictures.isJsonArray()) {
                for (JsonElement p : pictures.getAsJsonArray()) {
                    String url = p.isJsonObject() ? text(p.getAsJsonObject(), "picURL") : "";
                    if (!url.isEmpty()) {
                        JsonObject m = new JsonObject();
                        m.addProperty("materialID", trades.nextMaterialId());
                        m.addProperty("inventoryID", listing.get("inventoryID").getAsInt());
                        m.addProperty("title", title);
                        m.addProperty("picURL", url);
                        m.addProperty("desc", "");
                        materials.add(m);
                    }
                }
            }
            listing.add("materiales", materials);
            return listing(state, data, listing, user);
        }
    }

    /** Listings on the market of a game (0: all) whose game name or title holds name, sorted, one page. */
    private static JsonArray onSale(State state, AppData data, State.Account viewer, int gameId, String name, String orderBy, int page) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject listing : state.trades.listings.values()) {
            if (listing.get("status").getAsInt() == 2 && (gameId == 0 || listing.get("gameID").getAsInt() == gameId)
                    && (name == null || name.isEmpty() || listing.get("gameName").getAsString().contains(name)
                    || listing.get("title").getAsString().contains(name))) {
                found.add(listing);
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparingLong(l -> l.get("price").getAsLong());
        if ("priceAsc".equals(orderBy)) {
            found.sort(byPrice);
        } else if ("priceDesc".equals(orderBy)) {
            found.sort(byPrice.reversed());
        } else {
            // The default order is newest approval first. A just-committed listing has auditTime
            // 0.
            found.sort(Comparator.comparingLong((JsonObject l) -> l.get("auditTime").getAsLong()).reversed());
        }
        JsonArray out = new JsonArray();
        for (JsonObject listing : AppData.page(found, page, PAGE)) {
            out.add(listing(state, data, listing, viewer));
        }
        return out;
    }

    /**
     * My-inventories status filter: 0 all of one's own, 7 one's own still for sale (in review,
     * approved, being sold), 8 all of another seller's that are public, 2 another's on the market
     * (approved or being sold); any other value is the status itself.
     */
    private static boolean statusMatches(int status, int filter, boolean self) {
        switch (filter) {
            case 0:
                // Filter 0 ignores status, so it returns nothing for another seller.
                return self;
            case 7:
                return status == 1 || status == 2 || status == 4;
            case 8:
                return status == 2 || status == 4 || status == 5;
            case 2:
                return status == 2 || status == 4;
            default:
                // Filter 6 matches one's own taken-down listings, but never another's, since 6 is
                // not public.
                return status == filter && (self || status == 2 || status == 4 || status == 5);
        }
    }

    /** Whether the viewer may see the listing: its seller and buyer always, others while it is on the market or sold. */
    private static boolean visible(State state, JsonObject listing, State.Account viewer) {
        int status = listing.get("status").getAsInt();
        if (status == 2 || status == 4 || status == 5) {
            return true;
        }
        return viewer != null && listing.get("userID").getAsInt() == viewer.userId;
    }

    /** TradeGameInfo of a listing for the viewer: the secondary password only for its seller and buyer. */
    private static JsonObject listing(State state, AppData data, JsonObject listing, State.Account viewer) {
        JsonObject out = AppData.strip(listing);
        TradeState.Child child = state.trades.children.get(listing.get("childUserID").getAsInt());
        // A sold listing keeps the totalAmount saved at commit. Other listings show the child's
        // current total.
        if (child != null && listing.get("status").getAsInt() != 5) {
            out.addProperty("totalAmount", child.consumeTotal);
        }
        boolean party = viewer != null && (listing.get("userID").getAsInt() == viewer.userId
                || (listing.has("_buyerId") && listing.get("_buyerId").getAsInt() == viewer.userId));
        out.addProperty("spwd", party && listing.has("_spwd") ? listing.get("_spwd").getAsString() : "");
        return out;
    }

    private static JsonObject own(TradeState trades, State.Account user, int inventoryId) throws StubServer.Fail {
        JsonObject listing = trades.listings.get(inventoryId);
        if (listing == null || listing.get("userID").getAsInt() != user.userId) {
            throw new StubServer.Fail(-1, "商品不存在");
        }
        return listing;
    }

    /** TradeUserInfo of a seller (an account of this server or one of the catalogue's). */
    static JsonObject userStat(State state, int userId) {
        TradeState trades = state.trades;
        int forSale = 0;
        int sold = 0;
        for (JsonObject listing : trades.listings.values()) {
            if (listing.get("userID").getAsInt() == userId) {
                int status = listing.get("status").getAsInt();
                forSale += status == 2 || status == 4 ? 1 : 0;
                sold += status == 5 ? 1 : 0;
            }
        }
        int obtained = 0;
        for (TradeState.Order o : trades.orders.values()) {
            obtained += o.buyerId == userId && o.status == 2 ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("forSaleCount", forSale);
        out.addProperty("hasSoldCount", sold);
        out.addProperty("obtainedCount", obtained);
        out.addProperty("userID", userId);
        State.Account account = state.accounts.get(userId);
        JsonObject seller = trades.catalogueSellers.get(userId);
        if (account != null) {
            out.addProperty("phone", mask(account.phone));
            out.addProperty("sellerCreateTime", account.registerTime);
            out.addProperty("userName", account.username);
        } else if (seller != null) {
            out.addProperty("phone", mask(seller.get("phone").getAsString()));
            out.addProperty("sellerCreateTime", seller.get("since").getAsLong());
            out.addProperty("userName", seller.get("userName").getAsString());
        }
        return out;
    }

    static String userName(State state, int userId) {
        State.Account account = state.accounts.get(userId);
        if (account != null) {
            return account.username;
        }
        JsonObject seller = state.trades.catalogueSellers.get(userId);
        return seller == null ? "" : seller.get("userName").getAsString();
    }

    /** OrderInfo of an order. */
    private static JsonObject order(State state, TradeState.Order order) {
        JsonObject listing = state.trades.listings.get(order.inventoryID);
        JsonObject out = new JsonObject();
        out.addProperty("orderID", order.orderID);
        out.addProperty("inventoryID", order.inventoryID);
        out.addProperty("gameID", listing.get("gameID").getAsInt());
        out.addProperty("gameName", listing.get("gameName").getAsString());
        out.addProperty("userID", order.buyerId);
        out.addProperty("userName", userName(state, order.buyerId));
        out.addProperty("sellerID", order.sellerId);
        out.addProperty("sellerName", userName(state, order.sellerId));
        out.addProperty("childUserID", listing.get("childUserID").getAsInt());
        out.addProperty("childUserName", listing.get("childUserName").getAsString());
        out.addProperty("amountToPay", order.amount);
        out.addProperty("fee", order.fee);
        out.addProperty("feeRate", TradeState.FEE_RATE);
        out.addProperty("payTime", String.valueOf(order.payTime));
        out.addProperty("status", order.status);
        return out;
    }

    /** The user's played games (MyPlay), in the order first played. */
    private static List<JsonObject> myPlays(State state, AppData data, State.Account user) {
        startInstalledGames(state, data, user);
        TradeState trades = state.trades;
        Set<Integer> gameIds = new LinkedHashSet<>();
        for (TradeState.Child child : trades.childrenOf(user.userId, 0)) {
            gameIds.add(child.gameId);
        }
        List<JsonObject> out = new ArrayList<>();
        for (int gameId : gameIds) {
            JsonObject game = data.rawGame(gameId);
            int onSale = 0;
            for (JsonObject listing : trades.listings.values()) {
                onSale += listing.get("userID").getAsInt() == user.userId && listing.get("gameID").getAsInt() == gameId
                        && (listing.get("status").getAsInt() == 2 || listing.get("status").getAsInt() == 4) ? 1 : 0;
            }
            JsonObject play = new JsonObject();
            play.addProperty("gameID", gameId);
            play.addProperty("gameName", game.get("gameName").getAsString());
            play.addProperty("iconUrl", game.get("iconUrl").getAsString());
            play.addProperty("bundleID", game.get("gameBundleId").getAsString());
            play.addProperty("childUserCount", trades.childrenOf(user.userId, gameId).size());
            play.addProperty("count", onSale);
            out.add(play);
        }
        return out;
    }

    /**
     * A game the user installed or downloaded (the app reports both) counts as played: its first
     * login made the user's first child account there.
     */
    private static void startInstalledGames(State state, AppData data, State.Account user) {
        for (JsonObject game : data.raw("games")) {
            if ("android".equals(game.get("platform").getAsString())
                    && (user.downloadedGames.contains(game.get("gameId").getAsInt())
                    || user.packages.contains(game.get("gameBundleId").getAsString()))) {
                startGame(state, user, game);
            }
        }
    }

    /** The user's first child account of the game, made on the game's first login. */
    static void startGame(State state, State.Account user, JsonObject game) {
        int gameId = game.get("gameId").getAsInt();
        // The key "10001:7" (user and game) makes the first child once only, even after that child
        // is sold.
        if (state.trades.startedGames.add(user.userId + ":" + gameId)) {
            state.trades.newChild(user.userId, gameId, game.get("gameBundleId").getAsString());
        }
    }

    /** A child account as /user/child_user lists it; its times are epoch seconds as text. */
    static JsonObject child(TradeState trades, TradeState.Child child) {
        JsonObject out = new JsonObject();
        out.addProperty("userID", child.userID);
        out.addProperty("childUserID", child.childUserID);
        out.addProperty("tradeFrozen", trades.childInTrade(child.childUserID, 0));
        out.addProperty("consumeTotal", child.consumeTotal);
        out.addProperty("originalPriceTotal", child.originalPriceTotal);
        out.addProperty("childUserName", child.childUserName);
        out.addProperty("bundleID", child.bundleID);
        out.addProperty("TTAccount", "tt" + child.childUserID);
        out.addProperty("createdAt", String.valueOf(child.createdAt / 1000));
        out.addProperty("lastLoginAt", String.valueOf(child.lastLoginAt / 1000));
        return out;
    }

    static JsonObject gameByBundle(AppData data, String bundleId) {
        for (JsonObject game : data.raw("games")) {
            if (game.get("gameBundleId").getAsString().equals(bundleId)) {
                return game;
            }
        }
        return null;
    }

    private static boolean isJson(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.startsWith("{");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** "13800001234" as "138****1234". */
    static String mask(String phone) {
        // Any other length, "" included, comes back unchanged.
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }
}
