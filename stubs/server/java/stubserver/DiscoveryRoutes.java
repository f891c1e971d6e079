package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Discovery routes: the home feed and game list, categories and labels, search, editor picks,
 * new games and booking, ranks, topics, the server-opening schedule and the message centre.
 * Lists page by the page number the app sends (startIndex, from 0); an empty page ends a list.
 */
final class DiscoveryRoutes {

    static final int GAME_PAGE = 5;
    static final int NEW_GAME_PAGE = 6;
    static final int TOPIC_PAGE = 4;
    static final int PROMOTE_PAGE = 4;
    /** Rank types: new games, popularity (downloads), discount. */
    static final int RANK_NEW = 1;
    static final int RANK_POPULAR = 2;
    static final int RANK_DISCOUNT = 3;
    /** The type of /message/count_unread that counts every kind. */
    static final int ALL_MESSAGES = 99;

    private DiscoveryRoutes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;

        // FirstReqGameList.
        server.main("/app/home_v2", call -> {
            State.Account user = call.userOrNull();
            JsonObject config = data.catalogue.object("homeConfig");
            JsonObject out = new JsonObject();
            out.add("bannerList", stripped(data, "banners"));
            out.add("barList", stripped(data, "bars"));
            out.add("actList", stripped(data, "homeActs"));
            out.add("promoteGameList", promotes(data, user));
            out.add("newGameList", newGames(data, user, 0));
            out.add("bookingGameList", data.bookings(user));
            out.add("itemList", homeItems(data, user));
            out.add("timeLimitDiscountGameList", data.discountLimits(user));
            out.add("themeInfoList", stripped(data, "topics"));
            out.addProperty("themeCtl", config.get("themeCtl").getAsString());
            out.addProperty("downloadCtl", config.get("downloadCtl").getAsString());
            out.addProperty("appSearchKeyWord", config.get("appSearchKeyWord").getAsString());
            return out;
        });

        // GameInfoList: the games on sale, a page at a time (the pages asked for are kept).
        server.main("/game/getgamelist", call -> {
            state.record(call.path, call.params);
            return AppData.gameList(data.games(
                    AppData.page(data.onlineGames(), call.getInt("startIndex", 0), GAME_PAGE), call.userOrNull()));
        });

        server.main("/game/searchgamebycategory", call -> {
            String category = call.get("gameCategory", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject game : data.onlineGames()) {
                if (!category.isEmpty() && game.get("gameCategory").getAsString().contains(category)) {
                    found.add(game);
                }
            }
            return AppData.gameList(data.games(AppData.page(found, call.getInt("startIndex", 0), GAME_PAGE), call.userOrNull()));
        });

