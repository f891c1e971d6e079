/*
 * Builds the JSON that the stub server returns to the app, and the files it serves for download.
 * The constructor rewrites the shared catalogue tree in place: expand puts the server's base URL
 * into every "{base}" string, and prepare adds absolute times, builds an APK for each downloadable
 * game, app release and patch, and stores the bytes and md5 in files and md5s. Per request, raw
 * hands back the catalogue's live entries, and the shaping methods copy them with strip before
 * adding per-user fields read from State, so a request never changes the catalogue. Everything
 * that reads uploadTime, _endTime or download links depends on prepare having run first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The catalogue as the app's models read it. At start it puts the server's base URL into the
 * catalogue's "{base}" links, turns relative times into absolute ones and builds the files the
 * server hands out (game APKs, the app upgrade, the hot-fix patch) with their md5; then it shapes
 * games, packages, servers and news for one user on each request.
 */
final class AppData {

    /**
     * Epoch offsets are counted in milliseconds: a _daysAgo of 3 moves a time back 3 × 86,400,000
     * = 259,200,000 ms.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    static final long HOUR = 60 * 60 * 1000L;

    final StubServer server;
    final Catalogue catalogue;
    final State state;
    /**
     * Read once here, so every expanded link and download URL carries the address the server
     * reported when this object was built.
     */
    final String base;
    /** When the server started (epoch millis): relative times of the catalogue count from here. */
    final long started = System.currentTimeMillis();
    /** Served files by path, and their md5. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> md5s = new HashMap<>();
    /**
     * Read from a path relative to the working directory, so the server has to be started from the
     * app's project folder, or construction fails with an IOException.
     */
    final String bridgeJs;

    AppData(StubServer server) throws IOException {
        this.server = server;
        this.catalogue = server.catalogue;
        this.state = server.state;
        this.base = server.baseUrl();
        // This edits catalogue.root in place, so all later reads, including prepare's, see links
        // that are already expanded.
        expand(catalogue.root);
        prepare();
        // the cdn serves the same page-side script that the app bundles in its assets
        bridgeJs = new String(Files.readAllBytes(Paths.get("src/main/assets/WebViewJavascriptBridge.js")), StandardCharsets.UTF_8);
    }

    // ---- start: links, times and files ------------------------------------------------------

