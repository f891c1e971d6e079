/*
 * Registers the account, profile, real-name and upload routes on the server through main, sdk and
 * raw; each handler reads fields from the call, checks them against the shared State and either
 * returns a JSON answer or throws StubServer.Fail with a code and a message. Changes to State
 * happen inside synchronized (state) blocks, and a verification code is checked with checkCode and
 * spent with spendCode only once the route's other checks have passed. Register, login and refresh
 * all end in authInfo over newly issued tokens. The token route signs a JSON policy with
 * HMAC-SHA1, and the form upload at "/" checks that signature and the policy deadline before it
 * stores the file under its key.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Account routes: register, login and token refresh, verification codes, passwords, the bound
 * phone, profile and balance, real-name verification, the user's booked games, and the Qiniu
 * stand-in (upload token, form upload).
 * <p>
 * No SMS can be sent: the code of each phone is kept in {@link State#codes} for the test code.
 */
final class UserRoutes {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{3,19}$");
    /** The stand-in's Qiniu access key and secret (they only sign upload tokens of this server). */
    private static final String QINIU_ACCESS_KEY = "stand-in-ak";
    private static final String QINIU_SECRET_KEY = "stand-in-sk";
    private static final String QINIU_BUCKET = "syb-upload";
    /** MD5 of the empty string: what the app's password encoder makes of a blank password. */
    private static final String EMPTY_MD5 = "d41d8cd98f00b204e9800998ecf8427e";

    private UserRoutes() {
    }

    static void install(StubServer server, AppData data) {
        State state = server.state;

        server.main("/user/register", call -> {
            String password = call.get("password", "");
            if (password.isEmpty()) {
                throw new StubServer.Fail(-1, "密码不能为空");
            }
            State.Account account;
            synchronized (state) {
                if ("phone".equals(call.get("registerBy"))) {
                    String phone = phone(call);
                    if (state.byName(phone) != null) {
                        throw new StubServer.Fail(-200, "该手机号已注册");
                    }
                    if (!state.checkCode(phone, "register", call.get("verificationCode"))) {
                        throw new StubServer.Fail(-1, "验证码错误或已过期");
                    }
                    state.spendCode(phone);
                    account = state.register(phone, password);
                    account.username = "tt" + account.userId;
                    account.phone = phone;
                } else if ("userName".equals(call.get("registerBy"))) {
                    String userName = call.get("userName", "");
                    if (!USER_NAME.matcher(userName).matches()) {
                        throw new StubServer.Fail(-1, "账号需为4-20位字母开头的字母、数字或下划线");
                    }
                    if (state.byName(userName) != null) {
                        throw new StubServer.Fail(-201, "该账号已注册");
                    }
                    account = state.register(userName, password);
                } else {
                    throw new StubServer.Fail(-1, "不支持的注册方式");
                }
                account.channel = call.get("channelID", "");
            }
            return authInfo(account, state.issueTokens(account));
        });

        // Login (grantType phone / userName) and token refresh (grantType refreshToken): AuthInfo.
        server.main("/user/token_v2", call -> {
            String grantType = call.get("grantType", "");
            State.Account account;
            if ("refreshToken".equals(grantType)) {
                account = state.refresh(call.get("refreshToken"));
                if (account == null) {
                    throw new StubServer.Fail(-12, "登录已过期，请重新登录");
                }
            } else if ("phone".equals(grantType) || "userName".equals(grantType)) {
                String name = call.get(grantType, "");
                synchronized (state) {
                    account = state.byName(name);
                    if (account != null && "phone".equals(grantType) && !name.equals(account.phone)) {
                        account = null;
                    }
                }
                if (account == null) {
                    throw new StubServer.Fail(-100, "账号不存在");
                }
                if (!account.passwordMd5.equals(call.get("password"))) {
                    throw new StubServer.Fail(-101, "密码错误");
                }
            } else {
                throw new StubServer.Fail(-1, "不支持的登录方式");
            }
            return authInfo(account, state.issueTokens(account));
        });

        server.main("/user/logout", call -> {
            call.user();
            state.logout(call.get("accessToken"));
            return new JsonObject();
        });

        // Sends a code (kept in state.codes; the answer never holds it).
        server.main("/user/verification_code", call -> {
            String phone = phone(call);
            String usage = call.get("usage", "");
            synchronized (state) {
                State.Account owner = state.byName(phone);
                boolean phoneOwner = owner != null && phone.equals(owner.phone);
                switch (usage) {
                    case "register":
                        if (phoneOwner) {
                            throw new StubServer.Fail(-200, "该手机号已注册");
                        }
                        break;
                    case "resetPassword":
                        if (!phoneOwner) {
                            throw new StubServer.Fail(-1, "该手机号未注册");
                        }
                        break;
                    case "bindingPhone":
                        call.user();
                        if (phoneOwner) {
                            throw new StubServer.Fail(-1, "该手机号已被绑定");
                        }
                        break;
                    case "resetPayPassword":
                    case "phoneVerify":
                    case "childUserTrade":
                        if (!phone.equals(call.user().phone)) {
                            throw new StubServer.Fail(-1, "手机号与绑定手机不一致");
                        }
                        break;
                    default:
                        throw new StubServer.Fail(-1, "不支持的验证码类型");
                }
                state.sendCode(phone, usage);
            }
            Map<String, String> sent = new LinkedHashMap<>();
            sent.put("phone", phone);
            sent.put("usage", usage);
            state.record(call.path, sent);
            return new JsonObject();
        });

        // {ok}: whether the code is the phone's live code for the usage (the code stays usable).
        server.main("/user/validate_verification_code", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("ok", state.checkCode(call.get("phone", ""), call.get("usage", ""), call.get("verificationCode")));
            return out;
        });

