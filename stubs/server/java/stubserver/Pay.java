package stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Helpers of the stand-in's pay endpoints. No third-party payment completes here: a WeChat or
 * Alipay payment gets an order text for the client SDK (whose stand-ins answer "not paid"), and
 * only the wallet (balance) pays at once.
 */
final class Pay {

    private Pay() {
    }

    /** An SDK answer with a result code other than 0 that still carries a body (e.g. 200 + a client order). */
    static final class Coded {
        final int code;
        final String message;
        final Object body;

        Coded(int code, String message, Object body) {
            this.code = code;
            this.message = message;
            this.body = body;
        }
    }

    /**
     * A raw route answering the SDK envelope {head{result, message, serverTime}, body}; the
     * handler returns the body, a {@link Coded} answer, or throws Fail.
     */
    static StubServer.Handler sdk(StubServer.Handler handler) {
        return call -> {
            JsonObject head = new JsonObject();
            JsonObject out = new JsonObject();
            try {
                Object value = handler.handle(call);
                if (value instanceof Coded) {
                    Coded coded = (Coded) value;
                    head.addProperty("result", String.valueOf(coded.code));
                    head.addProperty("message", coded.message);
                    out.add("body", StubServer.toJson(coded.body));
                } else {
                    head.addProperty("result", "0");
                    head.addProperty("message", "");
                    out.add("body", StubServer.toJson(value));
                }
            } catch (StubServer.Fail fail) {
                head.addProperty("result", String.valueOf(fail.code));
                head.addProperty("message", fail.getMessage());
                out.add("body", JsonNull.INSTANCE);
            }
            head.addProperty("serverTime", System.currentTimeMillis() / 1000);
            out.add("head", head);
            return new StubServer.Reply(200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        };
    }

    /** Yuan text ("12", "12.5") to fen; -1 when it is not an amount. */
    static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * The order text handed to the client pay SDK (Alipay or IPayNow) for what is left to pay:
     * "key=value" pairs, values URL-encoded.
     */
    static String clientOrder(String channel, String orderNo, long fen, String subject) {
        StringBuilder sb = new StringBuilder();
        sb.append("pay_channel=").append(enc(channel.trim()));
        sb.append("&out_trade_no=").append(enc(orderNo));
        sb.append("&total_amount=").append(enc(yuan(fen)));
        sb.append("&subject=").append(enc(subject == null ? "" : subject));
        sb.append("&timestamp=").append(System.currentTimeMillis() / 1000);
        return sb.toString();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    /** "ALIPAY", "WECHAT" (the trade screen sends "WECHAT "), "RCOIN" or "" for anything else. */
    static String channel(String payChannel) {
        String c = payChannel == null ? "" : payChannel.trim().toUpperCase();
        return c.equals("ALIPAY") || c.equals("WECHAT") || c.equals("RCOIN") ? c : "";
    }
}