        server.main("/game/getsearchkeyword", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("keyWord", data.catalogue.object("homeConfig").get("appSearchKeyWord").getAsString());
            return out;
        });

        // CateInfo: the category groups with their labels and a few games per label.
        server.main("/gamesort/home", call -> {
            State.Account user = call.userOrNull();
            JsonObject titles = data.catalogue.object("sortTitles");
            JsonObject sorts = new JsonObject();
            sorts.addProperty("sortTitle", titles.get("sort").getAsString());
            sorts.add("gamesortInfoList", sortInfos(data, "sort", user));
            JsonObject themes = new JsonObject();
            themes.addProperty("sortTitle", titles.get("theme").getAsString());
            themes.add("gamethemeInfoList", sortInfos(data, "theme", user));
            JsonObject out = new JsonObject();
            out.add("gamesortInfoLists", sorts);
            out.add("gamethemeInfoLists", themes);
            return out;
        });

        // {gamelabelGameInfoLists: [GameInfo]}: a category (0 = any) and a label (0 = any).
        server.main("/gamesort/list", call -> {
            int sortId = call.getInt("gamesortId", 0);
            int labelId = call.getInt("gamelabelId", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject game : data.raw("games")) {
                if ((sortId == 0 || AppData.has(AppData.ints(game, "_sortIds"), sortId))
                        && (labelId == 0 || AppData.has(AppData.ints(game, "_labelIds"), labelId))) {
                    found.add(game);
                }
            }
            JsonObject out = new JsonObject();
            out.add("gamelabelGameInfoLists", data.games(found, call.userOrNull()));
            return out;
        });

        server.main("/gamesort/getgamebylabelname", call -> {
            JsonObject label = labelNamed(data, call.get("labelName", ""));
            List<JsonObject> found = new ArrayList<>();
            if (label != null) {
                int labelId = label.get("gamelabelId").getAsInt();
                for (JsonObject game : data.raw("games")) {
                    if (AppData.has(AppData.ints(game, "_labelIds"), labelId)) {
                        found.add(game);
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("gamelabelGameInfoLists", data.games(found, call.userOrNull()));
            return out;
        });

        // GameSearchList: category labels, hot labels and hot games of the search page.
        server.main("/gamesort/getsearchlist", call -> {
            JsonArray sortLabels = new JsonArray();
            JsonArray themeLabels = new JsonArray();
            for (JsonObject label : data.raw("labels")) {
                JsonObject shown = AppData.strip(label);
                shown.addProperty("gamelabelStatus", 1);
                shown.addProperty("gameSelectlabelId", label.get("gamelabelId").getAsInt());
                shown.addProperty("updateTime", String.valueOf(data.started));
                (label.get("gamelabelType").getAsInt() == 1 ? sortLabels : themeLabels).add(shown);
            }
            List<JsonObject> hot = rank(data, RANK_POPULAR);
            JsonObject out = new JsonObject();
            out.add("gamesortLabelLists", sortLabels);
            out.add("gamethemeLabelLists", themeLabels);
            out.add("gameSelectInfoList", data.games(hot.subList(0, Math.min(6, hot.size())), call.userOrNull()));
            return out;
        });

        // GameNameSearchResultList: games by name, and the topics, labels, categories and related games.
        server.main("/game/searchgameother", call -> {
            String term = keyword(call);
            State.Account user = call.userOrNull();
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject game : data.raw("games")) {
                if (contains(game.get("gameName").getAsString(), term)) {
                    matched.add(game);
                }
            }
            JsonArray gameList = new JsonArray();
            Set<Integer> matchedIds = new LinkedHashSet<>();
            Set<Integer> matchedSorts = new LinkedHashSet<>();
            for (JsonObject game : matched) {
                int id = game.get("gameId").getAsInt();
                matchedIds.add(id);
                for (int sortId : AppData.ints(game, "_sortIds")) {
                    matchedSorts.add(sortId);
                }
                JsonObject entry = new JsonObject();
                entry.add("gameInfo", data.game(game, user));
                entry.add("serviceList", data.servers(id, -1));
                gameList.add(entry);
            }
            JsonArray themes = new JsonArray();
            for (JsonObject topic : data.raw("topics")) {
                boolean hasMatch = false;
                for (int id : AppData.ints(topic, "_gameIds")) {
                    hasMatch |= matchedIds.contains(id);
                }
                if (hasMatch || contains(topic.get("themeName").getAsString(), term)) {
                    themes.add(AppData.topic(topic));
                }
            }
            JsonArray labels = new JsonArray();
            for (JsonObject label : data.raw("labels")) {
                if (contains(label.get("labelName").getAsString(), term)) {
                    JsonObject sort = sort(data, label.get("gamesortId").getAsInt());
                    labels.add(searchLabel(sort, label));
                }
            }
            JsonArray sorts = new JsonArray();
            for (JsonObject sort : data.raw("sorts")) {
                if (contains(sort.get("gamesortName").getAsString(), term)) {
                    sorts.add(searchLabel(sort, null));
                    matchedSorts.add(sort.get("gamesortId").getAsInt());
                }
            }
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject game : data.onlineGames()) {
                if (matchedIds.contains(game.get("gameId").getAsInt())) {
                    continue;
                }
                for (int sortId : AppData.ints(game, "_sortIds")) {
                    if (matchedSorts.contains(sortId)) {
                        others.add(game);
                        break;
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("gameList", gameList);
            out.add("themeList", themes);
            out.add("gamelabelList", labels);
            out.add("gamesortList", sorts);
            out.add("gameOtherList", data.games(others, user));
            out.add("gamePromoteList", gameList.size() == 0 && others.isEmpty() ? promotedGames(data, user) : new JsonArray());
            return out;
        });

        // GameSearchMoreList: games whose name, category, labels or tags hold the word.
        server.main("/game/getsearchlabelgame", call -> {
            String term = keyword(call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject game : data.raw("games")) {
                if (contains(game.get("gameName").getAsString(), term) || contains(game.get("gameCategory").getAsString(), term)
                        || contains(game.get("gameLabel").getAsString(), term) || contains(game.get("gameTag").getAsString(), term)) {
                    found.add(game);
                }
            }
            return AppData.gameList(data.games(found, call.userOrNull()));
        });

        // GameSearchPromoteInfo: the promoted games, a page at a time.
        server.main("/game/getpromotemore", call -> {
            List<JsonObject> promoted = new ArrayList<>();
            for (JsonObject promote : data.raw("promotes")) {
                promoted.add(data.rawGame(promote.get("gameId").getAsInt()));
            }
            JsonObject out = new JsonObject();
            out.add("promoteGameList", data.games(AppData.page(promoted, call.getInt("startIndex", 0), PROMOTE_PAGE), call.userOrNull()));
            return out;
        });

        // RecommendGameInfoList: the editor picks.
        server.main("/app/getpromotegamelist", call -> {
            JsonObject out = new JsonObject();
            out.add("promoteGameList", promotes(data, call.userOrNull()));
            return out;
        });

        // NewGameInfoList: the newest games a page at a time; the first page also has the bookings.
        server.main("/app/getnewgamelist", call -> {
            State.Account user = call.userOrNull();
            int page = call.getInt("startIndex", 0);
            JsonObject out = new JsonObject();
            out.add("newGameList", newGames(data, user, page));
            out.add("bookingGameList", page == 0 ? data.bookings(user) : new JsonArray());
            return out;
        });

        // UpComingHomeInfo: banners, the booking rank and the booking games.
        server.main("/booking/home", call -> {
            State.Account user = call.userOrNull();
            JsonArray banners = new JsonArray();
            for (JsonObject banner : data.raw("upcomingBanners")) {
                JsonObject shown = AppData.strip(banner);
                shown.add("gameInfo", data.game(banner.get("gameId").getAsInt(), user));
                banners.add(shown);
            }
            List<JsonObject> bookings = new ArrayList<>();
            for (JsonElement booking : data.bookings(user)) {
                bookings.add(booking.getAsJsonObject());
            }
            bookings.sort(Comparator.comparingInt((JsonObject b) -> b.get("totalLike").getAsInt()).reversed());
            JsonArray ranks = new JsonArray();
            int rankId = 1;
            for (JsonObject booking : bookings) {
                JsonObject rank = new JsonObject();
                rank.addProperty("rankId", rankId++);
                rank.addProperty("type", booking.get("type").getAsInt());
                rank.add("gameInfo", booking.get("gameInfo"));
                rank.addProperty("totalLike", booking.get("totalLike").getAsInt());
                rank.addProperty("userBookingStatus", booking.get("userBookingStatus").getAsInt());
                ranks.add(rank);
            }
            JsonObject out = new JsonObject();
            out.add("bannerList", banners);
            out.add("rankGameList", ranks);
            out.add("bookingGameList", data.bookings(user));
            return out;
        });

        // Books (status 11) or un-books (12) games (relationType 1; gameID may list several).
        server.main("/booking/user_game_relation", call -> {
            state.record(call.path, call.params);
            State.Account user = call.user();
            if (!"1".equals(call.get("relationType"))) {
                throw new StubServer.Fail(-1, "不支持的关系类型");
            }
            String status = call.get("status", "");
            if (!"11".equals(status) && !"12".equals(status)) {
                throw new StubServer.Fail(-1, "不支持的预约状态");
            }
            List<Integer> ids = new ArrayList<>();
            for (String id : call.get("gameID", "").split(",")) {
                int gameId;
                try {
                    gameId = Integer.parseInt(id.trim());
                } catch (NumberFormatException e) {
                    throw new StubServer.Fail(-1001, "游戏不存在");
                }
                if (data.rawGame(gameId) == null) {
                    throw new StubServer.Fail(-1001, "游戏不存在");
                }
                if (data.bookingOf(gameId) == null) {
                    throw new StubServer.Fail(-1, "该游戏不可预约");
                }
                ids.add(gameId);
            }
            synchronized (state) {
                for (int gameId : ids) {
                    if ("11".equals(status) == user.bookedGames.contains(gameId)) {
                        throw new StubServer.Fail(-802, "11".equals(status) ? "已预约" : "未预约");
                    }
                }
                for (int gameId : ids) {
                    if ("11".equals(status)) {
                        user.bookedGames.add(gameId);
                    } else {
                        user.bookedGames.remove(gameId);
                    }
                }
            }
            return new JsonObject();
        });

        // Whether a game is one still to come that can be booked (code 0) or not.
        server.main("/booking/game", call -> {
            int gameId = call.getInt("gameID", 0);
            JsonObject game = data.rawGame(gameId);
            if (game == null) {
                throw new StubServer.Fail(-1001, "游戏不存在");
            }
            if (data.bookingOf(gameId) == null || game.get("gameStatus").getAsInt() != 2) {
                throw new StubServer.Fail(-1, "非预约游戏");
            }
            return new JsonObject();
        });

        // GameRankInfo.
        server.main("/gamerank/get", call -> {
            int type = call.getInt("gamerankType", 0);
            if (type < RANK_NEW || type > RANK_DISCOUNT) {
                throw new StubServer.Fail(-1, "榜单不存在");
            }
            JsonObject out = new JsonObject();
            out.add("gameList", data.games(rank(data, type), call.userOrNull()));
            out.addProperty("cover", data.base + "/img/rank_" + type + ".png");
            out.addProperty("gamerankType", type);
            return out;
        });

        // {themeInfoList: [SpecialTopicInfo]}, a page at a time.
        server.main("/theme/list", call -> {
            JsonArray topics = new JsonArray();
            for (JsonObject topic : AppData.page(data.raw("topics"), call.getInt("startIndex", 0), TOPIC_PAGE)) {
                topics.add(AppData.topic(topic));
            }
            JsonObject out = new JsonObject();
            out.add("themeInfoList", topics);
            return out;
        });

        // SpecialTopicInfoList.Detail; -3311 for a topic that is gone.
        server.main("/theme/getthemegamelist", call -> {
            JsonObject topic = data.rawTopic(call.getInt("themeId", 0));
            if (topic == null) {
                throw new StubServer.Fail(-3311, "专题不存在");
            }
            return data.topicDetail(topic, call.userOrNull());
        });

        // GameServiceInfoList of today or tomorrow, by opening time.
        server.main("/gameserver/getgameserver_v2", call -> {
            String day = call.get("serverType", "");
            int offset = "today".equals(day) ? 0 : "tomorrow".equals(day) ? 1 : -1;
            if (offset < 0) {
                throw new StubServer.Fail(-1, "不支持的开服类型");
            }
            List<JsonObject> servers = new ArrayList<>();
            for (JsonElement e : data.servers(0, offset)) {
                servers.add(e.getAsJsonObject());
            }
            servers.sort(Comparator.comparingLong(s -> Long.parseLong(s.get("serviceTime").getAsString())));
            JsonArray list = new JsonArray();
            servers.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("ServiceInfoList", list);
            return out;
        });

        // {messages: [FocusMsgInfo]}: newest first, before maxID (0 = from the newest), of one type
        // (none given: 1, the booked games' messages, which the app asks for without a type) or all
        // (0); the messages handed out count as read.
        server.main("/message/list", call -> {
            State.Account user = call.user();
            int maxId = call.getInt("maxID", 0);
            int limit = Math.max(1, call.getInt("limit", 5));
            int type = call.getInt("type", 1);
            List<JsonObject> all = new ArrayList<>(data.raw("messages"));
            all.sort(Comparator.comparingInt((JsonObject m) -> m.get("messageID").getAsInt()).reversed());
            JsonArray messages = new JsonArray();
            synchronized (state) {
                for (JsonObject message : all) {
                    int id = message.get("messageID").getAsInt();
                    if ((maxId > 0 && id >= maxId) || (type != 0 && message.get("type").getAsInt() != type)) {
                        continue;
                    }
                    if (messages.size() == limit) {
                        break;
                    }
                    messages.add(message(data, message, user));
                    user.readMessages.add(id);
                }
            }
            JsonObject out = new JsonObject();
            out.add("messages", messages);
            return out;
        });

        // {count}: the unread messages of one type, or of all (99); a guest has none.
        server.main("/message/count_unread", call -> {
            State.Account user = call.userOrNull();
            int type = call.getInt("type", ALL_MESSAGES);
            int count = 0;
            if (user != null) {
                synchronized (state) {
                    for (JsonObject message : data.raw("messages")) {
                        if ((type == ALL_MESSAGES || message.get("type").getAsInt() == type)
                                && !user.readMessages.contains(message.get("messageID").getAsInt())) {
                            count++;
                        }
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("count", count);
            return out;
        });

        server.main("/message/read_all", call -> {
            State.Account user = call.user();
            synchronized (state) {
                for (JsonObject message : data.raw("messages")) {
                    user.readMessages.add(message.get("messageID").getAsInt());
                }
            }
            return new JsonObject();
        });
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static JsonArray stripped(AppData data, String list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : data.raw(list)) {
            out.add(AppData.strip(o));
        }
        return out;
    }

    /** RecommendGameInfo list: {promoteID, type, gameInfo}. */
    private static JsonArray promotes(AppData data, State.Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject promote : data.raw("promotes")) {
            JsonObject shown = AppData.strip(promote);
            shown.remove("gameId");
            shown.add("gameInfo", data.game(promote.get("gameId").getAsInt(), user));
            out.add(shown);
        }
        return out;
    }

    private static JsonArray promotedGames(AppData data, State.Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject promote : data.raw("promotes")) {
            out.add(data.game(promote.get("gameId").getAsInt(), user));
        }
        return out;
    }

    /** NewGameInfo list: the games on sale, newest first, one page. */
    private static JsonArray newGames(AppData data, State.Account user, int page) {
        JsonArray out = new JsonArray();
        for (JsonObject game : AppData.page(rank(data, RANK_NEW), page, NEW_GAME_PAGE)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("newID", game.get("gameId").getAsInt());
            entry.addProperty("type", 0);
            entry.add("gameInfo", data.game(game, user));
            out.add(entry);
        }
        return out;
    }

    /** The games of a rank: newest on sale, most downloaded, or best discount first. */
    static List<JsonObject> rank(AppData data, int type) {
        List<JsonObject> games = data.onlineGames();
        if (type == RANK_NEW) {
            games.sort(Comparator.comparingLong((JsonObject g) -> Long.parseLong(g.get("onlineTime").getAsString())).reversed());
        } else if (type == RANK_POPULAR) {
            games.sort(Comparator.comparingInt(data::downloads).reversed());
        } else {
            games.removeIf(g -> data.bestDiscount(g) == 0);
            games.sort(Comparator.comparingInt(data::bestDiscount));
        }
        return games;
    }

    /** The GameItemInfo list of the home feed. */
    private static JsonArray homeItems(AppData data, State.Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject raw : data.raw("homeItems")) {
            int type = raw.get("type").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.addProperty("itemID", raw.get("itemID").getAsInt());
            item.addProperty("orders", raw.get("itemID").getAsInt());
            for (String key : new String[]{"imageUrl", "jumpUrl", "videoUrl"}) {
                if (raw.has(key)) {
                    item.addProperty(key, raw.get(key).getAsString());
                }
            }
            if (raw.has("gameId")) {
                item.add("gameInfo", data.game(raw.get("gameId").getAsInt(), user));
            }
            switch (type) {
                case 3: {
                    // role-trade card: listings on sale, shown only with at least four
                    JsonArray inventories = new JsonArray();
                    synchronized (data.state) {
                        for (JsonObject inventory : data.raw("inventories")) {
                            if (inventory.get("status").getAsInt() == 2) {
                                // the home card's InventInfo names the game "gameId"
                                JsonObject shown = AppData.strip(inventory);
                                shown.addProperty("gameId", inventory.get("gameID").getAsInt());
                                inventories.add(shown);
                            }
                        }
                    }
                    if (inventories.size() < 4) {
                        continue;
                    }
                    item.add("inventories", inventories);
                    break;
                }
                case 4: {
                    int rankType = raw.get("gamerankType").getAsInt();
                    item.addProperty("gamerankType", rankType);
                    item.add("gameRankList", data.games(rank(data, rankType), user));
                    break;
                }
                case 5:
                    item.add("bookingGames", data.bookings(user));
                    break;
                case 6: {
                    JsonObject topic = data.rawTopic(raw.get("themeID").getAsInt());
                    item.addProperty("themeID", raw.get("themeID").getAsInt());
                    item.add("themeGameResp", data.topicDetail(topic, user));
                    break;
                }
                default:
                    break;
            }
            out.add(item);
        }
        return out;
    }

    /** CateSortInfo list of one group: each category with its labels and up to six games per label. */
    private static JsonArray sortInfos(AppData data, String group, State.Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject sort : data.raw("sorts")) {
            if (!group.equals(sort.get("_group").getAsString())) {
                continue;
            }
            int sortId = sort.get("gamesortId").getAsInt();
            JsonArray labels = new JsonArray();
            for (int labelId : AppData.ints(sort, "_labelIds")) {
                JsonObject label = label(data, labelId);
                List<JsonObject> games = new ArrayList<>();
                for (JsonObject game : data.raw("games")) {
                    if (AppData.has(AppData.ints(game, "_labelIds"), labelId) && games.size() < 6) {
                        games.add(game);
                    }
                }
                JsonObject info = new JsonObject();
                info.addProperty("gamelabelId", labelId);
                info.addProperty("gamelabelName", label.get("labelName").getAsString());
                info.add("gamesortGameInfoList", data.games(games, user));
                labels.add(info);
            }
            JsonObject info = new JsonObject();
            info.addProperty("gamesortId", sortId);
            info.addProperty("gamesortName", sort.get("gamesortName").getAsString());
            info.add("gamelabelInfoList", labels);
            out.add(info);
        }
        return out;
    }

    private static JsonObject label(AppData data, int labelId) {
        for (JsonObject label : data.raw("labels")) {
            if (label.get("gamelabelId").getAsInt() == labelId) {
                return label;
            }
        }
        return null;
    }

    private static JsonObject labelNamed(AppData data, String name) {
        for (JsonObject label : data.raw("labels")) {
            if (label.get("labelName").getAsString().equalsIgnoreCase(name.trim())) {
                return label;
            }
        }
        return null;
    }

    private static JsonObject sort(AppData data, int sortId) {
        for (JsonObject sort : data.raw("sorts")) {
            if (sort.get("gamesortId").getAsInt() == sortId) {
                return sort;
            }
        }
        return null;
    }

    /** GameSearchLableInfo of a category, or of one of its labels. */
    private static JsonObject searchLabel(JsonObject sort, JsonObject label) {
        JsonObject out = new JsonObject();
        out.addProperty("gamesortId", sort.get("gamesortId").getAsInt());
        out.addProperty("gamesortName", sort.get("gamesortName").getAsString());
        if (label != null) {
            out.addProperty("gamelabelId", label.get("gamelabelId").getAsInt());
            out.addProperty("gamelabelName", label.get("labelName").getAsString());
        }
        return out;
    }

    private static String keyword(StubServer.Call call) throws StubServer.Fail {
        String term = call.get("gameName", "").trim();
        if (term.isEmpty()) {
            throw new StubServer.Fail(-1, "请输入搜索内容");
        }
        return term;
    }

    private static boolean contains(String text, String term) {
        return text.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT));
    }

    /** FocusMsgInfo: extra is the JSON text its kind reads (a game, an activity, a notice). */
    private static JsonObject message(AppData data, JsonObject raw, State.Account user) {
        JsonObject out = new JsonObject();
        int id = raw.get("messageID").getAsInt();
        int type = raw.get("type").getAsInt();
        out.addProperty("messageID", id);
        out.addProperty("type", type);
        out.addProperty("title", raw.get("title").getAsString());
        out.addProperty("content", raw.get("content").getAsString());
        // epoch seconds, as the message lists format it
        out.addProperty("time", String.valueOf((data.started - raw.get("_hoursAgo").getAsLong() * AppData.HOUR) / 1000));
        out.addProperty("status", user.readMessages.contains(id) ? 1 : 0);
        JsonObject extra;
        if (type == 1) {
            extra = data.game(raw.get("_gameId").getAsInt(), user);
        } else {
            extra = raw.getAsJsonObject("_extra").deepCopy();
            if (raw.has("_gameIds")) {
                extra.add("games", data.games(AppData.ints(raw, "_gameIds"), user));
            }
        }
        out.addProperty("extra", extra.toString());
        return out;
    }
}
