package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Score centre and credits mall routes (SDK API, under /integral/rest/api): daily sign-in, the
 * daily / new-user / game missions and their rewards, shares, picture missions (join, upload,
 * review), the goods and their exchange (with a consignee for real goods, a card code for card
 * goods), the credit balance, its history and the exchange records. Credits change only through
 * what these routes record.
 */
final class CreditRoutes {

    private static final String API = "/integral/rest/api";
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private CreditRoutes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;
        CreditState credits = state.credits;

        // ScoreRegisterInfo: today's sign-in, the day of the cycle, the credits and the week's rewards.
        server.sdk(API + "/signin/getsigninrecord.shtml", call -> {
            State.Account user = call.userOrNull();
            JsonObject out = new JsonObject();
            synchronized (state) {
                out.addProperty("isSign", user != null && credits.signIns(user.userId).contains(CreditState.today()) ? 1 : 0);
                out.addProperty("signNum", user == null ? 0 : credits.signNum(user.userId));
                out.addProperty("pointTotal", user == null ? 0 : user.credits);
            }
            JsonArray rewards = new JsonArray();
            for (JsonObject reward : data.raw("signinRewards")) {
                rewards.add(AppData.strip(reward));
            }
            out.add("rewardInfos", rewards);
            return out;
        });

        // ScoreRegisterClickInfo: signs today in and gives the day's reward.
        server.sdk(API + "/signin/signintoday.shtml", call -> {
            State.Account user = call.user();
            JsonObject out = new JsonObject();
            synchronized (state) {
                if (!credits.signIns(user.userId).add(CreditState.today())) {
                    throw new StubServer.Fail(-1, "今天已经签到过了");
                }
                int signNum = credits.signNum(user.userId);
                JsonObject reward = data.raw("signinRewards").get(signNum - 1);
                int points = reward.get("rewardPoints").getAsInt();
                int style = reward.get("rewardStyle").getAsInt();
                credits.change(user, points, "每日签到", "连续签到第" + signNum + "天");
                out.addProperty("serialTimes", credits.streak(user.userId));
                // the app reads the key with its trailing space
                out.addProperty("signNum ", signNum);
                out.addProperty("signNum", signNum);
                out.addProperty("rewardMessage", style == 2 ? "恭喜获得签到礼包：" + points + "积分" : "签到成功，获得" + points + "积分");
                out.addProperty("rewardStyle", style);
                out.addProperty("isSign", 1);
            }
            return out;
        });

        // List<ScoreTaskInfo> of one mission type (1 daily, 2 new user, 3 game). The daily and
        // new-user task ids are the ones the app routes "去完成" by (1 home, 2 invite, 5 nickname,
        // 6 bind phone, 7 profile, 8 home); the others have no route there.
        server.sdk(API + "/mission/usermissiondetail.shtml", call -> {
            State.Account user = call.userOrNull();
            int type = call.getInt("missionType", 1);
            JsonArray out = new JsonArray();
            synchronized (state) {
                for (JsonObject mission : data.raw("missions")) {
                    // a new-user mission whose reward was taken is gone: the list empties once all are
                    // done, which the app reads as "new-user tasks finished"
                    boolean gone = type == 2 && user != null && credits.received(user.userId).contains(receivedKey(mission));
                    if (mission.get("missionType").getAsInt() == type && running(data, mission) && !gone) {
                        out.add(task(state, data, mission, user));
                    }
                }
            }
            return out;
        });

        // ScoreTaskCashInfo: the reward of a finished daily or new-user mission.
        server.sdk(API + "/mission/receivereward.shtml", call -> {
            State.Account user = call.user();
            synchronized (state) {
                JsonObject mission = mission(data, call.getInt("id", 0));
                if (mission == null || mission.get("missionType").getAsInt() == 3 || !running(data, mission)) {
                    throw new StubServer.Fail(-1, "任务不存在或已结束");
                }
                if (credits.received(user.userId).contains(receivedKey(mission))) {
                    throw new StubServer.Fail(-1, "奖励已领取");
                }
                if (progress(state, mission, user) < mission.get("taskTotalProgress").getAsInt()) {
                    throw new StubServer.Fail(-1, "任务未完成");
                }
                return claim(state, data, mission, user, 0);
            }
        });

