package unnamed;

import android.content.Context;
import android.net.Uri;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds state across calls: the only shared data is linkSources, so a handler reused through
 * DeepLinkHandlerHolder keeps the labels recorded by earlier links.
 */
public final class DeepLinkHandler {
    /**
     * Maps a link's string form without its query part to a page label set by recordSource;
     * handleUri reads it after navigation to name the statistics event, so a key never recorded
     * yields null there.
     */
    private Map<String, String> linkSources = new HashMap<>();
    /**
     * Name the path segments that appear in the literal paths matched by handleUri, handleTrade
     * and handleHome.
     */
    public final String pathAct = "act";
    public final String pathBindPhone = "bind_phone";
    public final String pathCategory = "category";
    public final String pathChangeBindPhone = "change_bind_phone";
    public final String pathChangePassword = "change_password";
    public final String pathCoupon = "coupon";
    public final String pathCredits = "credits";
    public final String pathCreditsCenter = "credits_center";
    public final String pathDetail = "detail";
    public final String pathDiscountLimitTime = "discount_limit_time";
    public final String pathGame = "game";
    public final String pathGameHistory = "game_history";
    public final String pathHome = "home";
    public final String pathInviteFriends = "invite_friends";
    public final String pathList = "list";
    public final String pathLogin = "login";
    public final String pathMessage = "message";
    public final String pathMine = "mine";
    public final String pathMyBought = "my_bought";
    public final String pathMySold = "my_sold";
    public final String pathNav = "nav";
    public final String pathOpenService = "open_service";
    public final String pathOrderDetail = "order_detail";
    public final String pathPkgGetRedeemCode = "pkg_get_redeem_code";
    public final String pathPrize = "prize";
    public final String pathRecommend = "recommend";
    public final String pathRegister = "register";
    public final String pathSearch = "search";
    public final String pathSellMyPlayed = "sell_my_played";
    public final String pathShareRedPacket = "share_red_packet";
    public final String pathSingleInventory = "single_inventory";
    public final String pathSpecialTopic = "special_topic";
    public final String pathSubscribe = "subscribe";
    public final String pathTopUpPkg = "top_up_pkg";
    public final String pathTrade = "trade";
    public final String pathUpShelves = "up_shelves";
    public final String pathUser = "user";
    public final String pathUserProfile = "user_profile";
    public final String pathWallet = "wallet";
    /**
     * Simple class name, used as the log tag for the debug line that prints each incoming nav
     * link.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Package-private entry point used by DeepLinkHandlerHolder to build its shared instance; the
     * byte argument is ignored and construction goes on to the private no-argument constructor.
     */
    DeepLinkHandler(byte b) {
        this();
    }

    private DeepLinkHandler() {
    }

