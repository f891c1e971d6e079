package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The score centre and credits mall the stand-in server keeps: sign-ins, claimed mission rewards,
 * shares, picture-mission entries, the credit history (every change of an account's credits goes
 * through {@link #change}), consignee addresses and exchanges. Callers hold the State lock.
 * <p>
 * A picture-mission entry sent for review passes the stand-in's review {@link #REVIEW_MILLIS}
 * after it was sent (or at once through {@link #review}).
 */
public final class CreditState {

    public static final long REVIEW_MILLIS = 5 * 60 * 1000L;

    /** One change of an account's credits (CreditDetailInfo.CreditInfo: type 1 earned, 2 spent). */
    public static final class Entry {
        public final String title;
        public final String subtitle;
        public final int type;
        public final long amount;
        public final long ctime = System.currentTimeMillis();

        Entry(String title, String subtitle, int type, long amount) {
            this.title = title;
            this.subtitle = subtitle;
            this.type = type;
            this.amount = amount;
        }
    }

    /** A user's entry in a picture mission: 2 joined, 3 waiting for review, 4 passed. */
    public static final class Part {
        public final int id;
        public final int userId;
        public final int missionId;
        public int status = 2;
        public int childUserId;
        public String childUserName = "";
        public final List<String> pictures = new ArrayList<>();
        public long submitted;

        Part(int id, int userId, int missionId) {
            this.id = id;
            this.userId = userId;
            this.missionId = missionId;
        }
    }

    /** A goods exchange (ExchangeRecordInfo). */
    public static final class Exchange {
        public final int goodsId;
        public final String title;
        public final String imageUrl;
        public final int type;
        public final String description;
        public final long ctime = System.currentTimeMillis();

        Exchange(int goodsId, String title, String imageUrl, int type, String description) {
            this.goodsId = goodsId;
            this.title = title;
            this.imageUrl = imageUrl;
            this.type = type;
            this.description = description;
        }
    }

    public final Map<Integer, List<Entry>> history = new HashMap<>();
    /** The days ("yyyy-MM-dd") each user signed in. */
    public final Map<Integer, Set<String>> signIns = new HashMap<>();
    /** Claimed rewards per user: "taskId" once, or "taskId@day" for daily missions. */
    public final Map<Integer, Set<String>> received = new HashMap<>();
    /** Shares per user and day. */
    public final Map<Integer, Map<String, Integer>> shares = new HashMap<>();
    public final Map<Integer, Part> parts = new LinkedHashMap<>();
    /** Saved consignee per user: {id, consignee, phone, address}. */
    public final Map<Integer, JsonObject> consignees = new HashMap<>();
    public final Map<Integer, List<Exchange>> exchanges = new HashMap<>();
    /** Card codes handed out, by goods id. */
    final Map<Integer, Set<String>> cardsOut = new HashMap<>();
    /** Goods exchanged, by goods id. */
    final Map<Integer, Integer> goodsOut = new HashMap<>();
    private int nextPart = 1;
    private int nextConsignee = 1;

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String today() {
        return day(System.currentTimeMillis());
    }

    /** Adds (or takes, when negative) credits and keeps the line of the history. */
    public void change(State.Account account, long amount, String title, String subtitle) {
        account.credits += amount;
        history.computeIfAbsent(account.userId, k -> new ArrayList<>())
                .add(new Entry(title, subtitle, amount >= 0 ? 1 : 2, Math.abs(amount)));
    }

    Set<String> signIns(int userId) {
        return signIns.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Days signed in a row, ending today (or yesterday when today is not signed yet). */
    int streak(int userId) {
        Set<String> days = signIns(userId);
        long t = System.currentTimeMillis();
        if (!days.contains(day(t))) {
            t -= AppData.DAY;
        }
        int n = 0;
        while (days.contains(day(t))) {
            n++;
            t -= AppData.DAY;
        }
        return n;
    }

    /** The day (1 to 7) of the week-long sign-in cycle reached; 0 when a new cycle starts today. */
    int signNum(int userId) {
        int streak = streak(userId);
        if (signIns(userId).contains(today())) {
            return (streak - 1) % 7 + 1;
        }
        return streak % 7;
    }

    Set<String> received(int userId) {
        return received.computeIfAbsent(userId, k -> new HashSet<>());
    }

    public int sharesToday(int userId) {
        Integer n = shares.computeIfAbsent(userId, k -> new HashMap<>()).get(today());
        return n == null ? 0 : n;
    }

    void share(int userId) {
        shares.computeIfAbsent(userId, k -> new HashMap<>()).merge(today(), 1, Integer::sum);
    }

    Part newPart(int userId, int missionId) {
        Part part = new Part(nextPart++, userId, missionId);
        parts.put(part.id, part);
        return part;
    }

    Part partOf(int userId, int missionId) {
        for (Part p : parts.values()) {
            if (p.userId == userId && p.missionId == missionId) {
                return p;
            }
        }
        return null;
    }

    /**
     * The review of an entry waiting for it: passed, the user gets the mission's reward; refused,
     * the entry can be sent again. False when the entry is not waiting.
     */
    public boolean review(State state, int partId, boolean pass, long reward, String missionTitle) {
        Part part = parts.get(partId);
        if (part == null || part.status != 3) {
            return false;
        }
        part.status = pass ? 4 : 2;
        State.Account account = state.accounts.get(part.userId);
        if (pass && account != null && reward > 0) {
            change(account, reward, "游戏任务奖励", missionTitle);
        }
        return true;
    }

    JsonObject consignee(int userId) {
        return consignees.get(userId);
    }

    void saveConsignee(int userId, String name, String phone, String address) {
        JsonObject c = consignees.get(userId);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", nextConsignee++);
            consignees.put(userId, c);
        }
        c.addProperty("consignee", name);
        c.addProperty("phone", phone);
        c.addProperty("address", address);
    }

    List<Exchange> exchangesOf(int userId) {
        return exchanges.computeIfAbsent(userId, k -> new ArrayList<>());
    }
}