        // ScoreTaskCashInfo of a game mission: the reward when done (taskState 1), else what to do (taskState 0).
        server.sdk(API + "/gamemission/receivereward.shtml", call -> {
            State.Account user = call.user();
            int detailType = call.getInt("detailType", 0);
            synchronized (state) {
                JsonObject mission = mission(data, call.getInt("id", 0));
                if (mission == null || mission.get("missionType").getAsInt() != 3 || !running(data, mission)) {
                    throw new StubServer.Fail(-1, "任务不存在或已结束");
                }
                if (credits.received(user.userId).contains(receivedKey(mission))) {
                    throw new StubServer.Fail(-1, "奖励已领取");
                }
                if (progress(state, mission, user) < mission.get("taskTotalProgress").getAsInt()) {
                    JsonObject out = cashInfo(data, mission, user, detailType);
                    out.addProperty("taskState", 0);
                    out.addProperty("scoreAmount", 0);
                    return out;
                }
                return claim(state, data, mission, user, detailType);
            }
        });

        // ScoreTaskInfo of a game mission, by its id or by its game.
        server.sdk(API + "/gamemission/gamemissioninfo.shtml", call -> {
            State.Account user = call.userOrNull();
            synchronized (state) {
                JsonObject found = null;
                for (JsonObject mission : data.raw("missions")) {
                    if (mission.get("missionType").getAsInt() == 3
                            && (call.get("id") != null ? mission.get("taskId").getAsInt() == call.getInt("id", 0)
                            : mission.get("_gameId").getAsInt() == call.getInt("gameId", 0) && running(data, mission))) {
                        found = mission;
                        break;
                    }
                }
                if (found == null) {
                    throw new StubServer.Fail(-1, "任务不存在");
                }
                return task(state, data, found, user);
            }
        });

        // List<ScoreTaskInfo>: the game missions whose reward the user took.
        server.sdk(API + "/gamemission/receivedgamemission.shtml", call -> {
            State.Account user = call.user();
            JsonArray out = new JsonArray();
            synchronized (state) {
                for (JsonObject mission : data.raw("missions")) {
                    if (mission.get("missionType").getAsInt() == 3 && credits.received(user.userId).contains(receivedKey(mission))) {
                        out.add(task(state, data, mission, user));
                    }
                }
            }
            return out;
        });

        // A share the user made (counts for the daily share mission).
        server.sdk(API + "/mission/sharerecord.shtml", call -> {
            State.Account user = call.user();
            synchronized (state) {
                credits.share(user.userId);
                return new JsonPrimitive("今日已分享" + credits.sharesToday(user.userId) + "次");
            }
        });

        // GameTaskDetailInfo of a picture mission, by its id or by its game, for the user.
        server.sdk(API + "/gamemission/picgamemissioninfo.shtml", call -> {
            State.Account user = call.userOrNull();
            synchronized (state) {
                reviewDue(state, data);
                JsonObject found = null;
                for (JsonObject mission : data.raw("picMissions")) {
                    if (call.get("id") != null ? mission.get("missionId").getAsInt() == call.getInt("id", 0)
                            : mission.get("gameId").getAsInt() == call.getInt("gameId", 0)) {
                        found = found == null || running(data, mission) ? mission : found;
                    }
                }
                if (found == null) {
                    throw new StubServer.Fail(-1, "任务不存在");
                }
                return picMission(state, data, found, user);
            }
        });

        // GameTaskStateInfo: status 1 joins the picture mission, 2 asks to upload; the message is the entry's id.
        server.sdk(API + "/gamemission/joininpicgamemission.shtml", call -> {
            State.Account user = call.user();
            synchronized (state) {
                JsonObject mission = picMission(data, call.getInt("missionId", 0));
                if (mission == null || !running(data, mission)) {
                    return taskState(-1, "活动已结束");
                }
                CreditState.Part part = credits.partOf(user.userId, mission.get("missionId").getAsInt());
                switch (call.getInt("status", 0)) {
                    case 1:
                        if (part == null) {
                            part = credits.newPart(user.userId, mission.get("missionId").getAsInt());
                        }
                        return taskState(1, String.valueOf(part.id));
                    case 2:
                        if (part == null) {
                            return taskState(-1, "请先参加活动");
                        }
                        if (part.status != 2) {
                            return taskState(-1, part.status == 3 ? "图片审核中" : "任务已完成");
                        }
                        return taskState(1, String.valueOf(part.id));
                    default:
                        return taskState(-1, "当前状态不能操作");
                }
            }
        });

