package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Welfare routes: the activities tab, time-limited discounts, recharge (top-up) packages, gift
 * packages and their claims, and shutdown compensation. Each redeem code goes to one user only;
 * a user claiming again gets the code already handed out.
 */
final class WelfareRoutes {

    private WelfareRoutes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;

        // ActInfo: top entries, running discounts, coupon activities, today's servers.
        server.main("/activity/home", call -> {
            State.Account user = call.userOrNull();
            JsonArray entries = new JsonArray();
            for (JsonObject entry : data.raw("actEntries")) {
                entries.add(AppData.strip(entry));
            }
            // The running coupon activities, each with the user's claimed status (status/gainable 1).
            JsonArray coupons = new JsonArray();
            synchronized (state) {
                for (JsonObject coupon : state.coupons.activities) {
                    if (CouponState.running(coupon)) {
                        coupons.add(CouponRoutes.activity(state.coupons, coupon, user));
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("entries", entries);
            out.add("timeLimitDiscountGameList", data.discountLimits(user));
            out.add("couponInfoList", coupons);
            out.add("serviceInfoList", data.servers(0, 0));
            return out;
        });

        server.main("/timelimitdiscount/list", call -> {
            JsonObject out = new JsonObject();
            out.add("timeLimitDiscountGameList", data.discountLimits(call.userOrNull()));
            return out;
        });

        // ActInfo with the running recharge activities, one GiftPkgInfo each.
        server.main("/rechargepackage/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject recharge : data.raw("rechargePackages")) {
                if (!running(data, recharge)) {
                    continue;
                }
                JsonObject game = data.rawGame(recharge.get("gameId").getAsInt());
                JsonObject item = AppData.strip(recharge);
                item.remove("rechargepackageType");
                item.addProperty("gameName", game.get("gameName").getAsString());
                item.addProperty("gameBundleId", game.get("gameBundleId").getAsString());
                item.addProperty("iconUrl", game.get("iconUrl").getAsString());
                item.addProperty("total", String.valueOf(packagesOf(data, recharge).size()));
                item.addProperty("expTime", String.valueOf(end(data, recharge)));
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("rechargepackageList", list);
            return out;
        });

        // GiftPkgDetailInfo of one recharge activity of a game.
        server.main("/rechargepackage/info", call -> {
            int gameId = call.getInt("gameId", 0);
            int id = call.getInt("rechargepackageId", 0);
            JsonObject recharge = null;
            for (JsonObject r : data.raw("rechargePackages")) {
                if (r.get("rechargepackageId").getAsInt() == id && r.get("gameId").getAsInt() == gameId) {
                    recharge = r;
                }
            }
            if (recharge == null) {
                throw new StubServer.Fail(-1, "活动不存在");
            }
            State.Account user = call.userOrNull();
            JsonObject game = data.game(gameId, user);
            JsonObject out = new JsonObject();
            for (String key : new String[]{"gameName", "gameBundleId", "gameCategory", "gameShortIntroduction", "gameSize",
                    "iconUrl", "platform", "discount", "limitDiscount", "originDiscount", "rechargeDiscount"}) {
                out.add(key, game.get(key));
            }
            long start = start(data, recharge);
            out.addProperty("rechargepackageType", recharge.get("rechargepackageType").getAsInt());
            out.addProperty("startTime", start);
            out.addProperty("recLimitStartTime", start);
            out.addProperty("recLimitEndTime", end(data, recharge));
            JsonArray packages = new JsonArray();
            for (JsonObject pkg : packagesOf(data, recharge)) {
                packages.add(data.giftPackage(pkg, user));
            }
            out.add("gamePackageList", packages);
            return out;
        });

        // GameWelfareInfo: {gamePackageList}.
        server.main("/gamepackage/getbygameid", call -> {
            JsonObject out = new JsonObject();
            out.add("gamePackageList", data.giftPackages(call.getInt("gameId", 0), call.userOrNull()));
            return out;
        });

        // GiftPkgInfo for the signed-in user.
        server.main("/gamepackage/getpackagebyid", call -> {
            State.Account user = call.user();
            return data.giftPackage(giftPackage(data, call), user);
        });

        // Claims a package: the user's redeem code (handed out once per code).
        server.main("/gamepackage/receivepackage", call -> {
            State.Account user = call.user();
            JsonObject pkg = giftPackage(data, call);
            int packageId = pkg.get("packageId").getAsInt();
            if (data.started + pkg.get("_expireDays").getAsLong() * AppData.DAY < System.currentTimeMillis()) {
                throw new StubServer.Fail(-1, "礼包已过期");
            }
            if (state.giftCode(packageId, user.userId) == null && pkg.get("packageType").getAsInt() == 1
                    && pkg.get("packageAmounts").getAsInt() > 0) {
                // a recharge package needs recharges of that game, and no payment completes here
                throw new StubServer.Fail(-1, "未达到领取条件，需充值满" + pkg.get("packageAmounts").getAsInt() + "元");
            }
            List<String> codes = new ArrayList<>();
            for (JsonElement code : pkg.getAsJsonArray("_codes")) {
                codes.add(code.getAsString());
            }
            if (state.claimGift(packageId, user.userId, codes) == null) {
                throw new StubServer.Fail(-1, "礼包已领完");
            }
            return data.giftPackage(pkg, user);
        });

        // GameInfoList of the games with shutdown compensation.
        server.main("/compensate/game/list", call -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonObject compensation : data.raw("compensations")) {
                ids.add(compensation.get("gameId").getAsInt());
            }
            return AppData.gameList(data.games(ids.stream().mapToInt(Integer::intValue).toArray(), call.userOrNull()));
        });