    /**
     * Returns true when a route was navigated to or when navigation threw and an error toast was
     * shown, and false otherwise, including for any scheme other than tzsybm. Only one section
     * runs per call, so the local action and matched values are never shared between sections.
     */
    public final boolean handleUri(Context context, Uri uri, NavigationUtil navigationUtil, int linkFrom) {
        // -1 stays when a section's path switch finds no case, which sends the following action
        // switch to its default branch.
        int action = -1;
        // Starts as true, so a section branch that navigates needs no assignment of its own; every
        // failing path sets it to false explicitly.
        boolean matched = true;
        boolean handled = false;
        // Any other scheme skips everything, including the toast and statistics below, and the
        // method returns false.
        if ("tzsybm".equals(uri.getScheme())) {
            // With the right scheme but another host, handled stays false and the nothing_navigate
            // toast below is shown.
            if ("nav".equals(uri.getHost())) {
                try {
                    Logger.debug(this.tag, String.format("uri(%s)", new Object[]{uri.toString()}));
                    List<String> paths = uri.getPathSegments();
                    if (paths != null && !paths.isEmpty()) {
                        // Only the first segment picks the section; the rest of the path is
                        // compared as one string further down.
                        String nav = paths.get(0);
                        if (nav != null) {
                            navigation:
                            switch (nav) {
                                case "game":
                                    // Strips the section prefix so the remainder can be matched as
                                    // a whole: /game/list/rank becomes list/rank and selects
                                    // action 8, while a bare /game stays unchanged, matches
                                    // nothing and ends as not matched.
                                    switch (uri.getPath().replace("/game/", "")) {
                                        case "detail":
                                            action = 0;
                                            break;
                                        case "list/rank":
                                            action = 8;
                                            break;
                                        case "list/subscribe":
                                            action = 3;
                                            break;
                                        case "detail/special_topic":
                                            action = 6;
                                            break;
                                        case "list/up_shelves":
                                            action = 4;
                                            break;
                                        case "list/recommend":
                                            action = 2;
                                            break;
                                        case "message":
                                            action = 1;
                                            break;
                                        case "detail/subscribe":
                                            action = 5;
                                            break;
                                        case "list/special_topic":
                                            action = 7;
                                            break;
                                        default:
                                            break;
                                    }
                                    // Carries out the action chosen above; each branch navigates,
                                    // then records a fixed label for the link.
                                    switch (action) {
                                        case 0:
                                            // A missing gameId makes Integer.parseInt throw
                                            // NumberFormatException, which the catch below turns
                                            // into the parameter-error toast.
                                            navigationUtil.toGameDetailInfo(context, Integer.parseInt(uri.getQueryParameter("gameId")), null, "\u5185\u94fe");
                                            recordSource(uri, "\u6e38\u620f\u8be6\u60c5");
                                            matched = true;
                                            break;
                                        case 1: {
                                            // Chooses the message list tab: inform gives 0, act
                                            // gives 1, subscribe gives 2, and any other or empty
                                            // value opens the list with its default tab.
                                            String selectedTab = uri.getQueryParameter("selectedTab");
                                            if (!StringUtil.isEmpty(selectedTab)) {
                                                if ("inform".equals(selectedTab)) {
                                                    navigationUtil.toFocusMsgList(context, Integer.valueOf(0));
                                                } else if ("act".equals(selectedTab)) {
                                                    navigationUtil.toFocusMsgList(context, Integer.valueOf(1));
                                                } else if ("subscribe".equals(selectedTab)) {
                                                    navigationUtil.toFocusMsgList(context, Integer.valueOf(2));
                                                } else {
                                                    navigationUtil.toFocusMsgList(context);
                                                }
                                            } else {
                                                navigationUtil.toFocusMsgList(context);
                                            }
                                            recordSource(uri, "\u6d88\u606f\u4e2d\u5fc3");
                                            matched = true;
                                            break;
                                        }
                                        case 2:
                                            navigationUtil.toRecommendGameList(context);
                                            recordSource(uri, "\u5c0f\u7f16\u63a8\u8350");
                                            matched = true;
                                            break;
                                        case 3:
                                            // The same list screen is opened with argument 1 here
                                            // for list/subscribe and with 0 for list/up_shelves in
                                            // the next branch.
                                            navigationUtil.toNewGameList(context, 1);
                                            recordSource(uri, "\u9884\u7ea6\u6e38\u620f\u5217\u8868\u4e2d\u5fc3");
                                            matched = true;
                                            break;
                                        case 4:
                                            navigationUtil.toNewGameList(context, 0);
                                            recordSource(uri, "\u65b0\u6e38\u9996\u53d1\u5217\u8868");
                                            matched = true;
                                            break;
                                        case 5:
                                            navigationUtil.toNewGameDetail(context, Integer.valueOf(Integer.parseInt(uri.getQueryParameter("gameId"))), Boolean.valueOf(false));
                                            recordSource(uri, "\u9884\u7ea6\u6e38\u620f\u8be6\u60c5");
                                            matched = true;
                                            break;
                                        case 6:
                                            navigationUtil.toSpecialTopicDetail(context, Integer.parseInt(uri.getQueryParameter("themeId")));
                                            recordSource(uri, "\u4e13\u9898\u8be6\u60c5");
                                            matched = true;
                                            break;
                                        case 7:
                                            navigationUtil.toSpecialTopicList(context);
                                            recordSource(uri, "\u4e13\u9898\u5217\u8868");
                                            matched = true;
                                            break;
                                        case 8:
                                            // The link's rank type counts from 1, while the screen
                                            // receives one less, so gamerankType=1 opens rank
                                            // index 0.
                                            navigationUtil.toGameRank(context, Integer.parseInt(uri.getQueryParameter("gamerankType")) - 1);
                                            recordSource(uri, "\u699c\u5355\u5217\u8868");
                                            matched = true;
                                            break;
                                        default:
                                            matched = false;
                                            break;
                                    }
                                    break;
                                case "act":
                                    // A bare /act path has no trailing slash, so replace leaves it
                                    // as /act, which is why that case is listed with its slash; it
                                    // opens the home screen at tab 2.
                                    switch (uri.getPath().replace("/act/", "")) {
                                        case "open_service":
                                            action = 6;
                                            break;
                                        case "pkg_get_redeem_code":
                                            action = 5;
                                            break;
                                        case "list/discount_limit_time":
                                            action = 2;
                                            break;
                                        case "/act":
                                            action = 0;
                                            break;
                                        case "detail/top_up_pkg":
                                            action = 3;
                                            break;
                                        case "detail/coupon":
                                            action = 4;
                                            break;
                                        case "list/top_up_pkg":
                                            action = 1;
                                            break;
                                        default:
                                            break;
                                    }
                                    // No branch here sets matched, so a successful act route
                                    // relies on its starting value of true.
                                    switch (action) {
                                        case 0:
                                            navigationUtil.toHome(context, 2);
                                            recordSource(uri, "\u6d3b\u52a8tab");
                                            break;
                                        case 1:
                                            // Branches 1 and 2 open the same paged screen, told
                                            // apart only by the title resource and the mode
                                            // argument 1 or 0.
                                            navigationUtil.toMorePageActivity(context, ResourceUtil.getString(R.string.act_package_title), 1);
                                            recordSource(uri, "\u5145\u503c\u793c\u5305\u5217\u8868");
                                            break;
                                        case 2:
                                            navigationUtil.toMorePageActivity(context, ResourceUtil.getString(R.string.current_version_hint), 0);
                                            recordSource(uri, "\u9650\u65f6\u6298\u6263\u5217\u8868");
                                            break;
                                        case 3:
                                            navigationUtil.toDetailTopUpPkg(context, Integer.parseInt(uri.getQueryParameter("gameId")), Integer.parseInt(uri.getQueryParameter("rechargepackageId")));
                                            recordSource(uri, "\u5145\u503c\u793c\u5305\u8be6\u60c5");
                                            break;
                                        case 4:
                                            navigationUtil.toDetailCoupon(context, Integer.parseInt(uri.getQueryParameter("actId")));
                                            recordSource(uri, "\u4f18\u60e0\u5238\u8be6\u60c5");
                                            break;
                                        case 5: {
                                            // pkgId must parse as an integer, while gameBundleId
                                            // is passed on as the raw string and may be null when
                                            // absent.
                                            String pkgId = uri.getQueryParameter("pkgId");
                                            String gameBundleId = uri.getQueryParameter("gameBundleId");
                                            String isH5 = uri.getQueryParameter("isH5");
                                            // Only the exact value 1 turns the H5 flag on; an
                                            // absent or any other value gives false.
                                            navigationUtil.toGiftPkgDetail(context, Integer.parseInt(pkgId), gameBundleId, isH5 != null && isH5.equals("1"));
                                            recordSource(uri, "\u9886\u53d6\u793c\u5305\u8be6\u60c5\uff0c\u590d\u5236\u5151\u6362\u7801\u90a3\u91cc");
                                            break;
                                        }
                                        case 6:
                                            navigationUtil.toNewServer(context);
                                            recordSource(uri, "\u5f00\u670d\u5217\u8868");
                                            break;
                                        default:
                                            matched = false;
                                            break;
                                    }
                                    break;
                                case "mine":
                                    // Every matched mine route leaves with break navigation, which
                                    // exits the outer section switch and skips the matched = false
                                    // below.
                                    switch (uri.getPath().replace("/mine/", "")) {
                                        case "change_password":
                                            action = 7;
                                            break;
                                        case "game_history":
                                            action = 9;
                                            break;
                                        case "wallet":
                                            action = 3;
                                            break;
                                        case "register":
                                            action = 1;
                                            break;
                                        case "login":
                                            action = 2;
                                            break;
                                        case "list/coupon":
                                            action = 0;
                                            break;
                                        case "share_red_packet":
                                            action = 8;
                                            break;
                                        case "user_profile":
                                            action = 5;
                                            break;
                                        case "bind_phone":
                                            action = 4;
                                            break;
                                        case "change_bind_phone":
                                            action = 6;
                                            break;
                                        default:
                                            break;
                                    }
                                    switch (action) {
                                        case 0:
                                            navigationUtil.toCouponList(context);
                                            recordSource(uri, "\u7528\u6237\u4f18\u60e0\u5238\u5217\u8868");
                                            break navigation;
                                        case 1:
                                            navigationUtil.toRegister(context);
                                            recordSource(uri, "\u6ce8\u518c");
                                            break navigation;
                                        case 2:
                                            // The flag is true only when backToLastActivity equals
                                            // 1; otherwise false.
                                            navigationUtil.toLogin(context, "1".equals(uri.getQueryParameter("backToLastActivity")));
                                            recordSource(uri, "\u767b\u5f55");
                                            break navigation;
                                        case 3:
                                            navigationUtil.toWallet(context);
                                            recordSource(uri, "\u6211\u7684\u94b1\u5305");
                                            break navigation;
                                        case 4:
                                            navigationUtil.toBindUserPhone(context);
                                            recordSource(uri, "\u7ed1\u5b9a\u624b\u673a");
                                            break navigation;
                                        case 5:
                                            navigationUtil.toUserDetailInfo(context);
                                            recordSource(uri, "\u4fee\u6539\u4fe1\u606f");
                                            break navigation;
                                        case 6:
                                            navigationUtil.toChangeUserPhone(context);
                                            recordSource(uri, "\u66f4\u6362\u7ed1\u5b9a\u624b\u673a");
                                            break navigation;
                                        case 7:
                                            navigationUtil.toChangePassword(context);
                                            recordSource(uri, "\u66f4\u6539\u767b\u9646\u5bc6\u7801");
                                            break navigation;
                                        case 8: {
                                            // Before opening the invite screen, stores a flag of 1
                                            // and the current time as a string under two cache
                                            // keys, so the cache holds both values before
                                            // navigation starts.
                                            long currentTimeMillis = System.currentTimeMillis();
                                            CacheUtil.put("key_myself_share_red_point", Integer.valueOf(1));
                                            CacheUtil.put("key_share_red_point_cancle_time", String.valueOf(currentTimeMillis));
                                            // This branch and the next use
                                            // NavigationUtil.getInstance() rather than the
                                            // navigationUtil argument.
                                            NavigationUtil.getInstance().toInviteFriend(context);
                                            recordSource(uri, "\u5206\u4eab\u9886\u7ea2\u5305");
                                            break navigation;
                                        }
                                        case 9:
                                            NavigationUtil.getInstance().toGameHistory(context);
                                            recordSource(uri, "\u6211\u7684\u4e0b\u8f7d");
                                            break navigation;
                                        default:
                                            break;
                                    }
                                    // Reached only when the mine path matched none of its cases.
                                    matched = false;
                                    break;
                                case "category":
                                    // Only the search path is recognised in this section; any
                                    // other path sets matched to false.
                                    switch (uri.getPath().replace("/category/", "")) {
                                        case "search":
                                            navigationUtil.toGameSearch(context);
                                            recordSource(uri, "\u641c\u7d22\u6e38\u620f");
                                            break;
                                        default:
                                            matched = false;
                                            break;
                                    }
                                    break;
                                case "trade":
                                    // The trade and home helpers run inside this try block, so a
                                    // parse failure inside them still reaches the catch below.
                                    matched = handleTrade(context, uri, navigationUtil);
                                    break;
                                case "home":
                                    matched = handleHome(context, uri, navigationUtil);
                                    break;
                                default:
                                    matched = false;
                                    break;
                            }
                        } else {
                            matched = false;
                        }
                    } else {
                        matched = false;
                    }
                    // Reached only when no exception was thrown; any unmatched section, empty path
                    // or null segment leaves handled false.
                    handled = matched;
                } catch (Exception ex) {
                    NavigationException exp = new NavigationException(ex);
                    // When the wrapper exposes no exception, only the generic error toast is shown
                    // and nothing is logged.
                    if (exp.exception != null) {
                        exp.exception.printStackTrace();
                        Logger.error(exp.getClass().getSimpleName(), String.format("\u8df3\u8f6c\u51fa\u9519(uri=%s\n),err=%s", new Object[]{uri.toString(), exp.exception.getCause()}));
                        // A number-format failure gets its own parameter-error toast; every other
                        // exception type shows the generic error toast.
                        if (exp.exception instanceof NumberFormatException) {
                            ResourceUtil.getContextRef().get();
                            UiUtils.showToast("\u8df3\u8f6c\u94fe\u63a5\u53c2\u6570\u9519\u8bef");
                        } else {
                            ResourceUtil.getContextRef().get();
                            UiUtils.showToast("\u8df3\u8f6c\u51fa\u9519");
                        }
                    } else {
                        ResourceUtil.getContextRef().get();
                        UiUtils.showToast("\u8df3\u8f6c\u51fa\u9519");
                    }
                    // an error toast was already shown, so the generic "nothing to navigate" toast is skipped
                    handled = true;
                }
            }
            // Runs after any tzsybm link, including one with another host, which can only reach
            // the first branch.
            if (!handled) {
                UiUtils.showToast(ResourceUtil.getString(R.string.nothing_navigate));
            } else if (linkFrom == -102) {
                // The label is looked up by the link without its query, so ?gameId=5 and ?gameId=9
                // on the same path share one label; a route that recorded none, such as trade
                // order_detail, passes null. Only linkFrom values -102 and -101 send an event.
                StatisticsUtil.onEvent("nav_link_from_push", this.linkSources.get(uri.buildUpon().clearQuery().toString()));
            } else if (linkFrom == -101) {
                StatisticsUtil.onEvent("nav_link_from_sdk", this.linkSources.get(uri.buildUpon().clearQuery().toString()));
            }
        }
        return handled;
    }