        // GameTaskStateInfo: the pictures of an entry, sent for review (code 1).
        server.sdk(API + "/gamemission/uploadpic.shtml", call -> {
            State.Account user = call.user();
            synchronized (state) {
                CreditState.Part part = credits.parts.get(call.getInt("id", 0));
                if (part == null || part.userId != user.userId || part.missionId != call.getInt("missionId", 0)) {
                    return taskState(-1, "请先参加活动");
                }
                JsonObject mission = picMission(data, part.missionId);
                if (!running(data, mission)) {
                    return taskState(-1, "活动已结束");
                }
                if (part.status != 2) {
                    return taskState(-1, part.status == 3 ? "图片审核中" : "任务已完成");
                }
                TradeState.Child child = state.trades.children.get(call.getInt("childUserId", 0));
                if (child == null || child.userID != user.userId || child.gameId != mission.get("gameId").getAsInt()) {
                    return taskState(-1, "请选择该游戏的小号");
                }
                List<String> pictures = new ArrayList<>();
                for (String key : new String[]{"picUrl1", "picUrl2", "picUrl3"}) {
                    if (!call.get(key, "").isEmpty()) {
                        pictures.add(call.get(key));
                    }
                }
                if (pictures.isEmpty()) {
                    return taskState(-1, "请上传图片");
                }
                part.pictures.clear();
                part.pictures.addAll(pictures);
                part.childUserId = child.childUserID;
                part.childUserName = call.get("childUserName", child.childUserName);
                part.status = 3;
                part.submitted = System.currentTimeMillis();
                return taskState(1, "提交成功，等待审核");
            }
        });

        // PrizeListInfo: the user's credits and the goods.
        server.sdk(API + "/exchange/listgoodsforapp.shtml", call -> {
            State.Account user = call.userOrNull();
            JsonObject out = new JsonObject();
            JsonArray goods = new JsonArray();
            synchronized (state) {
                out.addProperty("userPoints", user == null ? 0 : user.credits);
                out.addProperty("userName", user == null ? "" : user.username);
                for (JsonObject g : data.raw("creditGoods")) {
                    goods.add(goods(credits, g));
                }
            }
            out.add("goodsList", goods);
            return out;
        });

        // {userPoints, goods: PrizeInfo}.
        server.sdk(API + "/exchange/getgoodsinfobyid.shtml", call -> {
            State.Account user = call.userOrNull();
            JsonObject out = new JsonObject();
            synchronized (state) {
                JsonObject g = goodsById(data, call.getInt("goodsId", 0));
                if (g == null) {
                    throw new StubServer.Fail(-1, "商品不存在");
                }
                out.addProperty("userPoints", user == null ? 0 : user.credits);
                out.add("goods", goods(credits, g));
            }
            return out;
        });

        // {id, consignee, phone, address} of the user, {} before one was saved.
        server.sdk(API + "/exchange/getconsigneeinfo.shtml", call -> {
            State.Account user = call.user();
            synchronized (state) {
                JsonObject c = credits.consignee(user.userId);
                return c == null ? new JsonObject() : c.deepCopy();
            }
        });

        server.sdk(API + "/exchange/addconsigneeinfo.shtml", call -> {
            State.Account user = call.user();
            String name = call.get("consignee", "").trim();
            String phone = call.get("phone", "").trim();
            String address = call.get("address", "").trim();
            if (name.isEmpty() || address.isEmpty()) {
                throw new StubServer.Fail(-1, "请填写收货人和地址");
            }
            if (!PHONE.matcher(phone).matches()) {
                throw new StubServer.Fail(-1, "手机号格式不正确");
            }
            synchronized (state) {
                credits.saveConsignee(user.userId, name, phone, address);
            }
            return message("收货信息已保存");
        });