        // CompensationInfo: {detailList}, each with contentJson, the JSON text of its items.
        server.main("/compensate/detail/get", call -> {
            int gameId = call.getInt("gameId", 0);
            JsonArray details = null;
            for (JsonObject compensation : data.raw("compensations")) {
                if (compensation.get("gameId").getAsInt() != gameId) {
                    continue;
                }
                details = new JsonArray();
                String time = String.valueOf(data.started - compensation.get("_daysAgo").getAsLong() * AppData.DAY);
                for (JsonElement e : compensation.getAsJsonArray("_details")) {
                    JsonObject raw = e.getAsJsonObject();
                    JsonObject detail = AppData.strip(raw);
                    detail.addProperty("compensateId", compensation.get("compensateId").getAsInt());
                    detail.addProperty("contentJson", raw.getAsJsonArray("_content").toString());
                    detail.addProperty("mtime", time);
                    details.add(detail);
                }
            }
            if (details == null) {
                throw new StubServer.Fail(-1, "该游戏暂无补偿");
            }
            JsonObject out = new JsonObject();
            out.add("detailList", details);
            return out;
        });
    }

    private static JsonObject giftPackage(AppData data, StubServer.Call call) throws StubServer.Fail {
        JsonObject pkg = data.rawGiftPackage(call.getInt("packageId", 0));
        if (pkg == null) {
            throw new StubServer.Fail(-1, "礼包不存在");
        }
        return pkg;
    }

    private static List<JsonObject> packagesOf(AppData data, JsonObject recharge) {
        List<JsonObject> out = new ArrayList<>();
        int id = recharge.get("rechargepackageId").getAsInt();
        for (JsonObject pkg : data.raw("giftPackages")) {
            if (pkg.has("_rechargepackageId") && pkg.get("_rechargepackageId").getAsInt() == id) {
                out.add(pkg);
            }
        }
        return out;
    }

    private static long start(AppData data, JsonObject recharge) {
        return data.started - recharge.get("_startDaysAgo").getAsLong() * AppData.DAY;
    }

    private static long end(AppData data, JsonObject recharge) {
        return start(data, recharge) + recharge.get("_days").getAsLong() * AppData.DAY;
    }

    private static boolean running(AppData data, JsonObject recharge) {
        long now = System.currentTimeMillis();
        return start(data, recharge) <= now && now < end(data, recharge);
    }
}
