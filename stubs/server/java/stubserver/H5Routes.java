package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * H5 game routes: a game's page (a small HTML page that uses the app's JS bridge), the child
 * account login record, the SDK order and its pay info, paying an order (the H5 pay centre and
 * the mini-game pay centre), the wallet top-up order, the game bulletins, the anti-addiction
 * setting and the admin list of H5 games. The wallet pays at once (with the coupon chosen);
 * WeChat and Alipay get code 200 with a client order that never gets paid.
 */
final class H5Routes {

    private H5Routes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;
        H5State h5 = state.h5;

        // H5GameInfo: the game's name, icon and page.
        server.main("/game/getversionforh5", call -> {
            JsonObject game = data.rawGame(call.getInt("gameId", 0));
            if (game == null || !"h5".equals(game.get("platform").getAsString())) {
                throw new StubServer.Fail(-1001, "游戏不存在或已下架");
            }
            JsonObject out = new JsonObject();
            out.addProperty("gameName", game.get("gameName").getAsString());
            out.addProperty("iconUrl", game.get("iconUrl").getAsString());
            out.addProperty("gameDownloadUrl", data.base + "/h5game/" + game.get("gameId").getAsInt() + ".html");
            return out;
        });

        // The game page: buttons that call the app's bridge (login, pay, mini-game pay, toast, share, full screen, logout).
        server.raw("/h5game/*", call -> {
            String name = call.path.substring("/h5game/".length()).replace(".html", "");
            JsonObject game;
            try {
                game = data.rawGame(Integer.parseInt(name));
            } catch (NumberFormatException e) {
                game = null;
            }
            if (game == null || !"h5".equals(game.get("platform").getAsString())) {
                return new StubServer.Reply(404, "text/plain", ("no game " + name).getBytes(StandardCharsets.UTF_8));
            }
            return new StubServer.Reply(200, "text/html; charset=utf-8", page(data, game).getBytes(StandardCharsets.UTF_8));
        });

        // A child account logged into its game.
        server.main("/user/child_user_login", call -> {
            State.Account user = call.user();
            synchronized (state) {
                TradeState.Child child = state.trades.children.get(call.getInt("childUserID", 0));
                if (child == null || child.userID != user.userId) {
                    throw new StubServer.Fail(-1, "小号不存在");
                }
                child.lastLoginAt = System.currentTimeMillis();
                child.loginDays.add(CreditState.today());
            }
            return new JsonObject();
        });