        server.main("/user/reset_password", call -> {
            boolean pay = "passwordPay".equals(call.get("passwordType"));
            if (!pay && !"passwordLogin".equals(call.get("passwordType"))) {
                throw new StubServer.Fail(-1, "不支持的密码类型");
            }
            String newPassword = call.get("newPassword", "");
            // a blank new payment password (sent as the MD5 of "") clears it
            boolean clear = pay && (newPassword.isEmpty() || EMPTY_MD5.equalsIgnoreCase(newPassword));
            if (newPassword.isEmpty() && !clear) {
                throw new StubServer.Fail(-1, "新密码不能为空");
            }
            synchronized (state) {
                State.Account account;
                if ("phone".equals(call.get("resetType"))) {
                    String phone = phone(call);
                    if (!state.checkCode(phone, pay ? "resetPayPassword" : "resetPassword", call.get("verificationCode"))) {
                        throw new StubServer.Fail(-1, "验证码错误或已过期");
                    }
                    account = pay ? call.user() : state.byName(phone);
                    if (account == null || !phone.equals(account.phone)) {
                        throw new StubServer.Fail(-1, "手机号与账号不符");
                    }
                    state.spendCode(phone);
                } else if ("password".equals(call.get("resetType"))) {
                    account = call.user();
                    String current = pay ? account.payPasswordMd5 : account.passwordMd5;
                    if (current.isEmpty() || !current.equals(call.get("currentPassword"))) {
                        throw new StubServer.Fail(-1, "原密码错误");
                    }
                } else {
                    throw new StubServer.Fail(-1, "不支持的重置方式");
                }
                if (pay) {
                    account.payPasswordMd5 = clear ? "" : newPassword;
                } else {
                    account.passwordMd5 = newPassword;
                }
            }
            return new JsonObject();
        });

        server.main("/user/set_pay_password", call -> {
            State.Account account = call.user();
            String password = call.get("password", "");
            synchronized (state) {
                if (account.phone.isEmpty()) {
                    throw new StubServer.Fail(-1, "请先绑定手机");
                }
                if (!account.payPasswordMd5.isEmpty()) {
                    throw new StubServer.Fail(-1, "已设置支付密码");
                }
                if (password.isEmpty()) {
                    throw new StubServer.Fail(-1, "支付密码不能为空");
                }
                account.payPasswordMd5 = password;
            }
            return new JsonObject();
        });

        server.main("/user/validate_pay_password", call -> {
            State.Account account = call.user();
            JsonObject out = new JsonObject();
            out.addProperty("ok", !account.payPasswordMd5.isEmpty() && account.payPasswordMd5.equals(call.get("password")));
            return out;
        });

        // Binds a phone; changing it also needs the old phone's code (opVerifyCode, usage phoneVerify).
        server.main("/user/phone", call -> {
            State.Account account = call.user();
            String phone = phone(call);
            synchronized (state) {
                State.Account owner = state.byName(phone);
                if (owner != null && phone.equals(owner.phone)) {
                    throw new StubServer.Fail(-1, "该手机号已被绑定");
                }
                if (!state.checkCode(phone, "bindingPhone", call.get("verificationCode"))) {
                    throw new StubServer.Fail(-1, "验证码错误或已过期");
                }
                String old = account.phone;
                if (!old.isEmpty()) {
                    if (!state.checkCode(old, "phoneVerify", call.get("opVerifyCode"))) {
                        throw new StubServer.Fail(-1, "原手机验证已失效，请重新验证");
                    }
                    state.spendCode(old);
                }
                state.spendCode(phone);
                account.phone = phone;
            }
            return new JsonObject();
        });