    /** Replaces "{base}" in every string of the tree. */
    private void expand(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            // Loops over a copy of the keys because addProperty writes into the same object while
            // the loop runs.
            for (String key : new ArrayList<>(object.keySet())) {
                JsonElement value = object.get(key);
                // Only string values are rewritten. Numbers, booleans and JSON null pass through
                // expand, which leaves them as they are.
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    object.addProperty(key, value.getAsString().replace("{base}", base));
                } else {
                    expand(value);
                }
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement value = array.get(i);
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    // A JsonArray has no addProperty, so a rewritten string is put back at its
                    // index.
                    array.set(i, new JsonPrimitive(value.getAsString().replace("{base}", base)));
                } else {
                    expand(value);
                }
            }
        }
    }

    private void prepare() {
        for (JsonObject game : raw("games")) {
            // uploadTime, updateTime and onlineTime all get this one epoch-millis string. For
            // example, started 1,000,000,000,000 and _daysAgo 2 give "999827200000".
            String time = String.valueOf(started - game.get("_daysAgo").getAsLong() * DAY);
            game.addProperty("uploadTime", time);
            game.addProperty("updateTime", time);
            game.addProperty("onlineTime", time);
            // Only games whose platform is "android" and whose gameStatus is 1 get a built APK and
            // a served URL; other games keep the download fields from the catalogue.
            if (isApk(game)) {
                int id = game.get("gameId").getAsInt();
                String path = "/download/game/" + id + ".apk";
                // The game id is used as the random seed, so the APK's data bytes differ from game
                // to game.
                put(path, apk(game.get("gameBundleId").getAsString(), game.get("gameVersion").getAsString(), id));
                game.addProperty("gameDownloadUrl", base + path);
                // md5s was filled by put just above for this same path.
                game.addProperty("gamePackageMd5", md5s.get(path));
            }
        }
        for (JsonObject limit : raw("timeLimitDiscounts")) {
            // _endTime is in epoch seconds, unlike the game times in millis. A _hours of 5 gives
            // started/1000 + 18,000, and timeLimit compares it against the current seconds.
            limit.addProperty("_endTime", started / 1000 + limit.get("_hours").getAsLong() * 3600);
        }
        for (JsonObject release : raw("appReleases")) {
            // The path is keyed only by version, so two releases with the same version share a
            // single served file.
            String path = "/download/syb_" + release.get("version").getAsString() + ".apk";
            // Every release uses seed 1, so releases differ only in their manifest's versionName.
            put(path, apk("com.fenrelor.syb", release.get("version").getAsString(), 1));
            release.addProperty("downloadUrl", base + path);
            release.addProperty("appmd5", md5s.get(path));
        }
        for (JsonObject patch : raw("patches")) {
            // The patch id serves both as path segment and as seed.
            String path = "/patch/" + patch.get("patchVersionId").getAsInt() + "/hotfix_patch.apk";
            put(path, apk("com.fenrelor.syb.patch", patch.get("versionName").getAsString(), patch.get("patchVersionId").getAsInt()));
            patch.addProperty("downloadUrl", base + path);
            patch.addProperty("patchMd5", md5s.get(path));
        }
    }

    /**
     * Writes files and md5s together so that each served path always has its checksum.
     */
    private void put(String path, byte[] bytes) {
        files.put(path, bytes);
        md5s.put(path, md5(bytes));
    }

    static boolean isApk(JsonObject game) {
        return "android".equals(game.get("platform").getAsString()) && game.get("gameStatus").getAsInt() == 1;
    }

    // ---- catalogue reads ----------------------------------------------------------------------

    /** The catalogue's own entries of a list (not copies: read them, don't change them). */
    List<JsonObject> raw(String name) {
        // A missing list gives an empty result. A list element that is not a JSON object makes
        // getAsJsonObject throw.
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = catalogue.root.get(name);
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * Linear search. The first game with a matching gameId wins, and an unknown id gives null.
     */
    JsonObject rawGame(int gameId) {
        for (JsonObject game : raw("games")) {
            if (game.get("gameId").getAsInt() == gameId) {
                return game;
            }
        }
        return null;
    }

    /**
     * A missing key gives an empty array, so for example a topic without _gameIds has no games.
     */
    static int[] ints(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null) {
            return new int[0];
        }
        JsonArray a = e.getAsJsonArray();
        int[] out = new int[a.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = a.get(i).getAsInt();
        }
        return out;
    }

    static boolean has(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** A copy without the server's own ("_") keys. */
    static JsonObject strip(JsonObject o) {
        // Deep copies, so changing the result never reaches the catalogue.
        // {"gameId":3,"_downloads":10} becomes {"gameId":3}.
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    // ---- games --------------------------------------------------------------------------------

    /** The running time-limited discount of a game, or null. */
    JsonObject timeLimit(int gameId) {
        // Seconds, to match the unit of _endTime set in prepare.
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject limit : raw("timeLimitDiscounts")) {
            // If a game has several running discounts, the first in catalogue order is used.
            if (limit.get("gameId").getAsInt() == gameId && limit.get("_endTime").getAsLong() > now) {
                return limit;
            }
        }
        return null;
    }

    /** A game as GameInfo, seen by the user (null for a guest). */
    JsonObject game(JsonObject raw, State.Account user) {
        JsonObject out = strip(raw);
        int id = raw.get("gameId").getAsInt();
        JsonObject limit = timeLimit(id);
        if (limit != null) {
            out.addProperty("limitDiscount", limit.get("limitDiscount").getAsInt());
            out.addProperty("endTime", limit.get("_endTime").getAsLong());
        }
        boolean booked;
        // bookedGames lives in State, so it is read under State's monitor, the same lock that
        // downloads takes below.
        synchronized (state) {
            booked = user != null && user.bookedGames.contains(id);
        }
        // A guest (null user) is always shown as not booked (0).
        out.addProperty("userBookingStatus", booked ? 1 : 0);
        return out;
    }

    JsonObject game(int gameId, State.Account user) {
        JsonObject raw = rawGame(gameId);
        return raw == null ? null : game(raw, user);
    }

    /** The games on sale (not the ones still to come), in catalogue order. */
    List<JsonObject> onlineGames() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject game : raw("games")) {
            // Returns the raw entries, so callers can filter or page first and shape only what
            // they send.
            if (game.get("gameStatus").getAsInt() == 1) {
                out.add(game);
            }
        }
        return out;
    }

    JsonArray games(List<JsonObject> raws, State.Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject raw : raws) {
            out.add(game(raw, user));
        }
        return out;
    }

    /**
     * Ids with no game are skipped, so the array can be shorter than ids.
     */
    JsonArray games(int[] ids, State.Account user) {
        JsonArray out = new JsonArray();
        for (int id : ids) {
            JsonObject game = game(id, user);
            if (game != null) {
                out.add(game);
            }
        }
        return out;
    }

    /** {"gameList": [...]}, the GameInfoList shape. */
    static JsonObject gameList(JsonArray games) {
        JsonObject out = new JsonObject();
        out.add("gameList", games);
        return out;
    }

    /** Page number page (from 0) of size items; past the end it is empty. */
    static <T> List<T> page(List<T> items, int page, int size) {
        // A negative page counts as 0. With 25 items, page 2 of size 10 starts at 20 and returns
        // items 20 to 24; page 3 starts at 30 and returns an empty list.
        int from = Math.max(0, page) * size;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        // Copies the sublist, so the result does not stay tied to the source list.
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** Downloads: the catalogue's count plus what this server handed out. */
    int downloads(JsonObject raw) {
        Integer served;
        synchronized (state) {
            served = state.downloads.get(raw.get("gameId").getAsInt());
        }
        // A missing entry in state.downloads counts as 0. A _downloads of 100 with 3 served gives
        // 103.
        return raw.get("_downloads").getAsInt() + (served == null ? 0 : served);
    }

    /** The discount a buyer gets now (tenths, 0 = none): time-limited, else first recharge, else the game's. */
    int bestDiscount(JsonObject raw) {
        JsonObject limit = timeLimit(raw.get("gameId").getAsInt());
        int best = 0;
        // The smallest positive value of the three wins, and zeros are ignored. With no time
        // limit, rechargeDiscount 8 and discount 9, the result is 8. If all three are 0, the
        // result is 0.
        for (int d : new int[]{limit == null ? 0 : limit.get("limitDiscount").getAsInt(),
                raw.get("rechargeDiscount").getAsInt(), raw.get("discount").getAsInt()}) {
            if (d > 0 && (best == 0 || d < best)) {
                best = d;
            }
        }
        return best;
    }

    // ---- other catalogue entries shaped for the app --------------------------------------------

    /** BookingGameInfo of a booking entry for the user. */
    JsonObject booking(JsonObject raw, State.Account user) {
        JsonObject out = strip(raw);
        int gameId = raw.get("gameId").getAsInt();
        // bookingTime below reads the game's onlineTime from prepare, so the booked game has to be
        // in the games list.
        JsonObject game = game(gameId, user);
        out.add("gameInfo", game);
        out.addProperty("bookingTime", game.get("onlineTime").getAsString());
        // The catalogue's like count plus the count State gives for bookings of this game.
        out.addProperty("totalLike", raw.get("totalLike").getAsInt() + state.bookings(gameId));
        out.addProperty("userBookingStatus", game.get("userBookingStatus").getAsInt());
        // Always 0: no user's dislike is tracked.
        out.addProperty("userUnLikeStatus", 0);
        return out;
    }

    JsonArray bookings(State.Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject raw : raw("bookings")) {
            out.add(booking(raw, user));
        }
        return out;
    }

    JsonObject bookingOf(int gameId) {
        for (JsonObject raw : raw("bookings")) {
            if (raw.get("gameId").getAsInt() == gameId) {
                return raw;
            }
        }
        return null;
    }

    /** SpecialTopicInfo of a topic. */
    static JsonObject topic(JsonObject raw) {
        return strip(raw);
    }

    JsonObject rawTopic(int themeId) {
        for (JsonObject raw : raw("topics")) {
            if (raw.get("themeId").getAsInt() == themeId) {
                return raw;
            }
        }
        return null;
    }

    /** SpecialTopicInfoList.Detail: the topic and its games. */
    JsonObject topicDetail(JsonObject raw, State.Account user) {
        JsonObject out = new JsonObject();
        out.add("specialTopicInfo", topic(raw));
        // Games are listed in _gameIds order, not catalogue order, and unknown ids are dropped.
        out.add("gameInfos", games(ints(raw, "_gameIds"), user));
        return out;
    }

    /** GiftPkgInfo of a package for the user: how many are left, and the user's code once claimed. */
    JsonObject giftPackage(JsonObject raw, State.Account user) {
        JsonObject out = strip(raw);
        int packageId = raw.get("packageId").getAsInt();
        // The game fields are copied from the raw game, so the package's gameId has to name a game
        // that exists.
        JsonObject game = rawGame(raw.get("gameId").getAsInt());
        out.addProperty("gameName", game.get("gameName").getAsString());
        out.addProperty("gameBundleId", game.get("gameBundleId").getAsString());
        out.addProperty("iconUrl", game.get("iconUrl").getAsString());
        int total = raw.getAsJsonArray("_codes").size();
        out.addProperty("packageTotal", total);
        // Remaining = number of codes minus claims. With 5 codes and 2 claimed, packageRemain is
        // 3.
        out.addProperty("packageRemain", total - state.giftsClaimed(packageId));
        // Expiry counts forward from server start, where _daysAgo counts back.
        out.addProperty("expTime", String.valueOf(started + raw.get("_expireDays").getAsLong() * DAY));
        JsonElement recharge = raw.get("_rechargepackageId");
        // A package with no _rechargepackageId reports 0.
        out.addProperty("rechargepackageId", recharge == null ? 0 : recharge.getAsInt());
        // A guest, or a user who has not claimed, gets status 0 and no redeemCode key.
        String code = user == null ? null : state.giftCode(packageId, user.userId);
        out.addProperty("userReceiveStatus", code == null ? 0 : 1);
        if (code != null) {
            out.addProperty("redeemCode", code);
        }
        return out;
    }

    JsonObject rawGiftPackage(int packageId) {
        for (JsonObject raw : raw("giftPackages")) {
            if (raw.get("packageId").getAsInt() == packageId) {
                return raw;
            }
        }
        return null;
    }

    /** The gift packages of a game (the ones given for recharging too). */
    JsonArray giftPackages(int gameId, State.Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject raw : raw("giftPackages")) {
            if (raw.get("gameId").getAsInt() == gameId) {
                out.add(giftPackage(raw, user));
            }
        }
        return out;
    }

    /** GameServiceInfo of a server entry: opening time on its day (today + day offset). */
    JsonObject server(JsonObject raw) {
        JsonObject out = strip(raw);
        JsonObject game = rawGame(raw.get("gameId").getAsInt());
        // Each of these keys has to be on the game entry, since get returns null for a missing
        // one. uploadTime and updateTime exist only because prepare added them.
        for (String key : new String[]{"gameName", "iconUrl", "platform", "gameBundleId", "gameSize", "gameDisplayId",
                "discount", "originDiscount", "rechargeDiscount", "uploadTime", "updateTime"}) {
            out.add(key, game.get(key).deepCopy());
        }
        JsonObject limit = timeLimit(raw.get("gameId").getAsInt());
        out.addProperty("limitDiscount", limit == null ? 0 : limit.get("limitDiscount").getAsInt());
        long time = serverTime(raw);
        out.addProperty("serviceTime", String.valueOf(time));
        // 1 once the opening time has passed, 0 while it is still ahead.
        out.addProperty("serviceStatus", time <= System.currentTimeMillis() ? 1 : 0);
        return out;
    }

    /**
     * _time is "HH:mm" in the JVM's default time zone. With "20:30" and _dayOffset -1, the result
     * is yesterday at 20:30:00.000.
     */
    static long serverTime(JsonObject raw) {
        String[] hm = raw.get("_time").getAsString().split(":");
        Calendar c = Calendar.getInstance();
        // The day is shifted first and the clock set afterwards, so the offset moves the date and
        // the time of day comes from _time.
        c.add(Calendar.DAY_OF_MONTH, raw.get("_dayOffset").getAsInt());
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    JsonArray servers(int gameId, int dayOffset) {
        JsonArray out = new JsonArray();
        for (JsonObject raw : raw("servers")) {
            // A gameId of 0 matches every game, and a negative dayOffset matches every day.
            if ((gameId == 0 || raw.get("gameId").getAsInt() == gameId)
                    && (dayOffset < 0 || raw.get("_dayOffset").getAsInt() == dayOffset)) {
                out.add(server(raw));
            }
        }
        return out;
    }

    /** GameStrategyInfo of a news entry. */
    JsonObject news(JsonObject raw) {
        JsonObject out = strip(raw);
        JsonObject game = rawGame(raw.get("gameId").getAsInt());
        // Same back-dating as the games in prepare, counted from server start.
        String time = String.valueOf(started - raw.get("_daysAgo").getAsLong() * DAY);
        out.addProperty("uploadTime", time);
        out.addProperty("updateTime", time);
        // Fixed at 1 for every news item.
        out.addProperty("meterialStatus", 1);
        out.addProperty("gameName", game.get("gameName").getAsString());
        out.addProperty("gameDisplayId", game.get("gameDisplayId").getAsInt());
        return out;
    }

    JsonArray news(int gameId, int type) {
        JsonArray out = new JsonArray();
        for (JsonObject raw : raw("news")) {
            // A type of 0 returns every meterialType for the game.
            if (raw.get("gameId").getAsInt() == gameId && (type == 0 || raw.get("meterialType").getAsInt() == type)) {
                out.add(news(raw));
            }
        }
        return out;
    }

    JsonArray vipLevels(int gameId) {
        JsonArray out = new JsonArray();
        for (JsonObject raw : raw("vipLevels")) {
            if (raw.get("gameId").getAsInt() == gameId) {
                out.add(strip(raw));
            }
        }
        return out;
    }

    /** DiscountLimitInfo of a running time-limited discount. */
    JsonObject discountLimit(JsonObject raw, State.Account user) {
        JsonObject out = strip(raw);
        out.add("gameInfo", game(raw.get("gameId").getAsInt(), user));
        // Sent as a string here, while game() adds endTime as a number.
        out.addProperty("endTime", String.valueOf(raw.get("_endTime").getAsLong()));
        return out;
    }

    JsonArray discountLimits(State.Account user) {
        JsonArray out = new JsonArray();
        // Seconds, to match _endTime. Discounts that have ended are left out of the list.
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject raw : raw("timeLimitDiscounts")) {
            if (raw.get("_endTime").getAsLong() > now) {
                out.add(discountLimit(raw, user));
            }
        }
        return out;
    }

    /** FirstDiscountInfo: the first-recharge discount of a game. */
    static JsonObject firstDiscount(JsonObject raw) {
        JsonObject out = new JsonObject();
        int recharge = raw.get("rechargeDiscount").getAsInt();
        out.addProperty("rechargeDiscount", recharge);
        out.addProperty("originDiscount", raw.get("originDiscount").getAsInt());
        // 1 only when the game has a positive first-recharge discount. duration is fixed at 0.
        out.addProperty("discountStatus", recharge > 0 ? 1 : 0);
        out.addProperty("duration", 0);
        return out;
    }

    // ---- files --------------------------------------------------------------------------------

    /** Debian's framework resources, the ones the build's aapt links against. */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * A small real APK built by aapt, the same bytes for the same arguments: its manifest names the package, its
     * version and a launcher activity, and it holds some data.
     */
    static byte[] apk(String packageName, String version, int seed) {
        try {
            // All work happens in a fresh temporary directory, which the finally block below
            // deletes.
            Path dir = Files.createTempDirectory("stand-in-apk");
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path assets = Files.createDirectory(dir.resolve("assets"));
            Path data = assets.resolve("data.bin");
            Path built = dir.resolve("built.apk");
            try {
                // The package name and version go straight into the manifest text that aapt
                // compiles.
                Files.write(manifest, ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                        + packageName + "\" android:versionName=\"" + version + "\"><application><activity android:name=\".MainActivity\">"
                        + "<intent-filter><action android:name=\"android.intent.action.MAIN\"/><category "
                        + "android:name=\"android.intent.category.LAUNCHER\"/></intent-filter></activity></application></manifest>")
                        .getBytes(StandardCharsets.UTF_8));
                // 64 KiB of seeded random bytes, so the same seed always writes the same asset.
                byte[] bytes = new byte[64 * 1024];
                new Random(seed).nextBytes(bytes);
                Files.write(data, bytes);
                // Needs aapt on the PATH and the framework resources at FRAMEWORK_RES. inheritIO
                // sends aapt's output to the server's own console.
                Process aapt = new ProcessBuilder("aapt", "package", "-M", manifest.toString(), "-A", assets.toString(),
                        "-I", FRAMEWORK_RES, "-F", built.toString()).inheritIO().start();
                // A non-zero exit makes this throw, which stops the AppData constructor.
                if (aapt.waitFor() != 0) {
                    throw new IllegalStateException("aapt could not build the APK of " + packageName);
                }
                return Files.readAllBytes(built);
            } finally {
                // Children are deleted before their directories, because deleteIfExists fails on a
                // directory that is not empty. Files that were never written, such as built after
                // a failed aapt run, are skipped.
                for (Path path : new Path[]{built, data, assets, manifest, dir}) {
                    Files.deleteIfExists(path);
                }
            }
        } catch (IOException | InterruptedException e) {
            // Checked failures are turned into an unchecked exception, so any failure here ends
            // server start.
            throw new IllegalStateException(e);
        }
    }

    /** A solid 48x48 PNG whose colour follows the name. */
    static byte[] png(String name) {
        int size = 48;
        // OR-ing with 0x404040 keeps each colour channel at 0x40 or above. A name whose hashCode
        // is 0 gives 0x404040.
        int rgb = name.hashCode() | 0x404040;
        // Each row is one filter byte plus 48 × 3 RGB bytes, which is 145 bytes; 48 rows make
        // 6,960 bytes.
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            // Filter type 0 (None) at the start of each scanline, as PNG requires.
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // deflate fills at most buf.length per call, so the loop runs until the whole stream has
        // been written.
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed eight-byte PNG signature.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        // Width and height 48 as big-endian ints, bit depth 8, colour type 2 (RGB), and default
        // compression, filter and interlace.
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        // A PNG chunk is its data length, then its type, then its data, then a CRC over type and
        // data only.
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        // Big-endian. ByteArrayOutputStream.write(int) keeps only the low 8 bits of each shift.
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** A file answer; a "Range: bytes=N-" request gets the rest from N (206). */
    static StubServer.Reply file(StubServer.Call call, byte[] bytes, String type) {
        // For a 1,000-byte file, "bytes=200-" gives bytes 200 to 999 (800 bytes) and
        // "bytes=200-299" gives 100 bytes, while "bytes=1000-" gets 416.
        String range = call.header("Range");
        if (range != null && range.startsWith("bytes=")) {
            String spec = range.substring(6);
            int dash = spec.indexOf('-');
            try {
                int from = Integer.parseInt(spec.substring(0, dash).trim());
                // An end past the file is clipped to the last byte, so "bytes=0-5000" on 1,000
                // bytes returns 0 to 999.
                int to = dash + 1 < spec.length() ? Math.min(bytes.length - 1, Integer.parseInt(spec.substring(dash + 1).trim())) : bytes.length - 1;
                if (from >= bytes.length || from > to) {
                    return new StubServer.Reply(416, type, new byte[0]).header("Content-Range", "bytes */" + bytes.length);
                }
                byte[] part = new byte[to - from + 1];
                System.arraycopy(bytes, from, part, 0, part.length);
                return new StubServer.Reply(206, type, part)
                        .header("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                        .header("Accept-Ranges", "bytes");
            } catch (NumberFormatException e) {
                // not a range this server reads: the whole file
            }
        }
        return new StubServer.Reply(200, type, bytes).header("Accept-Ranges", "bytes");
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // Masking with 0xff keeps negative bytes from printing as ffffff.., so the result
                // is always 32 lowercase hex digits.
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }
}
