/*
 * Registers the coupon handlers on the stub server after loading the catalogue's rules and
 * activities into CouponState under the State lock, and every handler reads or changes that state
 * only inside synchronized(state). The browsing routes pick a game's running activities through
 * gameActivities, separating booking activities from sale ones by "_book", and then build rows or
 * the coupon text, with a null user counted as having claimed nothing. The claiming routes resolve
 * activities and rule ids, and each passes them to grant. grant checks the new-user window, then
 * drops rules already claimed, then gives each remaining rule that is still in stock and returns
 * how many were given. The coupon list and count routes read the user's claims in claim order and
 * filter them by the status each coupon computes from the current time.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Coupon routes (SDK API): a game's coupon activities and their description, claiming one coupon
 * (by rule), a whole activity or several at once, an activity's detail, the gift-pack activity by
 * identifier, and the user's coupons by status and their count. A coupon is claimed once per user
 * and activity; a claim past the activity's stock is refused (SOLD_OUT_ERROR, -2101), a repeated
 * claim too (ILLEGA_COUPON_GRANT, -2001).
 */
final class CouponRoutes {

    private CouponRoutes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;
        CouponState coupons = state.coupons;
        synchronized (state) {
            coupons.load(data);
        }

        // List<CouponActInfo>: the running activities of a game, a row per rule of a splitable one.
        server.sdk("/coupon/rest/api/discounts/list.shtml", call -> {
            State.Account user = call.userOrNull();
            synchronized (state) {
                return rows(coupons, gameActivities(coupons, call.getInt("gameId", 0), false), user);
            }
        });
        server.sdk("/coupon/rest/api/discounts/book/list.shtml", call -> {
            State.Account user = call.userOrNull();
            synchronized (state) {
                return rows(coupons, gameActivities(coupons, call.getInt("gameId", 0), true), user);
            }
        });

        // The coupon line of a game's detail: "满100减10，满300减40", or "" without coupons.
        server.sdk("/coupon/rest/api/discounts/get.shtml", call -> {
            synchronized (state) {
                return new JsonPrimitive(describe(coupons, gameActivities(coupons, call.getInt("gameId", 0), false)));
            }
        });
        server.sdk("/coupon/rest/api/discounts/book/get.shtml", call -> {
            synchronized (state) {
                return new JsonPrimitive(describe(coupons, gameActivities(coupons, call.getInt("gameId", 0), true)));
            }
        });

        // {grantCount}: one coupon of a splitable activity's rule.
        server.sdk("/coupon/rest/api/coupon/grantByRule.shtml", call -> {
            State.Account user = call.user();
            int ruleId = call.getInt("ruleId", 0);
            synchronized (state) {
                JsonObject found = null;
                for (JsonObject act : coupons.activities) {
                    if (CouponState.running(act) && act.get("splitable").getAsInt() == 1 && AppData.has(CouponState.ruleIds(act), ruleId)
                            && (found == null || coupons.claimed(user.userId, found.get("actId").getAsInt(), ruleId))) {
                        found = act;
                    }
                }
                if (found == null) {
                    throw new StubServer.Fail(-1, "优惠券不存在或活动已结束");
                }
                return grantCount(grant(coupons, user, found, Collections.singletonList(ruleId)));
            }
        });

        // {grantCount}: every coupon of an activity the user has not claimed yet.
        server.sdk("/coupon/rest/api/coupon/grant.shtml", call -> {
            State.Account user = call.user();
            synchronized (state) {
                JsonObject act = runningActivity(coupons, call.getInt("actId", 0));
                return grantCount(grant(coupons, user, act, ruleList(act)));
            }
        });

