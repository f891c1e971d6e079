package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * App-level routes: the start-up prefetches (game names, splash and popup images, activation,
 * cat-fishing config, hot-fix patch, skins, bridge script), the upgrade check, the featured games,
 * push registration, feedback, the installed-package report, and the files the server hands out
 * (APKs, patch, images, web pages).
 */
final class AppRoutes {

    private AppRoutes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;

        // GameNameSelectList: every game's name, for the search suggestions.
        server.main("/game/getgamenamelist", call -> {
            JsonArray names = new JsonArray();
            for (JsonObject game : data.raw("games")) {
                JsonObject name = new JsonObject();
                name.addProperty("gameName", game.get("gameName").getAsString());
                name.addProperty("gameId", game.get("gameId").getAsInt());
                name.addProperty("platform", game.get("platform").getAsString());
                name.addProperty("gameStatus", game.get("gameStatus").getAsInt());
                names.add(name);
            }
            JsonObject out = new JsonObject();
            out.add("gameNameInfoList", names);
            return out;
        });

        // SplashPopupWindowInfos: the splash and popup images still running (endTime in epoch seconds).
        server.main("/app/display_imgs", call -> {
            JsonObject out = new JsonObject();
            out.add("splashScreen", displayImages(data, "splashScreens"));
            out.add("popupWindow", displayImages(data, "popupWindows"));
            return out;
        });

        // A tap on a splash or popup image.
        server.main("/app/display_imgs/stat", call -> {
            int id = call.getInt("ID", 0);
            boolean known = false;
            for (String list : new String[]{"splashScreens", "popupWindows"}) {
                for (JsonObject image : data.raw(list)) {
                    known |= image.get("ID").getAsInt() == id;
                }
            }
            if (!known) {
                throw new StubServer.Fail(-1, "图片不存在");
            }
            state.record(call.path, call.params);
            return new JsonObject();
        });

        // First-launch activation with the device IMEI.
        server.main("/wead/active", call -> {
            state.record(call.path, call.params);
            return new JsonObject();
        });

        // The cat-fishing entrance: {gameDetailedInfo: GameInfo}.
        server.main("/game/appconfig", call -> {
            int gameId = data.catalogue.object("appConfig").get("catFishingGameId").getAsInt();
            JsonObject out = new JsonObject();
            out.add("gameDetailedInfo", data.game(gameId, call.userOrNull()));
            return out;
        });

        // HotFixUpgradeInfo: the newest patch for the app's version, or {} when there is none.
        server.main("/app/check_patch_upgrade", call -> {
            JsonObject best = null;
            for (JsonObject patch : data.raw("patches")) {
                if (patch.get("versionName").getAsString().equals(call.get("versionName"))
                        && patch.get("platform").getAsString().equals(call.get("platform", "android"))
                        && (best == null || patch.get("patchVersionId").getAsInt() > best.get("patchVersionId").getAsInt())) {
                    best = patch;
                }
            }
            state.record(call.path, call.params);
            return best == null ? new JsonObject() : AppData.strip(best);
        });
        server.raw("/patch/*", call -> fileOf(data, call));

        // SkinInfo: {skinSet: [{skinName, skinType, type}]}; an empty set means the default skin.
        server.main("/app/skinset", call -> {
            JsonArray skins = new JsonArray();
            for (JsonObject skin : data.raw("skins")) {
                skins.add(AppData.strip(skin));
            }
            JsonObject out = new JsonObject();
            out.add("skinSet", skins);
            return out;
        });

        // UpgradeInfo of the newest release; the app compares its version itself.
        server.main("/app/check_upgrade", call -> {
            JsonObject newest = null;
            for (JsonObject release : data.raw("appReleases")) {
                if (newest == null || compareVersions(release.get("version").getAsString(), newest.get("version").getAsString()) > 0) {
                    newest = release;
                }
            }
            if (newest == null) {
                throw new StubServer.Fail(-1, "没有版本信息");
            }
            return AppData.strip(newest);
        });

        // The first-launch collection: {gameList: [GameInfo]}.
        server.main("/app/featured_game", call ->
                AppData.gameList(data.games(AppData.ints(data.catalogue.root, "featuredGameIds"), call.userOrNull())));

        // The H5 bridge script (the app asks the cdn for js/bridge.js).
        server.raw("/js/bridge.js", call -> new StubServer.Reply(200, "application/javascript; charset=utf-8",
                data.bridgeJs.getBytes(StandardCharsets.UTF_8)));

