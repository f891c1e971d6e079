package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Game routes: the detail pages (new and old detail, information tab, related games), the
 * download address of a game's APK, and the user's downloaded games.
 */
final class GameRoutes {

    static final int RELATED_GAMES = 6;

    private GameRoutes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;

        // GameDetailNewInfo.
        server.main("/game/info", call -> {
            JsonObject raw = game(data, call);
            int gameId = raw.get("gameId").getAsInt();
            JsonObject out = new JsonObject();
            out.add("gameDetailedInfo", data.game(raw, call.userOrNull()));
            out.add("rechargeDiscountInfo", AppData.firstDiscount(raw));
            JsonObject limit = data.timeLimit(gameId);
            if (limit != null) {
                out.add("timeLimitGameInfo", data.discountLimit(limit, call.userOrNull()));
            }
            out.addProperty("missionExist", 0);
            out.addProperty("missionType", 0);
            out.addProperty("totalTrade", inventories(state, gameId).size());
            out.addProperty("totalMsg", data.news(gameId, 0).size());
            out.addProperty("totalWelfare", data.giftPackages(gameId, null).size());
            return out;
        });

        // GameDetailInfo: the game and all its lists.
        server.main("/game/getgameinfo", call -> {
            JsonObject raw = game(data, call);
            State.Account user = call.userOrNull();
            int gameId = raw.get("gameId").getAsInt();
            JsonObject out = otherInfo(state, data, gameId, user);
            out.add("gameDetailedInfo", data.game(raw, user));
            JsonObject booking = data.bookingOf(gameId);
            if (booking != null) {
                out.add("bookingGameInfo", data.booking(booking, user));
            }
            out.add("rechargeDiscountInfo", AppData.firstDiscount(raw));
            JsonObject limit = data.timeLimit(gameId);
            if (limit != null) {
                out.add("timeLimitGameInfo", data.discountLimit(limit, user));
            }
            return out;
        });

        // GameDetailInfo without the game: packages, news, servers, VIP levels, listings.
        server.main("/gameother/getgameotherinfo", call -> {
            JsonObject raw = game(data, call);
            return otherInfo(state, data, raw.get("gameId").getAsInt(), call.userOrNull());
        });

        // GInformationInfo: VIP levels, servers, strategies and notices.
        server.main("/game/gamemsg", call -> {
            int gameId = game(data, call).get("gameId").getAsInt();
            JsonObject out = new JsonObject();
            out.add("vipInfoList", data.vipLevels(gameId));
            out.add("serviceList", data.servers(gameId, -1));
            out.add("meterialMsgList", data.news(gameId, 1));
            out.add("meterialNoticList", data.news(gameId, 2));
            return out;
        });

        // GameInfoList: games on sale sharing a category or label with the game.
        server.main("/gamesort/getrecommlist", call -> {
            JsonObject raw = game(data, call);
            int gameId = raw.get("gameId").getAsInt();
            int[] sorts = AppData.ints(raw, "_sortIds");
            int[] labels = AppData.ints(raw, "_labelIds");
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject other : data.onlineGames()) {
                if (other.get("gameId").getAsInt() == gameId || related.size() == RELATED_GAMES) {
                    continue;
                }
                boolean near = false;
                for (int s : AppData.ints(other, "_sortIds")) {
                    near |= AppData.has(sorts, s);
                }
                for (int l : AppData.ints(other, "_labelIds")) {
                    near |= AppData.has(labels, l);
                }
                if (near) {
                    related.add(other);
                }
            }
            return AppData.gameList(data.games(related, call.userOrNull()));
        });

        // DownloadUrlInfo of a game's APK; a signed-in user's download is remembered.
        server.main("/game/getversion", call -> {
            JsonObject raw = game(data, call);
            if (!AppData.isApk(raw)) {
                throw new StubServer.Fail(-1, "该游戏暂无下载");
            }
            State.Account user = call.userOrNull();
            if (user != null) {
                synchronized (state) {
                    user.downloadedGames.add(raw.get("gameId").getAsInt());
                }
            }
            String url = raw.get("gameDownloadUrl").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("gameDownloadUrl", url);
            out.addProperty("gameBackupDownloadUrl", url + "?mirror=1");
            out.addProperty("gamePackageMd5", raw.get("gamePackageMd5").getAsString());
            return out;
        });

        // GameInfoList of the games the user downloaded or has installed.
        server.main("/game/getdownloadlist", call -> {
            State.Account user = call.user();
            int[] ids;
            synchronized (state) {
                ids = user.downloadedGames.stream().mapToInt(Integer::intValue).toArray();
            }
            return AppData.gameList(data.games(ids, user));
        });

        // GameInfoList of the ids in gameIdList ("1,2,3"), skipping unknown ones.
        server.main("/game/getbyidlist", call -> {
            List<Integer> ids = new ArrayList<>();
            for (String id : call.get("gameIdList", "").split(",")) {
                try {
                    ids.add(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    // an empty list, or a piece that is no id
                }
            }
            return AppData.gameList(data.games(ids.stream().mapToInt(Integer::intValue).toArray(), call.userOrNull()));
        });
    }

    /** The catalogue game named by the call's gameId, or the app's "game gone" answer (-1001). */
    static JsonObject game(AppData data, StubServer.Call call) throws StubServer.Fail {
        JsonObject raw = data.rawGame(call.getInt("gameId", 0));
        if (raw == null) {
            throw new StubServer.Fail(-1001, "游戏不存在或已下架");
        }
        return raw;
    }

    private static JsonObject otherInfo(State state, AppData data, int gameId, State.Account user) {
        JsonObject out = new JsonObject();
        JsonArray packages = data.giftPackages(gameId, user);
        JsonArray news = data.news(gameId, 0);
        out.add("gamePackageList", packages);
        out.add("meterialList", news);
        out.add("inventories", inventories(state, gameId));
        out.add("serviceList", data.servers(gameId, -1));
        out.add("vipInfoList", data.vipLevels(gameId));
        out.addProperty("totalMsg", news.size());
        out.addProperty("totalWelfare", packages.size());
        return out;
    }

    /**
     * The market's listings of a game (TradeGameInfo), as the trade tab's /trade/inventories lists
     * them: the live listings of the trade state, keyed "gameID", in status 2 (on the market).
     */
    private static JsonArray inventories(State state, int gameId) {
        JsonArray out = new JsonArray();
        synchronized (state) {
            state.trades.reviewDue();
            for (JsonObject listing : state.trades.listings.values()) {
                if (listing.get("gameID").getAsInt() == gameId && listing.get("status").getAsInt() == 2) {
                    out.add(AppData.strip(listing));
                }
            }
        }
        return out;
    }
}