        // {grantCount}: the rules and activities named, comma-separated.
        server.sdk("/coupon/rest/api/discounts/gainAllDiscounts.shtml", call -> {
            State.Account user = call.user();
            int total = 0;
            synchronized (state) {
                for (String id : call.get("ruleIds", "").split(",")) {
                    for (JsonObject act : coupons.activities) {
                        if (!id.trim().isEmpty() && CouponState.running(act) && AppData.has(CouponState.ruleIds(act), Integer.parseInt(id.trim()))
                                && !coupons.claimed(user.userId, act.get("actId").getAsInt(), Integer.parseInt(id.trim()))) {
                            total += grant(coupons, user, act, Collections.singletonList(Integer.parseInt(id.trim())));
                            break;
                        }
                    }
                }
                for (String id : call.get("actIds", "").split(",")) {
                    if (!id.trim().isEmpty()) {
                        JsonObject act = coupons.activity(Integer.parseInt(id.trim()));
                        if (act != null && CouponState.running(act) && !coupons.unclaimed(user.userId, act).isEmpty()) {
                            total += grant(coupons, user, act, ruleList(act));
                        }
                    }
                }
            }
            if (total == 0) {
                throw new StubServer.Fail(-2001, "没有可领取的优惠券");
            }
            return grantCount(total);
        });

        // CouponActInfo with its coupons (couponList) for the user.
        server.sdk("/coupon/rest/api/activity/detail.shtml", call -> {
            State.Account user = call.userOrNull();
            synchronized (state) {
                JsonObject act = coupons.activity(call.getInt("actId", 0));
                if (act == null) {
                    throw new StubServer.Fail(-1, "活动不存在");
                }
                return activity(coupons, act, user);
            }
        });

        // CouponActInfo of the running activity with this identifier (GIFT_PACKS: the new-user pack).
        server.sdk("/coupon/rest/api/activity/info.shtml", call -> {
            State.Account user = call.userOrNull();
            synchronized (state) {
                for (JsonObject act : coupons.activities) {
                    if (act.has("_identifier") && act.get("_identifier").getAsString().equals(call.get("identifier"))
                            && CouponState.running(act)) {
                        return activity(coupons, act, user);
                    }
                }
            }
            throw new StubServer.Fail(-1, "活动已结束");
        });

        // List<CouponInfo>: the user's coupons of a status (UNUSED, USED, EXPIRED), newest first.
        server.sdk("/coupon/rest/api/coupon/list.shtml", call -> {
            State.Account user = call.user();
            String status = call.get("status", "UNUSED");
            JsonArray out = new JsonArray();
            synchronized (state) {
                List<CouponState.Coupon> mine = new ArrayList<>(coupons.of(user.userId));
                Collections.reverse(mine);
                for (CouponState.Coupon c : mine) {
                    if (c.status().equals(status)) {
                        out.add(coupons.info(c));
                    }
                }
            }
            return out;
        });

