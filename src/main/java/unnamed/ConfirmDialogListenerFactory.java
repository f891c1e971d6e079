package unnamed;

import android.content.DialogInterface;

/**
 * Server addresses of the app, and the listener of the sign-out confirmation.
 * <p>
 * Every request takes its base URL from here: the main API (getBaseUrl/getApiBaseUrl), the SDK
 * API (getSdkBaseUrl, whose test host is bare because the test paths start with a port) and the
 * web pages. A debug service (ConfigService.isDebugService) uses the test hosts.
 * <p>
 * One setting points the whole app at another server, e.g. a stand-in on this machine: the system
 * property {@value #SERVER_PROPERTY} or {@link #setServerOverride(String)}, a base URL such as
 * "http://127.0.0.1:8080". With it set, all base URLs are that server, and {@link #resolveUrl}
 * (applied by the volley1 transport to every request) sends each absolute URL whose host is not
 * this machine to that server, with its path and query kept.
 */
public final class ConfirmDialogListenerFactory {
    public static final String SERVER_PROPERTY = "syb.server";

    private static final String API_BASE_URL = "https://api.gamestore.example";
    private static final String API_BASE_URL_TEST = "https://api-test.gamestore.example";
    private static final String SDK_BASE_URL = "https://sdk.example";
    private static final String SDK_BASE_URL_TEST = "https://test.sdk.example";
    private static final String WEB_BASE_URL = "https://tg.portal.example";
    private static final String WEB_BASE_URL_TEST = "https://tg.staging-portal.example";

    private static volatile String serverOverride;

    private ConfirmDialogListenerFactory() {
    }

    /**
     * Points every request at this server; null or "" falls back to the system property, then to
     * the app's own hosts.
     */
    public static void setServerOverride(String baseUrl) {
        serverOverride = baseUrl;
    }

    /**
     * The server every request goes to, without a trailing '/', or null for the app's own hosts.
     */
    public static String getServerOverride() {
        String server = serverOverride;
        if (StringUtil.isEmpty(server)) {
            server = System.getProperty(SERVER_PROPERTY);
        }
        if (StringUtil.isEmpty(server)) {
            return null;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    private static boolean isDebugService() {
        ConfigService configService = ManagerRegistry.findManager(ConfigService.class);
        return configService != null && configService.isDebugService();
    }

    private static String pick(String release, String test) {
        String server = getServerOverride();
        if (server != null) {
            return server;
        }
        return isDebugService() ? test : release;
    }

    public static String getBaseUrl() {
        return getApiBaseUrl();
    }

    public static String getApiBaseUrl() {
        return pick(API_BASE_URL, API_BASE_URL_TEST);
    }

    public static String getSdkBaseUrl() {
        return pick(SDK_BASE_URL, SDK_BASE_URL_TEST);
    }

    /** Path on the SDK base: the user's coupons (param status). */
    public static String getUserCouponListUrl() {
        return isDebugService() ? ":8005/portal/rest/api/coupon/list.shtml" : "/coupon/rest/api/coupon/list.shtml";
    }

    /** Path on the SDK base: grants the coupons of an activity (param actId). */
    public static String getCouponGrantUrl() {
        return isDebugService() ? ":8005/portal/rest/api/coupon/grant.shtml" : "/coupon/rest/api/coupon/grant.shtml";
    }

    /** Path on the SDK base: a coupon activity by identifier (param identifier). */
    public static String getCouponActInfoUrl() {
        return isDebugService() ? ":8005/portal/rest/api/activity/info.shtml" : "/coupon/rest/api/activity/info.shtml";
    }

    /** Path on the SDK base: the number of the user's coupons (param status). */
    public static String getUserCouponCountUrl() {
        return isDebugService() ? ":8005/portal/rest/api/coupon/count.shtml" : "/coupon/rest/api/coupon/count.shtml";
    }

    /** Path on the SDK base: pays a trade order. */
    public static String getTradePayUrl() {
        return isDebugService() ? ":8003/rpay/trade/restPay.shtm" : "/rpay/trade/restPay.shtm";
    }

    /** The path of the request logged by BodyExtractCallback, the trade payment. */
    public static String getRequestPath() {
        return getTradePayUrl();
    }

    public static String getShareUrl() {
        return pick(WEB_BASE_URL, WEB_BASE_URL_TEST) + "/channel/app/activity/invite.html";
    }

    public static String getAgreementUrl() {
        return pick(WEB_BASE_URL, WEB_BASE_URL_TEST) + "/tt/agreement/index.html";
    }

    /**
     * Confirming the sign-out dialog logs the user out.
     */
    public static DialogInterface.OnClickListener createSignOutListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ManagerRegistry.findManager(UserService.class).logout(null);
            }
        };
    }

    /**
     * The URL a request really goes to. Without the server setting it is url itself. With it, a
     * URL on another host becomes server + path and query ("https://sdk.example/a/b?x=1" gives
     * "http://127.0.0.1:8080/a/b?x=1"); URLs on this machine are kept, except that a port a test
     * path put right after the server (server + ":8007/portal/...") is dropped.
     */
    public static String resolveUrl(String url) {
        String server = getServerOverride();
        if (server == null || url == null) {
            return url;
        }
        if (url.startsWith(server)) {
            String rest = url.substring(server.length());
            if (rest.matches(":\\d+([/?].*)?")) {
                int end = 1;
                while (end < rest.length() && Character.isDigit(rest.charAt(end))) {
                    end++;
                }
                return server + rest.substring(end);
            }
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostStart = schemeEnd + 3;
        int hostEnd = hostStart;
        while (hostEnd < url.length() && url.charAt(hostEnd) != '/' && url.charAt(hostEnd) != '?') {
            hostEnd++;
        }
        String host = url.substring(hostStart, hostEnd);
        host = host.substring(host.lastIndexOf('@') + 1);
        if (host.startsWith("[")) {
            host = host.substring(1, host.indexOf(']') > 0 ? host.indexOf(']') : host.length());
        } else if (host.indexOf(':') >= 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        if (host.equals("localhost") || host.startsWith("127.") || host.equals("10.0.2.2")
                || host.equals("::1")) {
            return url;
        }
        return server + url.substring(hostEnd);
    }
}