        // ExchangeResult: the goods for credits; a card goods answers its card code.
        server.sdk(API + "/exchange/exchangegoods.shtml", call -> {
            State.Account user = call.user();
            synchronized (state) {
                JsonObject g = goodsById(data, call.getInt("id", 0));
                if (g == null) {
                    throw new StubServer.Fail(-1, "商品不存在");
                }
                int id = g.get("id").getAsInt();
                int type = g.get("type").getAsInt();
                long cost = g.get("amount").getAsLong();
                if (surplus(credits, g) <= 0) {
                    throw new StubServer.Fail(-2101, "商品已兑完");
                }
                if (user.credits < cost) {
                    throw new StubServer.Fail(-1, "积分不足");
                }
                String description;
                String result;
                if (type == 2) {
                    JsonObject c = credits.consignee(user.userId);
                    if (c == null) {
                        throw new StubServer.Fail(-1, "请先填写收货信息");
                    }
                    description = "收货人：" + c.get("consignee").getAsString() + "，电话：" + c.get("phone").getAsString()
                            + "，地址：" + c.get("address").getAsString();
                    result = "我们将尽快为您发货";
                } else if (type == 3) {
                    String code = null;
                    for (JsonElement e : g.getAsJsonArray("_codes")) {
                        if (credits.cardsOut.computeIfAbsent(id, k -> new java.util.HashSet<>()).add(e.getAsString())) {
                            code = e.getAsString();
                            break;
                        }
                    }
                    if (code == null) {
                        throw new StubServer.Fail(-2101, "商品已兑完");
                    }
                    description = code;
                    result = code;
                } else {
                    // a virtual goods is a coupon, put into the user's coupons
                    CouponState.Coupon coupon = state.coupons.grant(user.userId, g.get("_couponRuleId").getAsInt(), 0, "积分兑换");
                    description = "已发放到我的优惠券（" + coupon.id + "）";
                    result = "已发放到我的优惠券";
                }
                credits.goodsOut.merge(id, 1, Integer::sum);
                credits.change(user, -cost, "积分兑换", g.get("title").getAsString());
                credits.exchangesOf(user.userId).add(new CreditState.Exchange(id, g.get("title").getAsString(),
                        g.get("imageUrl").getAsString(), type, description));
                return message(result);
            }
        });

        // {balance}: the user's credits.
        server.sdk(API + "/accountapi/getbalance.shtml", call -> {
            State.Account user = call.user();
            JsonObject out = new JsonObject();
            synchronized (state) {
                out.addProperty("balance", user.credits);
            }
            return out;
        });