        // Tencent GDT oauth (ad attribution, reached through the base-URL rewrite): the stand-in holds
        // no advertiser accounts, so every client is refused ({code, message}) and no activation follows.
        server.raw("/oauth/token", call -> {
            state.record(call.path, call.params);
            JsonObject out = new JsonObject();
            out.addProperty("code", 11002);
            out.addProperty("message", "invalid client_id");
            return new StubServer.Reply(200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        });

        // Push: the device's registration id, kept with the user it belongs to.
        server.main("/app/register_device_token", call -> {
            String token = call.get("deviceToken", "");
            if (token.isEmpty() || "null".equals(token)) {
                throw new StubServer.Fail(-1, "deviceToken不能为空");
            }
            state.record(call.path, withUser(call));
            return new JsonObject();
        });

        server.main("/app/feedback", call -> {
            if (call.get("content", "").trim().isEmpty()) {
                throw new StubServer.Fail(-1, "反馈内容不能为空");
            }
            state.record(call.path, withUser(call));
            return new JsonObject();
        });

        // The installed packages the app found: {"userPackages":[{gameBundleId, gameName}]}.
        server.main("/app/updateuserpackage", call -> {
            JsonArray packages;
            try {
                packages = new JsonParser().parse(call.get("msg", "")).getAsJsonObject().getAsJsonArray("userPackages");
            } catch (RuntimeException e) {
                throw new StubServer.Fail(-1, "参数错误");
            }
            if (packages == null) {
                throw new StubServer.Fail(-1, "参数错误");
            }
            State.Account user = call.userOrNull();
            if (user != null) {
                synchronized (state) {
                    user.packages.clear();
                    for (JsonElement p : packages) {
                        JsonElement bundle = p.getAsJsonObject().get("gameBundleId");
                        if (bundle == null) {
                            continue;
                        }
                        user.packages.add(bundle.getAsString());
                        for (JsonObject game : data.raw("games")) {
                            if (game.get("gameBundleId").getAsString().equals(bundle.getAsString())) {
                                user.downloadedGames.add(game.get("gameId").getAsInt());
                            }
                        }
                    }
                }
            }
            state.record(call.path, withUser(call));
            return new JsonObject();
        });

        // Files: game APKs and the app upgrade (ranges for resumed downloads).
        server.raw("/download/*", call -> {
            java.util.concurrent.CountDownLatch gate = state.apkGate;
            if (gate != null && call.path.startsWith("/download/game/")) {
                gate.await(20, java.util.concurrent.TimeUnit.SECONDS);
            }
            byte[] bytes = data.files.get(call.path);
            if (bytes == null) {
                return new StubServer.Reply(404, "text/plain", ("no file " + call.path).getBytes(StandardCharsets.UTF_8));
            }
            StubServer.Reply reply = AppData.file(call, bytes, "application/vnd.android.package-archive");
            if (call.path.startsWith("/download/game/") && (reply.status == 200 || call.header("Range").startsWith("bytes=0-"))) {
                String name = call.path.substring("/download/game/".length());
                synchronized (state) {
                    state.countDownload(Integer.parseInt(name.substring(0, name.indexOf('.'))));
                }
            }
            return reply;
        });

        // Images named in the catalogue: a small PNG per name.
        server.raw("/img/*", call -> new StubServer.Reply(200, "image/png", AppData.png(call.path)));

        // Pages the catalogue links to (news, activities, H5 games): a small page with its title.
        Map<String, String> pageTitles = new HashMap<>();
        for (JsonObject news : data.raw("news")) {
            pageTitles.put(news.get("meterialUrl").getAsString().substring(data.base.length()), news.get("meterialTittle").getAsString());
        }
        for (JsonObject game : data.raw("games")) {
            if ("h5".equals(game.get("platform").getAsString())) {
                pageTitles.put(game.get("gameDownloadUrl").getAsString().substring(data.base.length()), game.get("gameName").getAsString());
            }
        }
        StubServer.Handler page = call -> {
            String title = pageTitles.getOrDefault(call.path, call.path);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1></body></html>";
            return new StubServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        };
        server.raw("/web/*", page);
        server.raw("/h5/*", page);
    }

    private static JsonArray displayImages(AppData data, String list) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject image : data.raw(list)) {
            long end = data.started + image.get("_days").getAsLong() * AppData.DAY;
            if (end > now) {
                JsonObject shown = AppData.strip(image);
                shown.addProperty("endTime", String.valueOf(end / 1000));
                out.add(shown);
            }
        }
        return out;
    }

    private static StubServer.Reply fileOf(AppData data, StubServer.Call call) {
        byte[] bytes = data.files.get(call.path);
        if (bytes == null) {
            return new StubServer.Reply(404, "text/plain", ("no file " + call.path).getBytes(StandardCharsets.UTF_8));
        }
        return AppData.file(call, bytes, "application/octet-stream");
    }

    /** The call's parameters with the id of the signed-in user (0 for a guest). */
    static Map<String, String> withUser(StubServer.Call call) {
        Map<String, String> params = new HashMap<>(call.params);
        State.Account user = call.userOrNull();
        params.put("userId", String.valueOf(user == null ? 0 : user.userId));
        return params;
    }

    /** Compares dotted version numbers ("1.10.0" after "1.9.2"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
