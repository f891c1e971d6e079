/*
 * Routes a link string to a screen through NavigationUtil and reports whether it was handled. The
 * string is URL-decoded first. Then http or www links open in a web view, tzsyurl: links open
 * their remainder in a web view, tzsybm links go to the shared deep link handler, and other tzsy
 * links are matched against the navigation table. Unmatched tzsy links show a toast and return
 * false; other links that are not web links return false without a toast.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UriRouter {
    private static final String TAG = UriRouter.class.getSimpleName();

    /**
     * 匹配规则
     */
    private static final UriMatcher uriMatcher;

    static {
        // /内容URI/id
        // 常量UriMatcher.NO_MATCH表示不匹配
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Codes 1, 4 and 8 need a numeric last segment that parseId reads back; login with and
        // without an id are separate entries.
        uriMatcher.addURI("navigation", "game_detail/#", 1);
        uriMatcher.addURI("navigation", "coupon_list", 2);
        uriMatcher.addURI("navigation", "register", 3);
        uriMatcher.addURI("navigation", "login/#", 4);
        uriMatcher.addURI("navigation", "login", 5);
        uriMatcher.addURI("navigation", "search_game", 6);
        uriMatcher.addURI("navigation", "new_game_list", 7);
        uriMatcher.addURI("navigation", "new_game_detail/#", 8);
        uriMatcher.addURI("navigation", "focus_msg_list", 9);

    }

    public static boolean handleUri(@NonNull Context context, String uriString, NavigationUtil navigator) {
        // Delegates with flags 0, which reach only the tzsybm handler.
        return handleUri(context, uriString, navigator, 0);
    }

    public static boolean handleUri(@NonNull Context context, String url, NavigationUtil navigationUtil, int flags) {
        if (StringUtil.isEmpty(url)) return false;

        try {
            // Decoding comes before the scheme checks, so an encoded link such as
            // tzsyurl%3Ahttp... becomes tzsyurl:http... and is recognised; if decoding throws, url
            // is left unchanged.
            url = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (!url.startsWith("tzsy")) {
            if (url.toLowerCase().startsWith("http") ||
                    url.toLowerCase().startsWith("www")) {
                navigationUtil.toWebViewNoCheckInternalLink(context, url);
                return true;
            }
            return false;
        }

        // tzsyurl: and tzsybm both start with tzsy, so they must be tested before the table
        // lookup.
        if (url.startsWith("tzsyurl:")) {
            // replace removes every occurrence of tzsyurl: in the string, not only the leading
            // one.
            url = url.replace("tzsyurl:", "");
            // This branch uses the NavigationUtil singleton rather than the navigator passed in.
            NavigationUtil.getInstance().toWebView(context, url, true);
            return true;
        } else if (url.startsWith("tzsybm")) {
            SchemeHandlerHolder.handler.handleUri(context, Uri.parse(url), navigationUtil, flags);
            return true;
        } else {
            boolean result = true;
            //路径正常解析
            Uri uri = Uri.parse(url.trim());

            switch (uriMatcher.match(uri)) {
                case 1:
                    //parseId是转成long型，
                    int gameId = (int) ContentUris.parseId(uri);
                    navigationUtil.toGameDetailInfo(context, gameId, null, "内链");
                    break;
                case 2://优惠券
                    navigationUtil.toCouponList(context);
                    break;
                case 3://注册
                    navigationUtil.toRegister(context);
                    break;
                case 4://登录注册
                    // Only id 1 sets the register flag: login/1 gives true and login/0 gives
                    // false.
                    boolean isRegister = (int) ContentUris.parseId(uri) == 1 ? true : false;
                    navigationUtil.toLogin(context, isRegister);
                    break;
                case 5://登录注册
                    // A bare login link opens with the flag set to true.
                    navigationUtil.toLogin(context, true);
                    break;
                case 6://游戏搜索
                    navigationUtil.toGameSearch(context);
                    break;
                case 7://新品预约
                    navigationUtil.toNewGameList(context);
                    break;
                case 8:
                    navigationUtil.toNewGameDetail(context, (int) ContentUris.parseId(uri), false);
                    break;
                case 9: //资讯列表
                    navigationUtil.toFocusMsgList(context);
                    break;
                default:
                    //如果URI不符合条件，则直接返回
                    result = false;
            }

            // result is false only in the default case, so the toast appears just for unmatched
            // tzsy links.
            if (!result) {
                UiUtils.showToastText(ResourceUtil.getString(R.string.home_link), Toast.LENGTH_LONG);
            }
            return result;
        }
    }
}
