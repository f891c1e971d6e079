/*
 * Implements the H5 game manager. It fetches game download URLs, gift package lists and a featured
 * game's details, logs into a game's child account, and creates and pays game orders. Only one
 * order can be pending at a time: lockOrder stores its callback and cpOrderId in
 * orderCallbackHolder, and NotifyOrderStateTask, releaseOrderCallbackOnFail or clear empties the
 * holder again. Order results run on the UI thread of the activity held weakly in paymentActivity,
 * so updatePaymentActivity must run first. Without a live activity, notifyOrderState and
 * orderThroughClient both fall back to userCancelPay. The parser classes pick the needed field out
 * of each JSON reply.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.model.InternalOrderInfo;
import com.fenrelor.syb.model.PayInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class H5gManagerImpl extends H5gManager {
    /**
     * Built once at class load from the path manager's "js" directory plus the bridge script name;
     * downloadJsFile saves the script to this path.
     */
    public static final String bridgeJsPath = (ScreenAdapter.getPathManager().getDirectory("js") + "WebViewJavascriptBridge.js");
    private String fishingGameIdKey = "key_mg_cat_fishing_gameid";
    /**
     * Holds the pending order's callback and cpOrderId; when both are empty, no order is in
     * flight.
     */
    OrderCallbackHolder orderCallbackHolder = new OrderCallbackHolder(this);
    /**
     * Held weakly so that a finished activity can be collected. It is null until
     * updatePaymentActivity first runs, and its referent may be null even after that.
     */
    private WeakReference<Activity> paymentActivity;
    /**
     * Set only by MgCatFishingGameCallback after a reply with a non-zero game id; while it stays
     * null, isShowMgCatFishingEntrance returns false.
     */
    GameInfo mgCatFishingGame = null;

    @Override
    public final void onMemoryLow() {
    }

    @Override
    public final void openGame(Activity activity, int gameId, String bundleId) {
        // All three values are required; for example, gameId 0 or an empty bundleId stops here
        // with a toast and sends no request.
        if (activity == null || gameId == 0 || StringUtil.isEmpty(bundleId)) {
            UiUtils.showToast("activity == null || gameId == 0 || StringUtils.isEmpty(bundleId)");
            return;
        }
        // The loading indicator is shown before the asynchronous URL request, and OpenGameCallback
        // receives the result along with the activity, gameId and bundleId.
        UiUtils.showLoading((Context) activity);
        ((H5gManager) ManagerRegistry.findManager(H5GameService.class)).requestGameUrl(gameId, new OpenGameCallback(this, activity, gameId, bundleId));
    }

    @Override
    public final void requestGameUrl(int gameId, RequestCallback2 resultCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // Request code 205 posts the game id as a string to the version endpoint.
        BaseUrlRequest apiRequest = new BaseUrlRequest(205, "/game/getversionforh5", String.class, params, resultCallback);
        apiRequest.disable();
        // GameDownloadUrlParser reduces the reply to its gameDownloadUrl value.
        RequestManager2.getInstance().post(apiRequest, new GameDownloadUrlParser(this));
    }

    @Override
    public final void requestH5PkgList(int gameId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // No callback is passed here. The TypeToken gives the request a List<GiftPkgInfo> result
        // type, and GamePackageListParser cuts the reply down to the gamePackageList array that
        // matches it.
        BaseUrlRequest apiRequest = new BaseUrlRequest(204, "/gamepackage/getbygameid", new GiftPkgListTypeToken(this).getType(), params);
        apiRequest.disable();
        RequestManager2.getInstance().post(apiRequest, new GamePackageListParser(this));
    }

    @Override
    public final void login(int gameId, String bundleId, RequestCallback2 resultCallback) {
        // checkLoginStatusAndNotify returns true for a guest, so a guest gets -1102 at once and no
        // request is sent.
        if (checkLoginStatusAndNotify()) {
            resultCallback.onResult(-1102, "登录失败", "");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("gameBundleId", bundleId);
        BaseUrlRequest apiRequest = new BaseUrlRequest(201, "/user/child_user", String.class, params, resultCallback);
        apiRequest.disable();
        // LoginResponseParser rewrites the reply and reports the child login, so it needs the
        // callback, the game id and the bundle id.
        RequestManager2.getInstance().execute(apiRequest, new LoginResponseParser(this, resultCallback, gameId, bundleId));
    }

    public final void childrenLoginEvent(Map<String, String> params) {
        // A null map sends nothing; otherwise the map is sent as request 208 with a null callback.
        if (params != null) {
            BaseUrlRequest apiRequest = new BaseUrlRequest(208, "/user/child_user_login", String.class, params, null);
            apiRequest.disable();
            RequestManager2.getInstance().execute(apiRequest);
        }
    }

    @Override
    public final void order(FragmentActivity fragmentActivity, int i, String str, JsRequest orderParams, RequestCallback2 resultCallback) {
        // The indicator is shown first, so each early exit below must dismiss it. lockOrder does
        // this itself on refusal, and the login branch does it explicitly.
        UiUtils.showLoading((Context) fragmentActivity);
        // Refuses a second order while one is pending, because the callback and cpOrderId are
        // stored only when the holder is idle.
        if (lockOrder(resultCallback, orderParams.cpOrderId)) {
            // For a guest, checkLoginStatusAndNotify has already shown a toast and sent the -1103
            // order state.
            if (checkLoginStatusAndNotify()) {
                UiUtils.dismissLoadingDialog();
                return;
            }
            // The same map instance is given to the request and to OrderResultCallback before any
            // field is put into it.
            Map<String, String> arrayMap = new ArrayMap<>();
            // Request code 202; isDebugService selects either the test order endpoint or the live
            // one.
            SdkRequestParams orderRequest = new SdkRequestParams(202, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://sdktest.stage-host.example:8001/sdk.server/rest/pay/order.view" : "https://sdk.main-host.example/sdk/rest/pay/order.view", InternalOrderInfo.class, arrayMap, new OrderResultCallback(this, fragmentActivity, orderParams.cpOrderId, arrayMap));
            arrayMap.put("AppKey", orderParams.appKey);
            ResourceUtil.getContextRef().get();
            arrayMap.put("deviceID", DeviceInfoUtils.getDeviceId());
            arrayMap.put("imei", DeviceInfoUtils.getImei(ResourceUtil.getContextRef().get()));
            arrayMap.put("mac", DeviceInfoUtils.getMac(ResourceUtil.getContextRef().get()));
            arrayMap.put("ip", DeviceInfoUtils.getIp(ResourceUtil.getContextRef().get()));
            arrayMap.put("model", Build.MODEL);
            arrayMap.put("osVer", Build.VERSION.RELEASE);
            arrayMap.put("appVer", ManagerRegistry.findManager(AppUpgrader.class).getAppVersion());
            arrayMap.put("userID", ManagerRegistry.findManager(UserService.class).getAuthInfo().getUserID());
            arrayMap.put("gameID", String.valueOf(i));
            String channel = ManagerRegistry.findManager(UserService.class).getAuthInfo().getChannel();
            // A missing channel is sent as "official".
            if (channel == null) {
                channel = "official";
            }
            arrayMap.put("channel", channel);
            arrayMap.put("bundleID", str);
            // The fixed values are platform "3" and sdkVersion "h5"; the other fields come from
            // orderParams, the device and the current auth info.
            arrayMap.put("platform", "3");
            arrayMap.put("serverID", orderParams.serverId);
            arrayMap.put("childUserID", orderParams.childUserId);
            arrayMap.put("userName", ManagerRegistry.findManager(UserService.class).getAuthInfo().getUserName());
            arrayMap.put("cpOrderID", orderParams.cpOrderId);
            arrayMap.put("cpFee", orderParams.cpFee);
            arrayMap.put("subject", orderParams.subject);
            arrayMap.put("body", orderParams.body);
            arrayMap.put("exInfo", orderParams.exInfo);
            arrayMap.put("cpCallbackUrl", orderParams.cpCallbackUrl);
            arrayMap.put("sdkVersion", "h5");
            arrayMap.put("accessToken", ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken());
            orderRequest.disable();
            RequestManager2.getInstance().put(orderRequest);
        }
    }

    @Override
    public final void orderPay(Map<String, String> map, RequestCallback2 resultCallback) {
        // Does nothing for a guest, since checkLoginStatusAndNotify has already notified.
        // Otherwise the caller's own map gains an accessToken entry.
        if (!checkLoginStatusAndNotify()) {
            map.put("accessToken", ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken());
            SdkRequestParams orderRequest = new SdkRequestParams(203, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://sdktest.stage-host.example:8003/rpay/consume/restConsume.shtm" : "https://sdk.main-host.example/rpay/consume/restConsume.shtm", String.class, map, resultCallback);
            // Every map entry, including the added accessToken, is also appended to the URL as a
            // query parameter in the map's iteration order; for example, {a=1, b=2} adds ?a=1&b=2.
            Uri.Builder buildUpon = Uri.parse(orderRequest.getUrl()).buildUpon();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                buildUpon.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            orderRequest.setUrl(buildUpon.toString());
            orderRequest.disable();
            RequestManager2.getInstance().put(orderRequest);
        }
    }

    @Override
    public final void mgOrderPay(Map<String, String> map, RequestCallback2 resultCallback) {
        if (!checkLoginStatusAndNotify()) {
            map.put("accessToken", ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken());
            // Same flow as orderPay but against the other consume endpoint. The request is built
            // with null params, and the map is attached afterwards through setParams.
            SdkRequestParams orderRequest = new SdkRequestParams(203, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://sdktest.stage-host.example:8003/rpay/other/consume.shtm" : "https://sdk.main-host.example/rpay/other/consume.shtm", String.class, null, resultCallback);
            orderRequest.setParams(map);
            Uri.Builder buildUpon = Uri.parse(orderRequest.getUrl()).buildUpon();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                buildUpon.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            orderRequest.setUrl(buildUpon.toString());
            orderRequest.disable();
            RequestManager2.getInstance().put(orderRequest);
        }
    }

    @Override
    public final boolean checkLoginStatusAndNotify() {
        // Only a guest counts as logged out; any other user returns false with no side effects.
        if (!ManagerRegistry.findManager(UserService.class).isGuest()) {
            return false;
        }
        ResourceUtil.getContextRef().get();
        UiUtils.showToast("请重新登录");
        // Returns true only after the toast and the -1103 notification, so callers treat true as a
        // signal to stop.
        ManagerRegistry.findManager(H5GameService.class).notifyOrderState(-1103, "登录失效");
        return true;
    }

    @Override
    public final synchronized void notifyOrderState(int i, String str) {
        // This throws when paymentActivity was never set or its activity has been collected. The
        // catch turns that into userCancelPay, so a pending order still gets a -1008 result.
        try {
            this.paymentActivity.get().runOnUiThread(new NotifyOrderStateTask(this, str, i));
        } catch (Exception e) {
            userCancelPay();
        }
    }

    @Override
    public final void orderThroughClient(Dialog dialog, int i, String str) {
        // Reads the activity without assuming that updatePaymentActivity has run.
        Activity activity = this.paymentActivity == null ? null : this.paymentActivity.get();
        // With no activity, the dialog is dismissed if it is showing, and the pending order is
        // failed with -1008 before the log line.
        if (activity == null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            userCancelPay();
            Logger.error("H5gManager", "orderThroughClient: paymentActivity == null");
            return;
        }
        (new Object[1])[0] = str;
        Logger.dump();
        // The dialog is not dismissed here; it is passed on to ThirdPartyPayCallback along with
        // the payment type and str.
        PaymentRouter.getInstance().pay(i, activity, str, new ThirdPartyPayCallback(this, dialog));
    }

    @Override
    public final void updatePaymentActivity(FragmentActivity fragmentActivity) {
        // The previous reference is cleared before it is replaced.
        if (this.paymentActivity != null) {
            this.paymentActivity.clear();
        }
        // A null activity is only logged and is still wrapped below. Later notifyOrderState and
        // orderThroughClient calls then find no activity and cancel the pending order.
        if (fragmentActivity == null) {
            Logger.warn("H5gManager", "skip update payment activity - invalid activity.");
        }
        this.paymentActivity = new WeakReference<>(fragmentActivity);
    }

    @Override
    public final void userCancelPay() {
        // Sends -1008 to the pending order's callback; when no order is pending, this does
        // nothing.
        releaseOrderCallbackOnFail(-1008, "用户取消支付");
    }

    @Override
    public final void clear() {
        // Drops the pending order without calling its callback, unlike userCancelPay.
        this.orderCallbackHolder.clear();
    }

    @Override
    public final void downloadJsFile(RequestCallback2 resultCallback) {
        DownloadHelper.downloadFile("https://tg.main-host.example/js/sdk.js", bridgeJsPath, 4, new JsDownloadListener(this, resultCallback));
    }

    public final void killH5Process() {
        // Targets the app's ":h5game" process: for package name p, the process name is p:h5game.
        DeviceUtil.killProcess(ResourceUtil.getContextRef().get(), ResourceUtil.getContextRef().get().getPackageName() + ":h5game");
        Logger.info("H5gManager", "h5 process was killed");
    }

    @Override
    public final void getAllH5GameInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The query is fixed: up to 99 entries from index 0 of h5 games with gameStatus 4 and
        // choice 1, read as a GameInfoList.
        params.put("startIndex", "0");
        params.put("limit", "99");
        params.put("platform", "h5");
        params.put("gameStatus", "4");
        params.put("choice", "1");
        BaseUrlRequest apiRequest = new BaseUrlRequest(206, "https://adminapi.main-host.example/game/getgame", GameInfoList.class, params);
        apiRequest.getParams().put("platform", "h5");
        apiRequest.disable();
        RequestManager2.getInstance().post(apiRequest);
    }

    @Override
    public final boolean lockOrder(RequestCallback2 resultCallback, String str) {
        // Accepts only when both fields are null. The caller's callback and cpOrderId then hold
        // the lock until a result or clear empties the holder.
        if (this.orderCallbackHolder.isIdle()) {
            this.orderCallbackHolder.callback = resultCallback;
            this.orderCallbackHolder.cpOrderId = str;
            return true;
        }
        // On refusal it shows a toast and dismisses the loading dialog, so order does not need to
        // do so itself.
        ResourceUtil.getContextRef().get();
        UiUtils.showToast("请勿重复操作.");
        UiUtils.dismissLoadingDialog();
        return false;
    }

    @Override
    public final void requestMgCatFishingGameId() {
        // Request code 0 with no params. GameDetailResponseParser extracts the gameDetailedInfo
        // object, and MgCatFishingGameCallback stores it on success.
        RequestManager2.getInstance().post(new BaseUrlRequest(0, "/game/appconfig", GameInfo.class, null, new MgCatFishingGameCallback(this)), new GameDetailResponseParser(this));
    }

    @Override
    public final GameInfo getMgCatFishingGameInfo() {
        return this.mgCatFishingGame;
    }

    @Override
    public final boolean isShowMgCatFishingEntrance() {
        // True only once a successful reply with a non-zero game id has been stored.
        return this.mgCatFishingGame != null;
    }

    /**
     * Unlike order, this takes no lock and does no login check: str2 is the order URL, map is the
     * body, and PayCenterCallback2 handles the PayInfo result.
     */
    final void orderInner(FragmentActivity fragmentActivity, String str, String str2, Map<String, String> map) {
        SdkRequestParams orderRequest = new SdkRequestParams(202, str2, PayInfo.class, map, new PayCenterCallback2(this, fragmentActivity));
        orderRequest.disable();
        RequestManager2.getInstance().put(orderRequest);
    }

    final void releaseOrderCallbackOnFail(int i, String str) {
        // The guard means a second failure after the holder is emptied calls nothing.
        if (!this.orderCallbackHolder.isIdle()) {
            Logger.info("H5gManager", "releaseOrderCallbackOnFail: ");
            // The callback is called before the holder is cleared, with an empty string as its one
            // extra argument.
            this.orderCallbackHolder.callback.onResult(i, str, "");
            this.orderCallbackHolder.clear();
        }
    }
}
