package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupons the stand-in server keeps: the catalogue's coupon rules (one kind of coupon each) and
 * coupon activities (which rules can be claimed, when, and how many), and the coupons each user
 * claimed. A claimed coupon is UNUSED until a payment spends it (USED) or its validity ends
 * (EXPIRED). Callers hold the State lock.
 */
public final class CouponState {

    /** One coupon a user holds. */
    public static final class Coupon {
        public final String id;
        public final int ruleId;
        /** The activity it came from, 0 for other grants (invitation rewards). */
        public final int actId;
        public final long ctime;
        public final long effectiveDate;
        public final long expiryDate;
        public long spendingTime;
        public final String comment;

        Coupon(String id, int ruleId, int actId, long ctime, long expiryDate, String comment) {
            this.id = id;
            this.ruleId = ruleId;
            this.actId = actId;
            this.ctime = ctime;
            this.effectiveDate = ctime;
            this.expiryDate = expiryDate;
            this.comment = comment;
        }

        public String status() {
            if (spendingTime != 0) {
                return "USED";
            }
            return System.currentTimeMillis() > expiryDate ? "EXPIRED" : "UNUSED";
        }
    }

    final Map<Integer, JsonObject> rules = new LinkedHashMap<>();
    /** The catalogue's activities (shared with the catalogue: times made absolute in place). */
    final List<JsonObject> activities = new ArrayList<>();
    /** Each user's coupons, in claim order. */
    public final Map<Integer, List<Coupon>> claims = new LinkedHashMap<>();
    private int nextCoupon = 1;

    /**
     * Takes the rules and activities; each activity gets its absolute times and the summary
     * fields of CouponActInfo (its first rule's id and name, the total amount, the rule count).
     */
    void load(AppData data) {
        for (JsonObject rule : data.raw("couponRules")) {
            rules.put(rule.get("id").getAsInt(), rule);
        }
        for (JsonObject act : data.raw("couponActivities")) {
            long start = data.started + act.get("_startDays").getAsLong() * AppData.DAY;
            long end = data.started + act.get("_endDays").getAsLong() * AppData.DAY;
            act.addProperty("startTime", start);
            act.addProperty("endTime", end);
            act.addProperty("recLimitStartTime", start);
            act.addProperty("recLimitEndTime", end);
            long amount = 0;
            JsonObject first = null;
            for (int ruleId : ruleIds(act)) {
                JsonObject rule = rules.get(ruleId);
                amount += rule.get("amount").getAsLong();
                first = first == null ? rule : first;
            }
            act.addProperty("ruleId", first.get("id").getAsInt());
            act.addProperty("couponName", first.get("name").getAsString());
            act.addProperty("limitAmount", first.get("limitAmount").getAsLong());
            act.addProperty("amount", amount);
            act.addProperty("couponCount", ruleIds(act).length);
            act.addProperty("status", 0);
            act.addProperty("gainable", 0);
            activities.add(act);
        }
    }

    static int[] ruleIds(JsonObject act) {
        return AppData.ints(act, "_ruleIds");
    }

    static boolean running(JsonObject act) {
        long now = System.currentTimeMillis();
        return act.get("startTime").getAsLong() <= now && now <= act.get("endTime").getAsLong();
    }

    JsonObject activity(int actId) {
        for (JsonObject act : activities) {
            if (act.get("actId").getAsInt() == actId) {
                return act;
            }
        }
        return null;
    }

    List<Coupon> of(int userId) {
        return claims.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Whether the user claimed the rule from the activity. */
    boolean claimed(int userId, int actId, int ruleId) {
        for (Coupon c : of(userId)) {
            if (c.actId == actId && c.ruleId == ruleId) {
                return true;
            }
        }
        return false;
    }

    /** How many coupons of the rule the activity has handed out to everyone. */
    int handedOut(int actId, int ruleId) {
        int n = 0;
        for (List<Coupon> list : claims.values()) {
            for (Coupon c : list) {
                n += c.actId == actId && c.ruleId == ruleId ? 1 : 0;
            }
        }
        return n;
    }

    /** A new coupon of the rule for the user, valid for the rule's days. */
    public Coupon grant(int userId, int ruleId, int actId, String comment) {
        JsonObject rule = rules.get(ruleId);
        long now = System.currentTimeMillis();
        Coupon coupon = new Coupon("C" + (100000 + nextCoupon++), ruleId, actId, now,
                now + rule.get("_validDays").getAsLong() * AppData.DAY, comment);
        of(userId).add(coupon);
        return coupon;
    }

    /** The user's coupon with this id, or null. */
    public Coupon find(int userId, String id) {
        for (Coupon c : of(userId)) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** CouponInfo of a user's coupon. */
    JsonObject info(Coupon coupon) {
        JsonObject out = ruleInfo(rules.get(coupon.ruleId));
        out.addProperty("id", coupon.id);
        out.addProperty("status", coupon.status());
        out.addProperty("effectiveDate", coupon.effectiveDate);
        out.addProperty("expiryDate", coupon.expiryDate);
        out.addProperty("spendingTime", coupon.spendingTime);
        out.addProperty("comment", coupon.comment);
        out.addProperty("gainable", 1);
        out.addProperty("ctime", coupon.ctime);
        return out;
    }

    /** CouponInfo of a rule (its id is the rule id). */
    static JsonObject ruleInfo(JsonObject rule) {
        JsonObject out = AppData.strip(rule);
        out.addProperty("id", String.valueOf(rule.get("id").getAsInt()));
        return out;
    }

    /** The rules of the activity the user has not claimed yet. */
    List<Integer> unclaimed(int userId, JsonObject act) {
        List<Integer> out = new ArrayList<>();
        for (int ruleId : ruleIds(act)) {
            if (!claimed(userId, act.get("actId").getAsInt(), ruleId)) {
                out.add(ruleId);
            }
        }
        return out;
    }

    /** Whether the activity still has coupons of the rule (an activity without "_stock" has no limit). */
    boolean inStock(JsonObject act, int ruleId) {
        JsonElement stock = act.get("_stock");
        return stock == null || handedOut(act.get("actId").getAsInt(), ruleId) < stock.getAsInt();
    }

    /** The activities' coupon rules as a JSON list. */
    JsonArray couponList(JsonObject act, int userId) {
        JsonArray out = new JsonArray();
        for (int ruleId : ruleIds(act)) {
            JsonObject info = ruleInfo(rules.get(ruleId));
            info.addProperty("gainable", userId != 0 && claimed(userId, act.get("actId").getAsInt(), ruleId) ? 1 : 0);
            info.addProperty("effectiveDate", act.get("startTime").getAsLong());
            info.addProperty("expiryDate", act.get("endTime").getAsLong());
            out.add(info);
        }
        return out;
    }
}