        server.sdk("/coupon/rest/api/coupon/count.shtml", call -> {
            State.Account user = call.user();
            String status = call.get("status", "UNUSED");
            int total = 0;
            synchronized (state) {
                for (CouponState.Coupon c : coupons.of(user.userId)) {
                    total += c.status().equals(status) ? 1 : 0;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", total);
            return out;
        });
    }

    private static JsonObject runningActivity(CouponState coupons, int actId) throws StubServer.Fail {
        JsonObject act = coupons.activity(actId);
        if (act == null || !CouponState.running(act)) {
            throw new StubServer.Fail(-1, "活动不存在或已结束");
        }
        return act;
    }

    private static List<Integer> ruleList(JsonObject act) {
        List<Integer> out = new ArrayList<>();
        for (int id : CouponState.ruleIds(act)) {
            out.add(id);
        }
        return out;
    }

    /**
     * Gives the user the rules of the activity not claimed yet; refuses when all were claimed
     * (-2001), when the activity is for new users only and the account is older (-2001), or when
     * none is left in stock (-2101).
     */
    private static int grant(CouponState coupons, State.Account user, JsonObject act, List<Integer> ruleIds) throws StubServer.Fail {
        if (act.has("_newUserDays")
                && System.currentTimeMillis() - user.registerTime > act.get("_newUserDays").getAsLong() * AppData.DAY) {
            throw new StubServer.Fail(-2001, "仅限新用户领取");
        }
        int actId = act.get("actId").getAsInt();
        List<Integer> todo = new ArrayList<>();
        for (int ruleId : ruleIds) {
            if (!coupons.claimed(user.userId, actId, ruleId)) {
                todo.add(ruleId);
            }
        }
        if (todo.isEmpty()) {
            throw new StubServer.Fail(-2001, "您已领取过该优惠券");
        }
        int granted = 0;
        for (int ruleId : todo) {
            if (coupons.inStock(act, ruleId)) {
                coupons.grant(user.userId, ruleId, actId, act.get("actTitle").getAsString());
                granted++;
            }
        }
        if (granted == 0) {
            throw new StubServer.Fail(-2101, "优惠券已领完");
        }
        return granted;
    }

    private static JsonObject grantCount(int n) {
        JsonObject out = new JsonObject();
        out.addProperty("grantCount", n);
        return out;
    }

    /** The running activities naming the game, for booked games (book) or games on sale. */
    private static List<JsonObject> gameActivities(CouponState coupons, int gameId, boolean book) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject act : coupons.activities) {
            boolean forBooking = act.has("_book") && act.get("_book").getAsBoolean();
            if (forBooking == book && CouponState.running(act) && !act.get("gameIds").getAsString().isEmpty()) {
                for (String id : act.get("gameIds").getAsString().split(",")) {
                    if (id.trim().equals(String.valueOf(gameId))) {
                        out.add(act);
                        break;
                    }
                }
            }
        }
        return out;
    }

    /** CouponActInfo rows: one per rule of a splitable activity, one for a whole other activity. */
    private static JsonArray rows(CouponState coupons, List<JsonObject> acts, State.Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject act : acts) {
            int actId = act.get("actId").getAsInt();
            if (act.get("splitable").getAsInt() == 1) {
                for (int ruleId : CouponState.ruleIds(act)) {
                    JsonObject rule = coupons.rules.get(ruleId);
                    JsonObject row = AppData.strip(act);
                    row.addProperty("ruleId", ruleId);
                    row.addProperty("couponName", rule.get("name").getAsString());
                    row.addProperty("amount", rule.get("amount").getAsLong());
                    row.addProperty("limitAmount", rule.get("limitAmount").getAsLong());
                    row.addProperty("summary", rule.get("summary").getAsString());
                    row.addProperty("couponCount", 1);
                    int gained = user != null && coupons.claimed(user.userId, actId, ruleId) ? 1 : 0;
                    row.addProperty("status", gained);
                    row.addProperty("gainable", gained);
                    out.add(row);
                }
            } else {
                out.add(activity(coupons, act, user));
            }
        }
        return out;
    }

    /** CouponActInfo of an activity for the user: gained (status and gainable 1) once every coupon is claimed. */
    static JsonObject activity(CouponState coupons, JsonObject act, State.Account user) {
        JsonObject out = AppData.strip(act);
        int gained = user != null && coupons.unclaimed(user.userId, act).isEmpty() ? 1 : 0;
        out.addProperty("status", gained);
        out.addProperty("gainable", gained);
        out.add("couponList", coupons.couponList(act, user == null ? 0 : user.userId));
        return out;
    }

    private static String describe(CouponState coupons, List<JsonObject> acts) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject act : acts) {
            for (int ruleId : CouponState.ruleIds(act)) {
                JsonObject rule = coupons.rules.get(ruleId);
                long limit = rule.get("limitAmount").getAsLong();
                sb.append(sb.length() == 0 ? "" : "，");
                sb.append(limit > 0 ? "满" + Pay.yuan(limit) + "减" : "立减").append(Pay.yuan(rule.get("amount").getAsLong()));
            }
        }
        return sb.toString();
    }
}