        server.main("/user/unbinding_phone", call -> {
            State.Account account = call.user();
            synchronized (state) {
                if (account.phone.isEmpty() || !account.phone.equals(call.get("phone"))) {
                    throw new StubServer.Fail(-1, "手机号与绑定手机不一致");
                }
                if (!state.checkCode(account.phone, "phoneVerify", call.get("opVerifyCode"))) {
                    throw new StubServer.Fail(-1, "验证码错误或已过期");
                }
                state.spendCode(account.phone);
                account.phone = "";
            }
            return new JsonObject();
        });

        server.main("/user/balance", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("balance", call.user().balance);
            return out;
        });

        // UserExtraInfo.
        server.main("/user/profile", call -> {
            State.Account account = call.user();
            JsonObject out = new JsonObject();
            synchronized (state) {
                out.addProperty("userID", account.userId);
                out.addProperty("userName", account.username);
                out.addProperty("nickName", account.nickname);
                out.addProperty("avatarURL", account.avatarUrl);
                out.addProperty("birthday", account.birthday);
                out.addProperty("province", account.province);
                out.addProperty("city", account.city);
                out.addProperty("phone", account.phone);
                out.addProperty("balance", account.balance);
                out.addProperty("certificationStatus", account.certificationStatus);
                // unused coupons, and when the newest coupon came (seconds; "0" for none): the
                // Mine tab shows its coupon point until it has seen that time
                int unused = 0;
                long latest = 0;
                for (CouponState.Coupon c : state.coupons.of(account.userId)) {
                    unused += "UNUSED".equals(c.status()) ? 1 : 0;
                    latest = Math.max(latest, c.ctime / 1000);
                }
                out.addProperty("totalCoupon", unused);
                out.addProperty("latestTime", String.valueOf(latest));
                StringBuilder games = new StringBuilder();
                for (int id : account.downloadedGames) {
                    games.append(games.length() == 0 ? "" : ",").append(id);
                }
                out.addProperty("totalGame", games.toString());
            }
            return out;
        });

        server.main("/user/update_profile", call -> {
            State.Account account = call.user();
            String type = call.get("type", "");
            synchronized (state) {
                switch (type) {
                    case "avatar":
                        account.avatarUrl = required(call, "avatar", "头像地址不能为空");
                        break;
                    case "nickName": {
                        String nick = required(call, "nickName", "昵称不能为空").trim();
                        if (nick.isEmpty() || nick.codePointCount(0, nick.length()) > 16) {
                            throw new StubServer.Fail(-1, "昵称需为1-16个字");
                        }
                        account.nickname = nick;
                        break;
                    }
                    case "birthday": {
                        String birthday = required(call, "birthday", "生日不能为空");
                        // the app sends the date as the user reads it, e.g. "1990年03月05日"
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        format.setLenient(false);
                        try {
                            if (format.parse(birthday).after(new Date())) {
                                throw new StubServer.Fail(-1, "生日不能晚于今天");
                            }
                        } catch (ParseException e) {
                            throw new StubServer.Fail(-1, "生日格式错误");
                        }
                        account.birthday = birthday;
                        break;
                    }
                    case "area":
                        account.province = required(call, "province", "请选择省份");
                        account.city = call.get("city", "");
                        break;
                    default:
                        throw new StubServer.Fail(-1, "不支持的资料类型");
                }
            }
            return new JsonObject();
        });

        // Real-name verification (SDK API; the test path keeps its service name after the port).
        StubServer.Handler verify = call -> {
            State.Account account = call.user();
            String realName = call.get("realName", "").trim();
            String idCard = call.get("idcard", "").trim().toUpperCase();
            if (!realName.matches("^[\\u4e00-\\u9fa5·]{2,15}$")) {
                throw new StubServer.Fail(-1, "请输入正确的姓名");
            }
            if (!validIdCard(idCard)) {
                throw new StubServer.Fail(-1, "请输入正确的身份证号");
            }
            synchronized (state) {
                if (account.certificationStatus == 1) {
                    throw new StubServer.Fail(-1, "已完成实名认证");
                }
                account.realName = realName;
                account.idCard = idCard;
                account.certificationStatus = 1;
            }
            return new JsonObject();
        };
        server.sdk("/sdk/rest/certification/verify.view", verify);
        server.sdk("/sdk.server/rest/certification/verify.view", verify);

        // The user's booked games: {bookingGameList: [BookingGameInfo]}.
        server.main("/user/reservation_game", call -> {
            State.Account account = call.user();
            Integer[] booked;
            synchronized (state) {
                booked = account.bookedGames.toArray(new Integer[0]);
            }
            JsonArray list = new JsonArray();
            for (int gameId : booked) {
                JsonObject booking = data.bookingOf(gameId);
                if (booking != null) {
                    list.add(data.booking(booking, account));
                } else if (data.rawGame(gameId) != null) {
                    JsonObject plain = new JsonObject();
                    JsonObject game = data.game(gameId, account);
                    plain.add("gameInfo", game);
                    plain.addProperty("bookingTime", game.get("onlineTime").getAsString());
                    plain.addProperty("userBookingStatus", 1);
                    list.add(plain);
                }
            }
            JsonObject out = new JsonObject();
            out.add("bookingGameList", list);
            return out;
        });

        // Qiniu stand-in: an upload token of this server ({token, host}) and the form upload at the
        // upload host's root; uploaded files are kept in state.uploads by key.
        server.main("/qiniu/token", call -> {
            call.user();
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", QINIU_BUCKET);
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject out = new JsonObject();
            out.addProperty("token", QINIU_ACCESS_KEY + ":" + base64(sign(encoded)) + ":" + encoded);
            out.addProperty("host", data.base);
            return out;
        });
        server.raw("/", call -> qiniuUpload(state, call));
    }

    /** AuthInfo of an account with its new tokens {access, refresh}. */
    static JsonObject authInfo(State.Account account, String[] tokens) {
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", tokens[0]);
        out.addProperty("refreshToken", tokens[1]);
        out.addProperty("expiresIn", State.ACCESS_TOKEN_SECONDS);
        out.addProperty("userID", account.userId);
        out.addProperty("userName", account.username);
        out.addProperty("TTAccount", false);
        out.addProperty("phone", account.phone);
        out.addProperty("channel", account.channel);
        out.addProperty("nickName", account.nickname);
        out.addProperty("avatarURL", account.avatarUrl);
        out.addProperty("birthday", account.birthday);
        out.addProperty("province", account.province);
        out.addProperty("city", account.city);
        out.addProperty("certificationStatus", account.certificationStatus);
        out.addProperty("hasPayPassword", !account.payPasswordMd5.isEmpty());
        out.addProperty("firstSharedToday", false);
        return out;
    }

    private static String phone(StubServer.Call call) throws StubServer.Fail {
        String phone = call.get("phone", "").trim();
        if (!PHONE.matcher(phone).matches()) {
            throw new StubServer.Fail(-1, "请输入正确的手机号");
        }
        return phone;
    }

    private static String required(StubServer.Call call, String key, String message) throws StubServer.Fail {
        String value = call.get(key, "");
        if (value.trim().isEmpty()) {
            throw new StubServer.Fail(-1, message);
        }
        return value;
    }

    /** An 18-digit resident id: a real date of birth and the ISO 7064 check digit. */
    static boolean validIdCard(String id) {
        if (!id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            if (format.parse(id.substring(6, 14)).after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static byte[] sign(String encodedPolicy) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(QINIU_SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu form upload: multipart fields token, key (optional), file; answers {hash, key}. */
    private static StubServer.Reply qiniuUpload(State state, StubServer.Call call) throws GeneralSecurityException {
        String type = call.header("Content-Type");
        if (!"POST".equals(call.method) || type == null || !type.contains("boundary=")) {
            return qiniuError(400, "invalid multipart format");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        Map<String, byte[]> fields = multipart(call.body, boundary);
        String token = fields.containsKey("token") ? new String(fields.get("token"), StandardCharsets.UTF_8) : "";
        String[] parts = token.split(":");
        if (parts.length != 3 || !parts[0].equals(QINIU_ACCESS_KEY) || !parts[1].equals(base64(sign(parts[2])))) {
            return qiniuError(401, "bad token");
        }
        JsonObject policy = new com.google.gson.JsonParser().parse(
                new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return qiniuError(401, "expired token");
        }
        byte[] file = fields.get("file");
        if (file == null || file.length == 0) {
            return qiniuError(400, "file is empty");
        }
        // The returned hash is the MD5 of the file, unlike Qiniu, whose hash is its own
        // SHA-1-based etag.
        String hash = AppData.md5(file);
        String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : hash;
        synchronized (state) {
            // An existing key is simply overwritten here. Qiniu, given a policy whose scope names
            // only the bucket, refuses to replace a file that already exists.
            state.uploads.put(key, file);
        }
        JsonObject out = new JsonObject();
        out.addProperty("hash", hash);
        out.addProperty("key", key);
        // X-Reqid here is the first 16 characters of the hash, not a per-request id as Qiniu
        // sends.
        return new StubServer.Reply(200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8))
                .header("X-Reqid", hash.substring(0, 16));
    }

    private static StubServer.Reply qiniuError(int status, String error) {
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        return new StubServer.Reply(status, "application/json", out.toString().getBytes(StandardCharsets.UTF_8))
                .header("X-Reqid", "stand-in");
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> out = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            int name = head.indexOf("name=\"");
            if (name < 0) {
                continue;
            }
            String field = head.substring(name + 6, head.indexOf('"', name + 6));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            out.put(field, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }
}
