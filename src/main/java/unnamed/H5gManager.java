/*
 * Runs the client side of H5 games: game, package, announcement and anti-addiction data,
 * child-user login, ordering and payment, and the bridge script download. Requests are built as
 * BaseUrlRequest or SdkRequestParams and sent through RequestManager2. Their results go to
 * callback or parser objects that hold this manager and call back into it. Ordering depends on
 * shared state: lockOrder stores the caller's callback in orderLock, and
 * releaseOrderCallbackOnFail or clear later empties it. activityRef holds the payment activity,
 * which updatePaymentActivity must set before notifyOrderState or orderThroughClient can reach the
 * UI. Announcement show counts are kept in shared preferences as "time:count" strings.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.model.H5GameInfo;
import com.fenrelor.syb.model.InternalOrderInfo;
import com.fenrelor.syb.model.PayInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class H5gManager extends ManagerHost implements H5GameService {

    /**
     * Built once when the class loads, from the "js" directory of the path manager plus the bridge
     * file name; downloadJsFile writes the script to this path.
     */
    public static final String bridgeJsPath = ScreenAdapter.getPathManager().getDirectory("js") + "WebViewJavascriptBridge.js";
    /**
     * Weak so the manager does not keep a finished payment activity alive; its referent may be
     * null at any use.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Holds the callback and order id of the one order in progress; lockOrder fills it, and clear
     * or releaseOrderCallbackOnFail empties it.
     */
    PendingOrderCallback orderLock = new PendingOrderCallback(this);
    /**
     * Set by CatFishingConfigCallback after requestMgCatFishingGameId succeeds; clear does not
     * reset it.
     */
    GameInfo catFishingGameInfo = null;

    @Override
    public void openGame(final Activity activity, final int gameId, final String bundleId) {
        // Any missing input stops here, before the loading indicator is shown, so there is nothing
        // to dismiss.
        if (activity == null || gameId == 0 || StringUtil.isEmpty(bundleId)) {
            UiUtils.showToast("activity == null || gameId == 0 || StringUtils.isEmpty(bundleId)");
            return;
        }
        // OpenGameCallback dismisses this indicator whichever way the request ends, then opens the
        // game with the returned URL.
        UiUtils.showLoading(activity);
        this.requestGameUrl(gameId, new OpenGameCallback(this, activity, gameId, bundleId));
    }

    public void requestGameUrl(int gameId, RequestCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameId", String.valueOf(gameId));
        BaseUrlRequest request = new BaseUrlRequest(205, "/game/getversionforh5", H5GameInfo.class, params, callback);
        request.disable();
        RequestManager2.getInstance().post(request);
    }

    @Override
    public void requestH5PkgList(int id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gameId", String.valueOf(id));
        // The list type comes from GiftPkgListToken, and GamePackageJsonParser first cuts the
        // reply down to its gamePackageList array.
        BaseUrlRequest request = new BaseUrlRequest(204, "/gamepackage/getbygameid", new GiftPkgListToken(this).getType(), params);
        request.disable();
        RequestManager2.getInstance().post(request, new GamePackageJsonParser(this));
    }

    @Override
    public void login(final int gameId, final String bundleId, final RequestCallback2 callback) {
        // True here means the user is a guest: the caller hears -1102 at once and no request is
        // sent.
        if (this.checkLoginStatusAndNotify()) {
            callback.onResult(-1102, "登录失败", "");
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gameBundleId", bundleId);
        BaseUrlRequest request = new BaseUrlRequest(201, "/user/child_user", String.class, params, callback);
        request.disable();
        // H5LoginResponseParser shapes the reply for the game and also fires childrenLoginEvent
        // for the first child account.
        RequestManager2.getInstance().execute(request, new H5LoginResponseParser(this, callback, gameId, bundleId));
    }

    public void childrenLoginEvent(Map<String, String> params) {
        if (params == null) {
            return;
        }
        // Sent with no callback, so the outcome of recording the child login is not reported to
        // anyone.
        BaseUrlRequest request = new BaseUrlRequest(208, "/user/child_user_login", String.class, params, null);
        request.disable();
        RequestManager2.getInstance().execute(request);
    }

    @Override
    public void recordAnnounceShowed(H5AnnouncementInfo announceInfo) {
        if (announceInfo != null) {
            setH5AnnounceShowedTimePlus(announceInfo.getId());
        }
    }

    @Override
    public boolean isNeedShowAnnounce(H5AnnouncementInfo announceInfo) {
        if (announceInfo == null) {
            return false;
        }
        // No record, or one that cannot be read, counts as never shown, so the announcement is
        // shown.
        Pair<Long, Integer> record = getH5AnnounceShowedTimes(announceInfo.getId());
        if (null == record) {
            return true;
        }
        // Limit type 0 caps total showings: with a limit of 3, a stored count of 2 allows one more
        // and a count of 3 blocks it.
        if (announceInfo.getLimitType() == 0) {
            return announceInfo.getLimitTimes() > record.second;
        }
        if (announceInfo.getLimitType() == 1) {
            // Limit type 1 always allows a showing if the last one was not today. On the same day
            // it compares the stored count, which keeps growing across days. Any other limit type
            // never shows.
            return !DateUtil.isToday(record.first) || announceInfo.getLimitTimes() > record.second;
        }
        return false;
    }

    @Override
    public void toGenDesktopIcon(FragmentActivity activity, String gameName, String authority, String path) {
        if (null == activity) {
            return;
        }
        String msg = "\n若桌面没有添加的图标，请开启 “应用的快捷方式权限” ,  查看教程";
        SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
        // The start and end indexes come from indexOf on the link text at the end of msg, so
        // FaqLinkSpan covers just that text.
        ssb.setSpan(new FaqLinkSpan(this, activity), msg.indexOf("查看教程"), msg.indexOf("查看教程") + "查看教程".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The dialog is made non-cancelable, and its positive button hands path, authority and
        // game name to FetchBitmapClickListener.
        DialogFactory.createAlertDialog(activity, "是否添加游戏到桌面", ssb).setCancelable(false).setPositiveButton(null, new FetchBitmapClickListener(this, path, activity, authority, gameName)).show();
    }

    @Override
    public void order(final FragmentActivity paymentActivity, int gameId, String bundleId, final JsRequest paramsFromJs, final RequestCallback2 callback) {
        UiUtils.showLoading(paymentActivity);
        // lockOrder dismisses the loading indicator itself when another order is still pending, so
        // this return needs no cleanup.
        if (!this.lockOrder(callback, paramsFromJs.cpOrderId)) {
            return;
        }
        // checkLoginStatusAndNotify has already shown the toast and posted -1103; only the
        // indicator is dismissed here.
        if (checkLoginStatusAndNotify()) {
            UiUtils.dismissLoadingDialog();
            return;
        }
        Map<String, String> params = new ArrayMap<String, String>();

        // The debug flag picks the test or production order endpoint. OrderResultCallback gets the
        // order id and this same params map, which is filled only after the request object is
        // created.
        SdkRequestParams request = new SdkRequestParams(202, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://test.sdk.example:8001/sdk.server/rest/pay/order.view" : "https://sdk.example/sdk/rest/pay/order.view", InternalOrderInfo.class, params, new OrderResultCallback(this, paymentActivity, paramsFromJs.cpOrderId, params));
        params.put("AppKey", paramsFromJs.appKey);
        ResourceUtil.getInstance().get();
        // Device identifiers and app details are sent with each order, alongside the user's auth
        // data and the values passed in from the game's script.
        params.put("deviceID", DeviceInfoUtils.getDeviceId());
        params.put("imei", DeviceInfoUtils.getImei(ResourceUtil.getInstance().get()));
        params.put("mac", DeviceInfoUtils.getMac(ResourceUtil.getInstance().get()));
        params.put("ip", DeviceInfoUtils.getIp(ResourceUtil.getInstance().get()));
        params.put("model", android.os.Build.MODEL);
        params.put("osVer", android.os.Build.VERSION.RELEASE);
        params.put("appVer", ManagerRegistry.findManager(AppUpgrader.class).getAppVersion());
        params.put("userID", ManagerRegistry.findManager(UserService.class).getAuthInfo().getUserID());
        params.put("gameID", String.valueOf(gameId));

        String channel = ManagerRegistry.findManager(UserService.class).getAuthInfo().getChannel();
        // A missing channel is sent as "official".
        if (channel == null) {
            channel = "official";
        }

        params.put("channel", channel);
        params.put("bundleID", bundleId);
        params.put("platform", "3");
        params.put("serverID", paramsFromJs.serverId);
        params.put("childUserID", paramsFromJs.childUserId);
        params.put("userName", ManagerRegistry.findManager(UserService.class).getAuthInfo().getUserName());
        params.put("cpOrderID", paramsFromJs.cpOrderId);
        params.put("cpFee", paramsFromJs.cpFee);
        params.put("subject", paramsFromJs.subject);
        params.put("body", paramsFromJs.body);
        params.put("exInfo", paramsFromJs.exInfo);
        params.put("cpCallbackUrl", paramsFromJs.cpCallbackUrl);
        params.put("sdkVersion", "h5");
        params.put("accessToken", ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken());
        request.disable();
        RequestManager2.getInstance().put(request);
    }

    @Override
    public void orderPay(Map<String, String> params, RequestCallback2 callback) {
        // A guest session ends here without calling callback; checkLoginStatusAndNotify has
        // already posted -1103.
        if (checkLoginStatusAndNotify()) {
            return;
        }
        // The access token goes into params before the loop, so it is also appended to the URL.
        params.put("accessToken", ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken());
        SdkRequestParams request = new SdkRequestParams(203, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://test.sdk.example:8003/rpay/consume/restConsume.shtm" : "https://sdk.example/rpay/consume/restConsume.shtm", String.class, params, callback);
        Uri.Builder builder = Uri.parse(request.getUrl()).buildUpon();
        // Every parameter is also copied into the query string in the map's iteration order, e.g.
        // a=1 and b=2 give ?a=1&b=2 on the endpoint.
        for (Map.Entry<String, String> paramEntry : params.entrySet()) {
            builder.appendQueryParameter(paramEntry.getKey(), paramEntry.getValue());
        }
        request.setUrl(builder.toString());
        request.disable();
        RequestManager2.getInstance().put(request);
    }

    @Override
    public void mgOrderPay(Map<String, String> params, RequestCallback2 callback) {
        if (checkLoginStatusAndNotify()) {
            return;
        }
        params.put("accessToken", ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken());
        // Unlike orderPay, the params are attached with setParams after construction rather than
        // passed in; both methods then copy them into the URL.
        SdkRequestParams request = new SdkRequestParams(203, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://test.sdk.example:8003/rpay/other/consume.shtm" : "https://sdk.example/rpay/other/consume.shtm", String.class, null, callback);
        request.setParams(params);
        Uri.Builder builder = Uri.parse(request.getUrl()).buildUpon();
        for (Map.Entry<String, String> paramEntry : params.entrySet()) {
            builder.appendQueryParameter(paramEntry.getKey(), paramEntry.getValue());
        }
        request.setUrl(builder.toString());
        request.disable();
        RequestManager2.getInstance().put(request);
    }

    @Override
    @RequireLogin
    public void requestAnnouncement(int gameId) {
        HashMap<String, String> params = new HashMap<String, String>();
        AuthInfo info = ManagerRegistry.findManager(UserService.class).getAuthInfo();
        // Without auth info the userID is simply left out; gid and platform are always sent.
        if (info != null) {
            params.put("userID", info.getUserID());
        }
        params.put("gid", String.valueOf(gameId));

        SdkRequestParams request = new SdkRequestParams(209, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://test.sdk.example:8004/syb.bulletin/api/getlist.view" : "https://sdk.example/bulletin/api/getlist.view", new AnnouncementListType(this).getType(), params);
        params.put("platform", "2");
        request.disable();
        RequestManager2.getInstance().put(request);
    }

    @RequireLogin
    public void requestAntiAddition(int gameId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gameId", String.valueOf(gameId));
        SdkRequestParams request = new SdkRequestParams(210, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://test.sdk.example:8001/sdk.server/gamecertificationinfo/getgameinfo.view" : "https://sdk.example/sdk/gamecertificationinfo/getgameinfo.view", Boolean.class, params);
        request.disable();
        // AntiAddictionInfoProvider handles the reply, which is typed as Boolean.
        RequestManager2.getInstance().put(request, new AntiAddictionInfoProvider(this));
    }

    @Override
    public boolean checkLoginStatusAndNotify() {
        // Returns true when the user is only a guest, which tells callers to stop. The toast asks
        // the user to log in again, and the registered H5GameService is told -1103.
        if (ManagerRegistry.findManager(UserService.class).isGuest()) {
            ResourceUtil.getInstance().get();
            UiUtils.showToast("请重新登录");
            ManagerRegistry.findManager(H5GameService.class).notifyOrderState(-1103, "登录失效");
            return true;
        }
        return false;
    }

    @Override
    public synchronized void notifyOrderState(int stateCode, String hint) {
        try {
            // If no payment activity was ever set, or it has been collected, the resulting
            // exception is caught and the pending order is released as a user cancel.
            activityRef.get().runOnUiThread(new OrderStateNotifier(this, hint, stateCode));
        } catch (Exception e) {
            this.userCancelPay();
        }
    }

    @Override
    public void orderThroughClient(final Dialog loadingDialog, int payMethod, String orderInfo) {
        Activity paymentActivity = activityRef == null ? null : activityRef.get();
        // Without an activity the payment cannot start, so the dialog is dismissed and the pending
        // order is released with -1008.
        if (paymentActivity == null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            this.userCancelPay();
            Logger.error("H5gManager", "orderThroughClient: paymentActivity == null");
            return;
        }
        (new Object[1])[0] = orderInfo;
        Logger.dump();
        // ThirdPartyPayCallback reports success through notifyOrderState and dismisses
        // loadingDialog.
        PaymentRouter.getInstance().pay(payMethod, paymentActivity, orderInfo, new ThirdPartyPayCallback(this, loadingDialog));
    }

    @Override
    public void updatePaymentActivity(final FragmentActivity activity) {
        // The old reference is cleared first. A null activity still replaces it, so later
        // notifyOrderState calls fall into its cancel path.
        if (activityRef != null) {
            activityRef.clear();
        }
        if (null == activity) {
            Logger.warn("H5gManager", "skip update payment activity - invalid activity.");
        }
        activityRef = new WeakReference<Activity>(activity);
    }

    /**
     * 用户取消支付，以失败结果释放下单回调
     */
    @Override
    public void userCancelPay() {
        this.releaseOrderCallbackOnFail(-1008, "用户取消支付");
    }

    @Override
    public void clear() {
        // Only the order lock is reset here; the cat-fishing game info and the activity reference
        // stay as they are.
        this.orderLock.clear();
    }

    @Override
    public void onMemoryLow() {
    }

    @Override
    public void downloadJsFile(final RequestCallback2 callback) {
        // JsDownloadListener reports 0 to callback on success and -22001 with the error message on
        // failure.
        DownloadHelper.downloadFile("https://cdn.example/js/bridge.js", bridgeJsPath, 4, new JsDownloadListener(this, callback));
    }

    public void killH5Process() {
        String packageName = ResourceUtil.getInstance().get().getPackageName();
        // The target process name is the package name with a ":h5game" suffix, e.g.
        // com.example.app:h5game.
        String h5ProcessName = packageName + ":h5game";
        DeviceUtil.killProcess(ResourceUtil.getInstance().get(), h5ProcessName);
        Logger.info("H5gManager", "h5 process was killed");
    }

    @Override
    public void getAllH5GameInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Asks for up to 99 games starting at index 0 in a single request.
        params.put("startIndex", "0");
        params.put("limit", "99");
        params.put("platform", "h5");
        params.put("gameStatus", "4");
        params.put("choice", "1");
        BaseUrlRequest request = new BaseUrlRequest(206, "https://admin.example/game/getgame", GameInfoList.class, params);
        request.getParams().put("platform", "h5");
        request.disable();
        RequestManager2.getInstance().post(request);
    }

    @Override
    public boolean lockOrder(RequestCallback2 callback, String orderId) {
        // Only one order may be pending. A second attempt shows a toast, dismisses the loading
        // indicator and returns false without touching the stored callback.
        if (!orderLock.isIdle()) {
            ResourceUtil.getInstance().get();
            UiUtils.showToast("请勿重复操作.");
            UiUtils.dismissLoadingDialog();
            return false;
        }
        // The callback is kept so that a later failure or cancel can answer it through
        // releaseOrderCallbackOnFail.
        orderLock.callback = callback;
        orderLock.orderId = orderId;
        return true;
    }


    @Override
    public void requestMgCatFishingGameId() {
        // GameDetailParser unwraps gameDetailedInfo before the reply becomes a GameInfo for
        // CatFishingConfigCallback.
        BaseUrlRequest request = new BaseUrlRequest(0, "/game/appconfig", GameInfo.class, null, new CatFishingConfigCallback(this));
        RequestManager2.getInstance().post(request, new GameDetailParser());
    }

    @Override
    public GameInfo getMgCatFishingGameInfo() {
        return catFishingGameInfo;
    }

    @Override
    public boolean isShowMgCatFishingEntrance() {
        // Becomes true once a game with a nonzero id has been stored by CatFishingConfigCallback.
        return catFishingGameInfo != null;
    }

    void orderInner(final FragmentActivity paymentActivity, String url, String requestUrl, Map<String, String> params) {
        // PayCenterCallback2 opens the pay center on success, or releases the pending order on
        // failure.
        SdkRequestParams request = new SdkRequestParams(202, requestUrl, PayInfo.class, params, new PayCenterCallback2(this, paymentActivity));
        request.disable();
        RequestManager2.getInstance().put(request);
    }

    void releaseOrderCallbackOnFail(int status, String msg) {
        // Does nothing when no order is pending; otherwise the stored callback receives the
        // failure status and message before the lock is cleared.
        if (!orderLock.isIdle()) {
            Logger.info("H5gManager", "releaseOrderCallbackOnFail: ");
            orderLock.callback.onResult(status, msg, "");
            orderLock.clear();
        }
    }

    private String getAnnouncementKey(int gameId) {
        // One preference key per id, e.g. id 7 gives H5_ANNOUNCEMENT_SHOW_TIMES_id_7.
        return "H5_ANNOUNCEMENT_SHOW_TIMES_id_" + gameId;
    }

    private Pair<Long, Integer> getH5AnnounceShowedTimes(int gameId) {
        String value = ResourceUtil.getPrefs("CommonInfoPref").getString(getAnnouncementKey(gameId), null);
        if (value != null) {
            // The stored form is "time:count", e.g. "1000:2" gives time 1000 and count 2; fewer
            // than two parts or non-numeric parts yield null.
            String[] tokens = value.split(":");
            if (tokens.length >= 2) {
                try {
                    long time = Long.parseLong(tokens[0]);
                    int count = Integer.parseInt(tokens[1]);
                    return new Pair<Long, Integer>(time, count);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return null;
    }

    private boolean setH5AnnounceShowedTimePlus(int gameId) {
        Pair<Long, Integer> rawInfo = getH5AnnounceShowedTimes(gameId);
        // The first recorded showing stores count 1, and each later one adds 1. The time is always
        // reset to now. Returns the putString result.
        return ResourceUtil.getPrefs("CommonInfoPref").putString(getAnnouncementKey(gameId), System.currentTimeMillis() + ":" + (rawInfo == null ? 1 : rawInfo.second + 1));
    }
}
