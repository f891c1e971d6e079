/*
 * Runs the app's UserService against a loopback HttpServer that each test starts. The server
 * records every request (method, path, raw query, content type, body and three chosen headers) and
 * answers with the body set for a matching path ending, or with OK. Tests call the real manager
 * methods and wait with Await on the recorded request, callback or event. They then decode the
 * form or JSON body to check what was sent. Setup hands the local server's URL to
 * ConfirmDialogListenerFactory.setServerOverride and clears the sign-in. Teardown puts back the
 * shared test server's URL and clears again, so no login state carries into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.model.InvitationInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The request layer: requests the app's managers build reach a server (here a small one in the test, which keeps
 * what it got and answers what the test sets) in the form the code gives them, and each envelope's answer reaches
 * the right callback or event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRAsstApplication.class)
public class RequestLayerTest {

    /** One request as the server got it. */
    static final class Got {
        String method;
        String path;
        String query;
        String contentType;
        String body;
        /**
         * Only sign, accessToken and gameID are copied, and only when the request has them, so an
         * absent header reads as null here.
         */
        Map<String, String> headers = new ConcurrentHashMap<>();
    }

    /** What the callback got. */
    static final class Result extends RequestCallback2 {
        Integer code;
        String msg;

        Result() {
            super(null);
        }

        @Override
        public void onResult(int code, String msg, Object... args) {
            // msg is stored before code because every test polls code != null and then reads msg.
            this.msg = msg;
            this.code = code;
        }
    }

    /**
     * The success envelope: result 0, empty message and an empty data object.
     */
    private static final String OK = "{\"result\":0,\"msg\":\"\",\"data\":{},\"serverTime\":\"1700000000\"}";

    private HttpServer http;
    /**
     * Copy-on-write because the server's handler thread appends while the test thread iterates in
     * last().
     */
    private final List<Got> got = new CopyOnWriteArrayList<>();
    /** Answers by the end of the path; the rest get OK. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    /**
     * Taken per test instance from the registry that the test application's start fills.
     */
    private final UserService users = ManagerRegistry.findManager(UserService.class);

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default;
        // the real port is read back from getAddress() below.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            Got g = new Got();
            g.method = exchange.getRequestMethod();
            g.path = exchange.getRequestURI().getPath();
            g.query = exchange.getRequestURI().getRawQuery();
            g.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            for (String name : new String[]{"sign", "accessToken", "gameID"}) {
                String value = exchange.getRequestHeaders().getFirst(name);
                if (value != null) {
                    g.headers.put(name, value);
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                // Reads until read() returns -1 (or 0), so the whole body is kept whatever its
                // length.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            g.body = new String(body.toByteArray(), StandardCharsets.UTF_8);
            got.add(g);
            String answer = OK;
            // Every entry is tried and the last match wins. Map order is undefined, so two keys
            // ending the same path would make the answer unpredictable. Keys match by suffix, as
            // "certification/verify.view" does without a leading slash.
            for (Map.Entry<String, String> e : answers.entrySet()) {
                if (g.path.endsWith(e.getKey())) {
                    answer = e.getValue();
                }
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        ConfirmDialogListenerFactory.setServerOverride("http://127.0.0.1:" + http.getAddress().getPort());
        // Each test starts as a guest, so no token from an earlier test is sent.
        users.clearLoginState();
    }

    @After
    public void stopServer() {
        users.clearLoginState();
        // Points requests back at the shared stub server so later test classes reach it again.
        ConfirmDialogListenerFactory.setServerOverride(TestRAsstApplication.server().baseUrl());
        // stop(0) closes at once without waiting for exchanges in progress.
        http.stop(0);
    }

    /**
     * Polls until a request with this path ending is recorded, then returns the newest one.
     */
    private Got await(String pathEnd) {
        Await.until(() -> last(pathEnd) != null);
        return last(pathEnd);
    }

    /**
     * Keeps overwriting found, so the latest matching request wins; gives null when none has
     * arrived yet.
     */
    private Got last(String pathEnd) {
        Got found = null;
        for (Got g : got) {
            if (g.path.endsWith(pathEnd)) {
                found = g;
            }
        }
        return found;
    }

    /**
     * Splits on '&' and on each pair's first '='. URLDecoder also turns '+' into a space. Every
     * pair must contain '=', or substring(0, -1) throws.
     */
    private static Map<String, String> form(String text) throws Exception {
        Map<String, String> out = new ConcurrentHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    /**
     * Lower-case hex, two digits per byte, so an MD5 gives 32 characters.
     */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * A sign-in answer whose token lasts 7200 seconds, i.e. two hours.
     */
    private static String authInfo(String accessToken, String refreshToken) {
        return "{\"result\":0,\"msg\":\"\",\"serverTime\":\"1700000000\",\"data\":{\"accessToken\":\"" + accessToken
                + "\",\"refreshToken\":\"" + refreshToken + "\",\"expiresIn\":7200,\"userID\":\"42\",\"userName\":\"tester\","
                + "\"TTAccount\":false,\"phone\":\"13800000042\",\"channel\":\"tt\"}}";
    }

    /** Signs in through the app's login; checks what the login sends. */
    private void signIn() throws Exception {
        // Set before login so the token request is answered with at-1 / rt-1.
        answers.put("/user/token_v2", authInfo("at-1", "rt-1"));
        Result login = new Result();
        users.login("tester", "secret1", login);
        Await.until(() -> login.code != null);
        assertEquals(Integer.valueOf(0), login.code);
        Map<String, String> sent = form(await("/user/token_v2").body);
        assertEquals("userName", sent.get("grantType"));
        // The login sends the password as the MD5 hex of the plain text, not the text itself.
        assertEquals(md5("secret1"), sent.get("password"));
        assertEquals("at-1", users.getAuthInfo().getAccessToken());
    }

    @Test
    public void formPostIsUtf8EncodedWithTheCommonParametersAndEnvelopesReachTheirCallbacks() throws Exception {
        Result feedback = new Result();
        // The '&' must reach the server percent-encoded, or form() would split the content in two.
        // The first two characters must appear as their UTF-8 bytes E5 8D A1 E9 A1 BF.
        users.postFeedback("卡顿 & 闪退", feedback);
        Got post = await("/app/feedback");
        assertEquals("POST", post.method);
        assertTrue(post.contentType.startsWith("application/x-www-form-urlencoded"));
        assertTrue(post.body.contains("%E5%8D%A1%E9%A1%BF"));
        Map<String, String> sent = form(post.body);
        assertEquals("卡顿 & 闪退", sent.get("content"));
        assertEquals("android", sent.get("platform"));
        assertEquals("android_app", sent.get("fromApp"));
        assertTrue(sent.containsKey("deviceID") && sent.containsKey("osVer") && sent.containsKey("appVer"));
        // Signed out in setup, so no accessToken is added to the common parameters.
        assertFalse(sent.containsKey("accessToken"));
        Await.until(() -> feedback.code != null);
        assertEquals(Integer.valueOf(0), feedback.code);

        // a failure answer: its code and message go to the callback
        answers.put("/app/feedback", "{\"result\":-3,\"msg\":\"服务维护中\",\"data\":null,\"serverTime\":\"1700000000\"}");
        Result refused = new Result();
        users.postFeedback("再试", refused);
        Await.until(() -> refused.code != null);
        assertEquals(Integer.valueOf(-3), refused.code);
        assertEquals("服务维护中", refused.msg);

        // a request without a callback: its request code comes back as an event, parsed to the request's type
        Object[] event = new Object[1];
        // Success and failure both land in event[0], so the casts below also check which of the
        // two arrived.
        IRequestResultEvent listener = new IRequestResultEvent() {
            @Override
            public void onRequestSuccess(ResponseEnvelope envelope) {
                event[0] = envelope;
            }

            @Override
            public void onRequestFailure(FailureEnvelope envelope) {
                event[0] = envelope;
            }

            @Override
            public void onRequestCompleted(CompletionEnvelope envelope) {
            }
        };
        // Registered under this test as source and dropped in finally, so the handler never
        // outlives the test.
        EventCenter.addHandlerWithSource(this, listener);
        try {
            answers.put("/invitation/my", "{\"result\":0,\"msg\":\"\",\"data\":{\"invitees\":[]},\"serverTime\":\"1700000000\"}");
            users.requestShareInfo();
            Await.until(() -> event[0] != null);
            ResponseEnvelope success = (ResponseEnvelope) event[0];
            // 33 is the request code the share-info request carries.
            assertEquals(33, success.request.getRequestCode());
            assertTrue(((InvitationInfo) success.data).getInvitees().isEmpty());
            assertEquals("GET", await("/invitation/my").method);

            event[0] = null;
            answers.put("/invitation/my", "{\"result\":-5,\"msg\":\"活动已结束\",\"data\":null,\"serverTime\":\"1700000000\"}");
            users.requestShareInfo();
            Await.until(() -> event[0] != null);
            FailureEnvelope failure = (FailureEnvelope) event[0];
            assertEquals(-5, failure.code);
            // A failure event carries the server's message in token.
            assertEquals("活动已结束", failure.token);
        } finally {
            EventCenter.removeSource(this);
        }
    }

    @Test
    public void sdkJsonPostIsSignedAndItsFailureReachesTheCallback() throws Exception {
        signIn();
        // This endpoint answers in a head/body shape whose result is the string "-1", not a
        // number.
        answers.put("certification/verify.view", "{\"head\":{\"result\":\"-1\",\"message\":\"身份证号码有误\",\"serverTime\":1700000000},\"body\":null}");
        Result verify = new Result();
        users.authentication("张三", "11010119900101123X", verify);
        Got post = await("certification/verify.view");
        assertEquals("POST", post.method);
        assertEquals("application/json; charset=UTF-8", post.contentType);
        JSONObject json = new JSONObject(post.body);
        assertEquals("张三", json.getString("realName"));
        assertEquals("11010119900101123X", json.getString("idcard"));
        assertEquals("at-1", json.getString("accessToken"));
        assertTrue(json.has("devId"));
        // The sign header is the MD5 of the exact body text followed by that suffix, so any change
        // to the JSON's bytes changes it.
        assertEquals(md5(post.body + "YOUR_SIGN_SECRET"), post.headers.get("sign"));
        assertEquals("at-1", post.headers.get("accessToken"));
        Await.until(() -> verify.code != null);
        assertEquals(Integer.valueOf(-1), verify.code);
        assertEquals("身份证号码有误", verify.msg);
    }

    @Test
    public void expiredTokenIsRefreshedForAUserAndSendsAGuestToSignIn() throws Exception {
        // An array so the anonymous handler can set it.
        boolean[] kickedOut = {false};
        EventCenter.addHandlerWithSource(this, new IAuthEvent() {
            @Override
            public void onUserLoginStateChange(boolean isLogin, boolean fromLoginPage) {
            }

            @Override
            public void onUserKickout() {
                kickedOut[0] = true;
            }
        });
        try {
            // Every feedback post is answered with result -11 until the entry is replaced.
            answers.put("/app/feedback", "{\"result\":-11,\"msg\":\"\",\"data\":null,\"serverTime\":\"1700000000\"}");
            Result guest = new Result();
            users.postFeedback("游客反馈", guest);
            Await.until(() -> guest.code != null);
            assertEquals(Integer.valueOf(-11), guest.code);
            // For a guest, -11 gives this fixed sign-in prompt in place of the server's empty
            // message, and raises the kick-out event.
            assertEquals("请登录后再操作", guest.msg);
            assertTrue(kickedOut[0]);

            kickedOut[0] = false;
            signIn();
            // The next token answer, which the refresh triggered by -11 will receive.
            answers.put("/user/token_v2", authInfo("at-2", "rt-2"));
            Result user = new Result();
            users.postFeedback("用户反馈", user);
            Await.until(() -> user.code != null);
            assertEquals(Integer.valueOf(-11), user.code);
            // A signed-in user gets the server's own empty message, and no kick-out follows.
            assertEquals("", user.msg);
            Await.until(() -> "at-2".equals(users.getAuthInfo().getAccessToken()));
            Map<String, String> refresh = form(last("/user/token_v2").body);
            assertEquals("refreshToken", refresh.get("grantType"));
            // The refresh sends the refresh token from the earlier sign-in, rt-1, not the new one.
            assertEquals("rt-1", refresh.get("refreshToken"));
            assertFalse(kickedOut[0]);
            assertFalse(users.inRefreshingAccessToken());
        } finally {
            EventCenter.removeSource(this);
        }
    }
}