        // CreditDetailInfo {data}: one page (pageNo from 1) of the credit history, newest first.
        server.sdk(API + "/accountapi/getbalancedetail.shtml", call -> {
            State.Account user = call.user();
            JsonArray list = new JsonArray();
            synchronized (state) {
                List<CreditState.Entry> entries = new ArrayList<>(credits.history.getOrDefault(user.userId, new ArrayList<>()));
                Collections.reverse(entries);
                for (CreditState.Entry e : AppData.page(entries, call.getInt("pageNo", 1) - 1, call.getInt("pageSize", 20))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", e.title);
                    item.addProperty("subtitle", e.subtitle);
                    item.addProperty("type", e.type);
                    item.addProperty("amount", e.amount);
                    item.addProperty("ctime", e.ctime);
                    list.add(item);
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", list);
            return out;
        });

        // ExchangeRecordInfos {data}: one page of the user's exchanges, newest first.
        server.sdk(API + "/exchange/getexchangerecord.shtml", call -> {
            State.Account user = call.user();
            JsonArray list = new JsonArray();
            synchronized (state) {
                List<CreditState.Exchange> mine = new ArrayList<>(credits.exchangesOf(user.userId));
                Collections.reverse(mine);
                for (CreditState.Exchange e : AppData.page(mine, call.getInt("pageNo", 1) - 1, call.getInt("pageSize", 20))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", e.title);
                    item.addProperty("imageUrl", e.imageUrl);
                    item.addProperty("type", e.type);
                    item.addProperty("description", e.description);
                    item.addProperty("ctime", e.ctime);
                    list.add(item);
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", list);
            return out;
        });
    }

    private static JsonObject mission(AppData data, int taskId) {
        for (JsonObject mission : data.raw("missions")) {
            if (mission.get("taskId").getAsInt() == taskId) {
                return mission;
            }
        }
        return null;
    }

    private static JsonObject picMission(AppData data, int missionId) {
        for (JsonObject mission : data.raw("picMissions")) {
            if (mission.get("missionId").getAsInt() == missionId) {
                return mission;
            }
        }
        return null;
    }

    private static long start(AppData data, JsonObject mission) {
        return data.started + mission.get("_startDays").getAsLong() * AppData.DAY;
    }

    private static long end(AppData data, JsonObject mission) {
        return data.started + mission.get("_endDays").getAsLong() * AppData.DAY;
    }

    private static boolean running(AppData data, JsonObject mission) {
        long now = System.currentTimeMillis();
        return start(data, mission) <= now && now <= end(data, mission);
    }

    /** A daily mission's reward is taken once a day, the others once. */
    private static String receivedKey(JsonObject mission) {
        String id = String.valueOf(mission.get("taskId").getAsInt());
        return mission.get("missionType").getAsInt() == 1 ? id + "@" + CreditState.today() : id;
    }

    /**
     * How far the user is with a mission, by its rule: daily ones count today's sign-in, shares,
     * H5 games played and exchanges; new-user ones the profile (phone, avatar, nickname, pay
     * password, real name) and a first coupon; game ones the days logged into the game or what was
     * recharged there (in yuan).
     */
    static int progress(State state, JsonObject mission, State.Account user) {
        if (user == null) {
            return 0;
        }
        CreditState credits = state.credits;
        String today = CreditState.today();
        switch (mission.get("_rule").getAsString()) {
            case "signin":
                return credits.signIns(user.userId).contains(today) ? 1 : 0;
            case "share":
                return credits.sharesToday(user.userId);
            case "h5play": {
                int n = 0;
                for (TradeState.Child child : state.trades.childrenOf(user.userId, 0)) {
                    n += child.loginDays.contains(today) ? 1 : 0;
                }
                return n;
            }
            case "exchange": {
                int n = 0;
                for (CreditState.Exchange e : credits.exchangesOf(user.userId)) {
                    n += CreditState.day(e.ctime).equals(today) ? 1 : 0;
                }
                return n;
            }
            case "bindPhone":
                return user.phone.isEmpty() ? 0 : 1;
            case "avatar":
                return user.avatarUrl.isEmpty() ? 0 : 1;
            case "nickname":
                return user.nickname.isEmpty() ? 0 : 1;
            case "payPassword":
                return user.payPasswordMd5.isEmpty() ? 0 : 1;
            case "realName":
                return user.certificationStatus == 1 ? 1 : 0;
            case "coupon":
                return state.coupons.of(user.userId).isEmpty() ? 0 : 1;
            case "gameLogin": {
                java.util.Set<String> days = new java.util.HashSet<>();
                for (TradeState.Child child : state.trades.childrenOf(user.userId, mission.get("_gameId").getAsInt())) {
                    days.addAll(child.loginDays);
                }
                return days.size();
            }
            case "gameRecharge": {
                long fen = 0;
                for (TradeState.Child child : state.trades.childrenOf(user.userId, mission.get("_gameId").getAsInt())) {
                    fen += child.consumeTotal;
                }
                return (int) (fen / 100);
            }
            default:
                return 0;
        }
    }

    /**
     * ScoreTaskInfo of a mission for the user. For daily and new-user missions status is 0 to do,
     * 1 done and claimable, 2 claimed; for game missions status 1 means listed (running).
     */
    private static JsonObject task(State state, AppData data, JsonObject mission, State.Account user) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int total = mission.get("taskTotalProgress").getAsInt();
        int progress = Math.min(progress(state, mission, user), total);
        boolean received = user != null && state.credits.received(user.userId).contains(receivedKey(mission));
        JsonObject out = new JsonObject();
        out.addProperty("taskId", mission.get("taskId").getAsInt());
        out.addProperty("taskTitle", mission.get("taskTitle").getAsString());
        out.addProperty("imgUrl", mission.get("imgUrl").getAsString());
        out.addProperty("describeUrl", mission.get("describeUrl").getAsString());
        out.addProperty("startTime", format.format(new Date(start(data, mission))));
        out.addProperty("endTime", format.format(new Date(end(data, mission))));
        if (mission.get("missionType").getAsInt() == 3) {
            out.addProperty("status", running(data, mission) ? 1 : 0);
        } else {
            out.addProperty("status", received ? 2 : progress >= total ? 1 : 0);
        }
        out.addProperty("isReceived", received ? 1 : 0);
        out.addProperty("taskProgress", progress);
        out.addProperty("taskTotalProgress", total);
        out.addProperty("taskTotalAmount", mission.get("taskTotalAmount").getAsInt());
        return out;
    }

    private static JsonObject cashInfo(AppData data, JsonObject mission, State.Account user, int detailType) {
        JsonObject out = new JsonObject();
        out.addProperty("missionId", mission.get("taskId").getAsInt());
        out.addProperty("missionName", mission.get("taskTitle").getAsString());
        out.addProperty("missionType", mission.get("missionType").getAsInt());
        out.addProperty("detailType", detailType);
        if (mission.get("missionType").getAsInt() == 3) {
            out.addProperty("gameMissionType", mission.get("gameMissionType").getAsInt());
            out.addProperty("loginDays", "gameLogin".equals(mission.get("_rule").getAsString())
                    ? mission.get("taskTotalProgress").getAsInt() : 0);
            out.add("gameInfo", data.game(mission.get("_gameId").getAsInt(), user));
        }
        return out;
    }

    /** Takes the reward of a finished mission: ScoreTaskCashInfo with taskState 1. */
    private static JsonObject claim(State state, AppData data, JsonObject mission, State.Account user, int detailType) {
        int amount = mission.get("taskTotalAmount").getAsInt();
        state.credits.received(user.userId).add(receivedKey(mission));
        state.credits.change(user, amount, "任务奖励", mission.get("taskTitle").getAsString());
        JsonObject out = cashInfo(data, mission, user, detailType);
        out.addProperty("taskState", 1);
        out.addProperty("scoreAmount", amount);
        return out;
    }

    /** Entries waiting long enough pass the stand-in's review. */
    static void reviewDue(State state, AppData data) {
        long now = System.currentTimeMillis();
        for (CreditState.Part part : state.credits.parts.values()) {
            if (part.status == 3 && now - part.submitted >= CreditState.REVIEW_MILLIS) {
                JsonObject mission = picMission(data, part.missionId);
                state.credits.review(state, part.id, true, mission.get("_reward").getAsLong(), mission.get("title").getAsString());
            }
        }
    }

    /**
     * GameTaskDetailInfo of a picture mission for the user: activityStatus 1 not joined, 2 joined,
     * 3 waiting for review, 4 done, 5 over; the passed entries and the user's child accounts of
     * the game.
     */
    private static JsonObject picMission(State state, AppData data, JsonObject mission, State.Account user) {
        int missionId = mission.get("missionId").getAsInt();
        int gameId = mission.get("gameId").getAsInt();
        CreditState.Part mine = user == null ? null : state.credits.partOf(user.userId, missionId);
        int status = mine != null && mine.status == 4 ? 4 : !running(data, mission) ? 5 : mine == null ? 1 : mine.status;
        JsonObject out = new JsonObject();
        out.addProperty("missionId", missionId);
        out.addProperty("gameId", gameId);
        out.addProperty("bgUrl", mission.get("bgUrl").getAsString());
        out.addProperty("describeUrl", mission.get("describeUrl").getAsString());
        out.addProperty("activityStatus", status);
        out.addProperty("missionType", 3);
        JsonArray users = new JsonArray();
        List<CreditState.Part> passed = new ArrayList<>();
        for (CreditState.Part p : state.credits.parts.values()) {
            if (p.missionId == missionId && p.status == 4) {
                passed.add(p);
            }
        }
        Collections.reverse(passed);
        for (CreditState.Part p : passed) {
            State.Account a = state.accounts.get(p.userId);
            JsonObject u = new JsonObject();
            u.addProperty("userId", p.userId);
            u.addProperty("userName", a == null ? "" : a.nickname.isEmpty() ? a.username : a.nickname);
            u.addProperty("iconUrl", a == null ? "" : a.avatarUrl);
            u.addProperty("ctime", p.submitted);
            for (int i = 0; i < p.pictures.size(); i++) {
                u.addProperty("picUrl" + (i + 1), p.pictures.get(i));
            }
            users.add(u);
        }
        out.addProperty("completeNum", passed.size());
        out.add("userLists", users);
        JsonArray children = new JsonArray();
        if (user != null) {
            for (TradeState.Child child : state.trades.childrenOf(user.userId, gameId)) {
                JsonObject c = new JsonObject();
                c.addProperty("id", child.childUserID);
                c.addProperty("childName", child.childUserName);
                children.add(c);
            }
        }
        out.add("childNameLists", children);
        return out;
    }

    private static JsonObject taskState(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        return out;
    }

    private static JsonObject message(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        return out;
    }

    private static JsonObject goodsById(AppData data, int id) {
        for (JsonObject g : data.raw("creditGoods")) {
            if (g.get("id").getAsInt() == id) {
                return g;
            }
        }
        return null;
    }

    private static int surplus(CreditState credits, JsonObject g) {
        return g.get("total").getAsInt() - credits.goodsOut.getOrDefault(g.get("id").getAsInt(), 0);
    }

    /** PrizeInfo of a goods, with what is left. */
    private static JsonObject goods(CreditState credits, JsonObject g) {
        JsonObject out = AppData.strip(g);
        out.addProperty("surplus", surplus(credits, g));
        return out;
    }
}