        // InternalOrderInfo: a game's order (its AppKey checked), with the pay page and the pay-info URL.
        server.sdk("/sdk/rest/pay/order.view", call -> {
            State.Account user = call.user();
            int gameId = call.getInt("gameID", 0);
            JsonObject game = data.rawGame(gameId);
            if (game == null || !game.get("appKey").getAsString().equals(call.get("AppKey"))) {
                throw new StubServer.Fail(-1, "AppKey错误");
            }
            String cpOrderID = call.get("cpOrderID", "");
            long fee;
            try {
                fee = Long.parseLong(call.get("cpFee", "").trim());
            } catch (NumberFormatException e) {
                fee = -1;
            }
            if (cpOrderID.isEmpty() || fee <= 0) {
                throw new StubServer.Fail(-1, "订单参数错误");
            }
            H5State.Order order;
            synchronized (state) {
                TradeState.Child child = state.trades.children.get(call.getInt("childUserID", 0));
                if (child == null || child.userID != user.userId || child.gameId != gameId) {
                    throw new StubServer.Fail(-1, "小号不存在");
                }
                order = h5.byCpOrder(gameId, cpOrderID);
                if (order != null && (order.paid || order.userId != user.userId)) {
                    throw new StubServer.Fail(-1, "订单号重复");
                }
                if (order == null) {
                    order = h5.newOrder(cpOrderID, gameId, user.userId, child.childUserID, fee, call.get("subject", ""));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("cpOrderID", cpOrderID);
            out.addProperty("payUrl", data.base + "/sdk/rest/pay/cashier.view?orderNo=" + order.orderNo);
            out.addProperty("orderInfoUrl", data.base + "/sdk/rest/pay/orderinfo.view?orderNo=" + order.orderNo);
            return out;
        });

        // PayInfo of an order: the price and the user's wallet, in yuan.
        server.sdk("/sdk/rest/pay/orderinfo.view", call -> {
            State.Account user = call.user();
            synchronized (state) {
                H5State.Order order = h5.orders.get(call.get("orderNo", ""));
                if (order == null || order.userId != user.userId) {
                    throw new StubServer.Fail(-1, "订单不存在");
                }
                if (order.paid) {
                    throw new StubServer.Fail(-1, "订单已支付");
                }
                JsonObject out = new JsonObject();
                out.addProperty("orderNo", order.orderNo);
                out.addProperty("cliPrice", order.fee / 100.0);
                out.addProperty("gameId", order.gameId);
                out.addProperty("inventoryName", order.subject);
                out.addProperty("type", 0);
                out.addProperty("wallet", user.balance / 100.0);
                return out;
            }
        });

        // The pay page of an order (payUrl): what it is and whether it is paid.
        server.raw("/sdk/rest/pay/cashier.view", call -> {
            H5State.Order order;
            synchronized (state) {
                order = h5.orders.get(call.get("orderNo", ""));
            }
            if (order == null) {
                return new StubServer.Reply(404, "text/plain", "no order".getBytes(StandardCharsets.UTF_8));
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + order.subject + "</title></head><body>"
                    + "<h1>" + order.subject + "</h1><p>订单号：" + order.orderNo + "</p><p>金额：￥" + Pay.yuan(order.fee) + "</p>"
                    + "<p>" + (order.paid ? "已支付" : "未支付") + "</p></body></html>";
            return new StubServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // The H5 pay centre pays an order: "" when the wallet paid it, code 200 + a client order otherwise.
        server.raw("/rpay/consume/restConsume.shtm", Pay.sdk(call -> {
            State.Account user = call.user();
            synchronized (state) {
                H5State.Order order = h5.orders.get(call.get("orderNo", ""));
                if (order == null || order.userId != user.userId) {
                    throw new StubServer.Fail(-1, "订单不存在");
                }
                return pay(state, user, order, call);
            }
        }));

        // The mini-game pay centre pays the game's own order number (first seen here).
        server.raw("/rpay/other/consume.shtm", Pay.sdk(call -> {
            State.Account user = call.user();
            int gameId = call.getInt("gameId", 0);
            String orderNo = call.get("orderNo", "");
            synchronized (state) {
                JsonObject game = data.rawGame(gameId);
                if (game == null || orderNo.isEmpty()) {
                    throw new StubServer.Fail(-1, "订单参数错误");
                }
                H5State.Order order = h5.byCpOrder(gameId, orderNo);
                if (order == null) {
                    TradeState.Child child = state.trades.children.get(call.getInt("childUserId", 0));
                    if (child == null || child.userID != user.userId || child.gameId != gameId) {
                        throw new StubServer.Fail(-1, "小号不存在");
                    }
                    long fee = Pay.fen(call.get("cliPrice", ""));
                    if (fee <= 0) {
                        throw new StubServer.Fail(-1, "订单参数错误");
                    }
                    order = h5.newOrder(orderNo, gameId, user.userId, child.childUserID, fee, call.get("inventoryName", ""));
                } else if (order.userId != user.userId) {
                    throw new StubServer.Fail(-1, "订单号重复");
                }
                return pay(state, user, order, call);
            }
        }));

        // A wallet top-up: head 0 and the client order text; the top-up stays unpaid.
        server.raw("/rpay/pay/restPay.shtm", Pay.sdk(call -> {
            State.Account user = call.user();
            String channel = Pay.channel(call.get("payChannel"));
            long fen = Pay.fen(call.get("cliPrice", ""));
            if (!channel.equals("ALIPAY") && !channel.equals("WECHAT")) {
                throw new StubServer.Fail(-1, "不支持的支付方式");
            }
            if (fen <= 0) {
                throw new StubServer.Fail(-1, "请输入充值金额");
            }
            H5State.TopUp topUp;
            synchronized (state) {
                topUp = h5.newTopUp(user.userId, fen, channel);
            }
            return Pay.clientOrder(channel, topUp.orderNo, fen, "钱包充值");
        }));

        // List<H5AnnouncementInfo>: the bulletins of the game (gid) and of the platform.
        server.sdk("/bulletin/api/getlist.view", call -> {
            int gameId = call.getInt("gid", 0);
            JsonArray out = new JsonArray();
            for (JsonObject bulletin : data.raw("h5Bulletins")) {
                int of = bulletin.get("_gameId").getAsInt();
                if (of == gameId || of == 0) {
                    out.add(AppData.strip(bulletin));
                }
            }
            return out;
        });

        // {antiAddiction}: whether the game limits play time.
        server.sdk("/sdk/gamecertificationinfo/getgameinfo.view", call -> {
            int gameId = call.getInt("gameId", 0);
            boolean anti = false;
            for (JsonObject config : data.raw("h5Games")) {
                if (config.get("gameId").getAsInt() == gameId) {
                    anti = config.get("antiAddiction").getAsBoolean();
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("antiAddiction", anti);
            return out;
        });

        // GameInfoList of the admin list: games of a platform, startIndex/limit (gameStatus 4 means any status).
        server.main("/game/getgame", call -> {
            String platform = call.get("platform", "");
            int status = call.getInt("gameStatus", 4);
            JsonArray games = new JsonArray();
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject game : data.raw("games")) {
                if ((platform.isEmpty() || platform.equals(game.get("platform").getAsString()))
                        && (status == 4 || status == game.get("gameStatus").getAsInt())) {
                    found.add(game);
                }
            }
            int from = Math.max(0, call.getInt("startIndex", 0));
            int limit = Math.max(0, call.getInt("limit", 20));
            for (int i = from; i < found.size() && i < from + limit; i++) {
                JsonObject game = data.game(found.get(i), call.userOrNull());
                // an H5 game is launched on its page, as the version lookup gives it
                if ("h5".equals(found.get(i).get("platform").getAsString())) {
                    game.addProperty("gameDownloadUrl", data.base + "/h5game/" + found.get(i).get("gameId").getAsInt() + ".html");
                }
                games.add(game);
            }
            return AppData.gameList(games);
        });
    }

    /**
     * Pays an unpaid order: the coupon (if any) comes off the price, the wallet covers what it
     * can; RCOIN pays when the wallet covers all of it, WECHAT and ALIPAY answer code 200 with a
     * client order for the rest.
     */
    private static Object pay(State state, State.Account user, H5State.Order order, StubServer.Call call) throws StubServer.Fail {
        if (order.paid) {
            throw new StubServer.Fail(-1, "订单已支付");
        }
        if (Pay.fen(call.get("cliPrice", "")) != order.fee) {
            throw new StubServer.Fail(-1, "支付金额与订单不符");
        }
        String channel = Pay.channel(call.get("payChannel"));
        if (channel.isEmpty()) {
            throw new StubServer.Fail(-1, "不支持的支付方式");
        }
        CouponState.Coupon coupon = null;
        long due = order.fee;
        String couponId = call.get("couponId", "");
        if (!couponId.isEmpty()) {
            coupon = state.coupons.find(user.userId, couponId);
            if (coupon == null || !"UNUSED".equals(coupon.status()) || !usable(state.coupons.rules.get(coupon.ruleId), order)) {
                throw new StubServer.Fail(-1, "优惠券不可用");
            }
            due = Math.max(0, due - state.coupons.rules.get(coupon.ruleId).get("amount").getAsLong());
        }
        long wallet = Math.min(user.balance, due);
        long rest = due - wallet;
        if (channel.equals("RCOIN")) {
            if (rest > 0) {
                throw new StubServer.Fail(-1, "余额不足");
            }
            user.balance -= wallet;
            order.paid = true;
            order.payTime = System.currentTimeMillis();
            order.payChannel = channel;
            order.walletPaid = wallet;
            if (coupon != null) {
                coupon.spendingTime = order.payTime;
                order.couponId = coupon.id;
            }
            TradeState.Child child = state.trades.children.get(order.childUserId);
            if (child != null) {
                child.consumeTotal += due;
                child.originalPriceTotal += order.fee;
            }
            return "";
        }
        if (rest == 0) {
            throw new StubServer.Fail(-1, "余额已足够支付，请使用余额支付");
        }
        order.payChannel = channel;
        return new Pay.Coded(200, "", Pay.clientOrder(channel, order.orderNo, rest, order.subject));
    }

    /** A coupon fits an order when it is for the order's game (or all games) and the price reaches its threshold. */
    private static boolean usable(JsonObject rule, H5State.Order order) {
        if (!"BALANCE_COUPON".equals(rule.get("type").getAsString()) && rule.get("limitAmount").getAsLong() > order.fee) {
            return false;
        }
        String gameIds = rule.get("gameIds").getAsString();
        if (gameIds.isEmpty()) {
            return true;
        }
        for (String id : gameIds.split(",")) {
            if (id.trim().equals(String.valueOf(order.gameId))) {
                return true;
            }
        }
        return false;
    }

    /** The game's page: it loads the bridge script and calls the app's CommonModule. */
    private static String page(AppData data, JsonObject game) {
        String name = game.get("gameName").getAsString();
        JsonObject config = new JsonObject();
        config.addProperty("gameId", game.get("gameId").getAsInt());
        config.addProperty("appKey", game.get("appKey").getAsString());
        config.addProperty("bundleId", game.get("gameBundleId").getAsString());
        config.addProperty("name", name);
        config.addProperty("icon", game.get("iconUrl").getAsString());
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + name + "</title>"
                + "<script src=\"" + data.base + "/js/bridge.js\"></script></head>\n<body>\n"
                + "<h1>" + name + "</h1>\n<p id=\"who\">未登录</p>\n<pre id=\"out\"></pre>\n"
                + "<button id=\"login\" onclick=\"login()\">登录</button>\n"
                + "<button id=\"pay\" onclick=\"pay()\">充值6元</button>\n"
                + "<button id=\"mgpay\" onclick=\"mgPay()\">购买道具3元</button>\n"
                + "<button id=\"toast\" onclick=\"call('toast', {message: '欢迎来到" + name + "'})\">提示</button>\n"
                + "<button id=\"share\" onclick=\"share()\">分享</button>\n"
                + "<button id=\"full\" onclick=\"call('setFullScreen', {fullScreen: true})\">全屏</button>\n"
                + "<button id=\"logout\" onclick=\"call('h5g_logout', {})\">退出</button>\n"
                + "<script>\n"
                + "var game = " + config + ";\n"
                + "var child = '';\n"
                + "function show(r) { document.getElementById('out').textContent = JSON.stringify(r); }\n"
                + "function call(method, params, done) {\n"
                + "  return WebViewJavascriptBridge.callHandler('CommonModule', method, params, function (r) { show(r); if (done) { done(r); } });\n"
                + "}\n"
                + "function login() {\n"
                + "  call('h5g_login', {orientation: 0}, function (r) {\n"
                + "    var d = r && r.data;\n"
                + "    if (r && r.code === 0 && d && d.childAccounts && d.childAccounts.length) {\n"
                + "      child = String(d.childAccounts[0].childUserID);\n"
                + "      document.getElementById('who').textContent = d.childAccounts[0].childUserName;\n"
                + "    }\n"
                + "  });\n"
                + "}\n"
                + "function pay() {\n"
                + "  call('h5g_pay', {payload: game.bundleId, cpOrderId: 'cp' + Date.now(), appKey: game.appKey, serverId: '1',\n"
                + "    childUserId: child, cpFee: '600', subject: '60钻石', body: '60钻石', exInfo: '', cpCallbackUrl: ''});\n"
                + "}\n"
                + "function mgPay() {\n"
                + "  call('mg_pay', {orderNo: 'mg' + Date.now(), price: '300', inventoryName: '道具礼包', gameId: game.gameId,\n"
                + "    payType: 1, childrenId: child});\n"
                + "}\n"
                + "function share() {\n"
                + "  call('share', {payload: JSON.stringify({title: game.name, content: '一起来玩' + game.name,\n"
                + "    imageUrl: game.icon, targetUrl: location.href, shareType: 0})});\n"
                + "}\n"
                + "</script>\n</body></html>\n";
    }
}