    /**
     * Returns true for each recognised trade path and false for the default; exceptions are left
     * to the caller, except for the gameId parse in detail.
     */
    private boolean handleTrade(Context context, Uri uri, NavigationUtil navigationUtil) {
        boolean handled = false;
        switch (uri.getPath().replace("/trade/", "")) {
            case "detail":
                // A missing or non-numeric gameId is swallowed here and stays 0, so this route
                // still opens without that parameter.
                int gameId = 0;
                try {
                    gameId = Integer.parseInt(uri.getQueryParameter("gameId"));
                } catch (Exception e) {
                }
                // inventoryID is handed over as the raw query string, possibly null, unlike
                // order_detail below, which parses it as an integer.
                navigationUtil.toProductDetailActivity(context, uri.getQueryParameter("inventoryID"), gameId);
                recordSource(uri, "\u4ea4\u6613\u5546\u54c1\u8be6\u60c5");
                handled = true;
                break;
            case "search":
                navigationUtil.toInventorySearch(context);
                recordSource(uri, "\u4ea4\u6613\u5546\u54c1\u641c\u7d22");
                handled = true;
                break;
            case "my_bought":
                navigationUtil.toMyBoughtInventories(context);
                recordSource(uri, "\u4ea4\u6613-\u4e2a\u4eba-\u6211\u4e70\u5230\u7684");
                handled = true;
                break;
            case "my_sold":
                // The sold list always opens with argument 0.
                navigationUtil.toSoldInventories(context, Integer.valueOf(0));
                recordSource(uri, "\u4ea4\u6613-\u4e2a\u4eba-\u6211\u5356\u51fa\u7684");
                handled = true;
                break;
            case "single_inventory":
                // Unlike detail, a bad gameId here is not caught locally and propagates to the
                // caller's catch.
                navigationUtil.toSingleInventoryList(context, Integer.parseInt(uri.getQueryParameter("gameId")));
                recordSource(uri, "\u4ea4\u6613-\u5355\u4e2a\u5546\u54c1\u5217\u8868");
                handled = true;
                break;
            case "sell_my_played":
                NavigationUtil.getInstance().toMyPlayedGameList(context, 1);
                recordSource(uri, "\u4ea4\u6613-\u53d1\u5e03-\u9009\u62e9\u8981\u5356\u51fa\u7684\u6e38\u620f");
                handled = true;
                break;
            // This route records no label, so any statistics event for it carries whatever earlier
            // value, if any, sits under its key.
            case "order_detail":
                NavigationUtil.getInstance().toOrderDetail(context, Integer.parseInt(uri.getQueryParameter("inventoryID")));
                handled = true;
                break;
            default:
                break;
        }
        return handled;
    }

    /**
     * Returns true for each recognised home path and false for anything else; parse failures
     * propagate to handleUri's catch.
     */
    private boolean handleHome(Context context, Uri uri, NavigationUtil navigationUtil) {
        boolean handled;
        switch (uri.getPath().replace("/home/", "")) {
            // Matches the bare /home path, which replace leaves untouched because it has no
            // trailing slash.
            case "/home": {
                String selectedTab = uri.getQueryParameter("selectedTab");
                // An empty tab or game opens the default home tab; cate, discover, trade and mine
                // open tabs 1 to 4, and any unknown name falls back to the default.
                if (!StringUtil.isEmpty(selectedTab) && !"game".equals(selectedTab)) {
                    if ("cate".equals(selectedTab)) {
                        navigationUtil.toHome(context, 1);
                    } else if ("discover".equals(selectedTab)) {
                        navigationUtil.toHome(context, 2);
                    } else if ("trade".equals(selectedTab)) {
                        navigationUtil.toHome(context, 3);
                    } else if ("mine".equals(selectedTab)) {
                        navigationUtil.toHome(context, 4);
                    } else {
                        navigationUtil.toHome(context);
                    }
                } else {
                    navigationUtil.toHome(context);
                }
                recordSource(uri, "\u9996\u9875\u5bfc\u822atab");
                handled = true;
                break;
            }
            case "credits/list/prize":
                navigationUtil.toCreditsPrizeList(context);
                recordSource(uri, "\u79ef\u5206\u5546\u57ce");
                handled = true;
                break;
            case "credits/detail/prize":
                // The required id parameter must parse as an integer, or NumberFormatException
                // reaches handleUri.
                navigationUtil.toCreditsPrizeDetail(context, Integer.parseInt(uri.getQueryParameter("id")));
                recordSource(uri, "\u79ef\u5206\u5546\u57ce\u5546\u54c1\u8be6\u60c5");
                handled = true;
                break;
            case "credits/list/user": {
                String selectedTab = null;
                try {
                    selectedTab = uri.getQueryParameter("selectedTab");
                } catch (Exception e) {
                }
                // An empty tab, consume, or any unknown name opens tab 0; only exchange opens tab
                // 1.
                if (!StringUtil.isEmpty(selectedTab) && !"consume".equals(selectedTab)) {
                    if ("exchange".equals(selectedTab)) {
                        navigationUtil.toMyCredits(context, 1);
                    } else {
                        navigationUtil.toMyCredits(context, 0);
                    }
                } else {
                    navigationUtil.toMyCredits(context, 0);
                }
                recordSource(uri, "\u7528\u6237\u79ef\u5206");
                handled = true;
                break;
            }
            case "credits_center":
                // Both this and the next route use NavigationUtil.getInstance() instead of the
                // navigationUtil argument.
                NavigationUtil.getInstance().toScoreCenterActivity(context);
                recordSource(uri, "\u79ef\u5206\u4e2d\u5fc3");
                handled = true;
                break;
            case "invite_friends":
                NavigationUtil.getInstance().toInviteFriend(context);
                recordSource(uri, "\u9080\u8bf7\u597d\u53cb");
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    // remembers the first page name seen for a link without its query, used when tracking link sources
    private void recordSource(Uri uri, String source) {
        String key = uri.buildUpon().clearQuery().toString();
        // Keeps the first label ever stored for a key; later calls with another label for the same
        // key leave it unchanged.
        if (!this.linkSources.containsKey(key)) {
            this.linkSources.put(key, source);
        }
    }
}
