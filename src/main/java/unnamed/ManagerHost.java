/*
 * Base node of the manager tree and shared HTTP client. Children are kept by class simple name in
 * an ordered map. They are initialized on the main thread when added and uninitialized recursively
 * by uninit. Request callbacks are indexed both by request id and by owner, so all of an owner's
 * callbacks can be dropped at once in this host and every child. The request methods add device,
 * app and login parameters and sign a few paths. They defer sending through the main-thread
 * handler until the network is up and no token refresh runs, and they give up waiting after six
 * retries.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.manager.event.IMemoryEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ManagerHost implements IMemoryEvent, ManagerContainer {
    //managers
    Map<String, ManagerContainer> managers;
    //handler
    private Handler mainHandler;
    /**
     * Only callbacks with a non-null owner are stored, since each entry must also appear in
     * callbacksByOwner.
     */
    private Map<Integer, RequestCallback2> callbacks; // reqId vs callback
    /**
     * Reverse index from owner to its request ids, so removeAllCallbacks can drop one owner's
     * entries without scanning every callback; each id set is itself a concurrent set.
     */
    private Map<Object, Set<Integer>> callbacksByOwner; // owner vs reqId(s)

    protected String tag;

    /**
     * Set by init, cleared first thing in uninit, and read by isEnabled.
     */
    private boolean initialized;

    {
        // Insertion order is kept, so removeAllManagers uninits children in the order they were
        // added; the synchronized wrapper makes single calls thread-safe.
        managers = Collections.synchronizedMap(new LinkedHashMap<String, ManagerContainer>());
        // Bound to the main looper, so every post, delayed post and retry task runs on the UI
        // thread whatever thread queued it.
        mainHandler = new Handler(Looper.getMainLooper());
        callbacks = new ConcurrentHashMap<>();
        callbacksByOwner = new ConcurrentHashMap<>();

        // Uses the runtime subclass name, e.g. "BizManager", and serves as the log tag in this
        // class and in both result listeners.
        tag = getClass().getSimpleName();

        initialized = false;
    }

    protected void onPrepared() {

    }

    public final int childSize() {
        return managers.size();
    }

    public final Collection<ManagerContainer> getChildren() {
        return managers.values();
    }

    /**
     * Callbacks with a null owner are ignored. The synchronized block makes get-or-create of the
     * owner's id set atomic, so two threads adding for the same owner cannot each create a set and
     * lose ids.
     */
    protected void addCallback(int reqId, RequestCallback2 callback) {
        if (callback == null || callback.getOwner() == null) {
            return;
        }
        callbacks.put(reqId, callback);
        synchronized (callbacksByOwner) {
            Set<Integer> idSet = callbacksByOwner.get(callback.getOwner());
            if (idSet == null) {
                idSet = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());
                callbacksByOwner.put(callback.getOwner(), idSet);
            }
            idSet.add(reqId);
        }
    }

    /**
     * The owner's id set is left in the index even once it is empty; it only goes away in
     * removeAllCallbacks.
     */
    protected RequestCallback2 removeCallback(int reqId) {
        RequestCallback2 ret = callbacks.remove(reqId);
        if (ret == null || ret.getOwner() == null) {
            return ret;
        }
        Set<Integer> idSet = callbacksByOwner.get(ret.getOwner());
        if (idSet != null) {
            idSet.remove(reqId);
        }
        return ret;
    }

    /**
     * Removes all callbacks of the owner, here and in all child managers.
     */
    public void removeAllCallbacks(Object owner) {
        if (owner == null) {
            Logger.error(tag, "removeAllCallbacks owner is null");
            return;
        }
        // The owner's whole id set is taken out first, then each of its ids is removed from
        // callbacks.
        Set<Integer> idSet = callbacksByOwner.remove(owner);
        if (idSet != null) {
            for (Integer rid : idSet) {
                callbacks.remove(rid);
            }
        }
        // Recurses into every child, casting each to ManagerHost, so the owner is cleared through
        // the whole subtree.
        for (Map.Entry<String, ManagerContainer> entry : managers.entrySet()) {
            ((ManagerHost) entry.getValue()).removeAllCallbacks(owner);
        }
    }

    /**
     * Any negative code counts as failure, e.g. -2001 or -20005; 0 and positive codes do not.
     */
    protected boolean isRequestFail(int ret) {
        return ret < 0;
    }

    @Override
    public void init() {
        // This host is registered as both handler and source, which uninit undoes with
        // removeSource(this).
        EventCenter.addHandlerWithSource(this, this);
        Logger.debug(tag, tag + " init");
        initialized = true;
    }

    @Override
    public void uninit() {
        // The flag is cleared first. Queued posts are then dropped, including pending
        // AddManagerTask and retry tasks. Event and registry links are removed next, and the
        // children are uninitialized last.
        initialized = false;
        mainHandler.removeCallbacksAndMessages(null);
        EventCenter.removeSource(this);
        ManagerRegistry.removeCallbacks(this);
        removeAllManagers();
        Logger.debug(tag, tag + " uninit");
    }

    protected boolean isEnabled() {
        return initialized;
    }

    @Override
    public boolean addManager(Class<? extends BaseService> managerClass, ManagerContainer manager) {
        // null and an already-used name both return false and leave the map unchanged.
        if (manager == null) {
            return false;
        }
        // The key is the class simple name, so two classes with the same simple name share one
        // slot.
        String name = ManagerNameCache.getManagerName(managerClass);
        if (managers.containsKey(name)) {
            return false;
        }
        // Off the main thread, the method returns true before the child is in the map, so a
        // getManager call right after may still return null.
        Looper myLooper = Looper.myLooper();
        if (myLooper == Looper.getMainLooper()) {
            managers.put(name, manager);
            manager.init();
        } else {
            postToMainThread(new AddManagerTask(this, name, manager));
        }
        return true;
    }

    public boolean removeManager(Class<? extends BaseService> clazz) {
        return removeManager(ManagerNameCache.getManagerName(clazz));
    }

    protected void removeCallbacksFromMainHandler(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    protected void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    protected void postToMainThreadDelayed(Runnable runnable, long delayed) {
        mainHandler.postDelayed(runnable, delayed);
    }

    /**
     * The null token removes every pending runnable and message on the main handler, including
     * queued retries.
     */
    protected void cancelAllPost() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Entries are copied first because removeManager changes managers during the loop, and
     * iterating the live view would fail.
     */
    protected void removeAllManagers() {
        List<Map.Entry<String, ManagerContainer>> entries =
                new ArrayList<>(managers.entrySet());
        for (int index = 0; index < entries.size(); index++) {
            this.removeManager(entries.get(index).getKey());
        }
    }

    /**
     * 公共的manager
     */
    public <T extends BaseService> T getManager(Class<T> clazz) {
        // Returns null when no child is stored under the class's simple name.
        T manager = null;
        ManagerContainer child = managers.get(ManagerNameCache.getManagerName(clazz));
        try {
            manager = (T) child;
        } catch (ClassCastException e) {
            Logger.logException(tag, e);
        }
        return manager;
    }

    /**
     * The child is taken out of the map before its uninit runs, so lookups no longer find it while
     * it tears down.
     */
    private boolean removeManager(String key) {
        ManagerContainer manager = managers.remove(key);
        if (null == manager) {
            return false;
        }
        manager.uninit();
        Logger.logFormat(tag, "remove mangaer %s and uninit.", key);
        return true;
    }

    /**
     * Builds a new map on each call with device, OS, app and emulator fields. appVer is an empty
     * string when no AppUpgrader is registered. The access token is added only for a logged-in
     * user.
     */
    public static Map<String, String> getReqUrlParams(boolean addSign) {
        Map<String, String> param = new HashMap<>();
        param.put("deviceID", DeviceIdUtil.getDeviceId());
        param.put("model", Build.MODEL);
        param.put("osVer", String.valueOf(Build.VERSION.SDK_INT));
        param.put("platform", "android");
        param.put("fromApp", "android_app");
        param.put("bundleID", ResourceUtil.getBundleId());
        // The boolean is stored as the text "true" or "false".
        param.put("isEmulator", EmulatorUtils.isEmulator(App.getAppContext().getApplication().getApplicationContext())+"");
        AppUpgrader appUpgrader = ManagerRegistry.findManager(AppUpgrader.class);
        if (null != appUpgrader) {
            param.put("appVer", appUpgrader.getAppVersion());
        } else {
            param.put("appVer", "");
        }
        UserService userService = ManagerRegistry.findManager(UserService.class);
        if (null != userService && !userService.isGuest()) {
            param.put("accessToken", userService.getAuthInfo().getAccessToken());
        }
        //channel id
        String channel = ChannelManager.getChannel();
        // A logged-in user's channel comes from their auth info; a guest gets the ChannelManager
        // channel, or no channelID key when it is empty.
        if (!userService.isGuest()) {
            param.put("channelID", userService.getAuthInfo().getChannel());
        } else if (!StringUtil.isEmpty(channel)) {
            param.put("channelID", channel);
        }

        if (addSign) {
            return addSign(param);
        }
        return param;
    }

    /**
     * Signs a fixed sequence of eight keys, each written as key=value and joined with '&'. Missing
     * or blank values become empty, salt1 and salt2 get fixed strings, and timestamp gets the
     * current Unix seconds. For example, the text starts deviceID=d1&osVer=28&salt1=, then the
     * first fixed string, then &bundleID=&appVer=2.0. The result is encrypted and stored under
     * "sign".
     */
    private static Map<String, String> addSign(Map<String, String> param) {
        // A null or empty map is returned as is, with no sign.
        if (null != param && param.size() > 0) {
            String[] keys = new String[]{"deviceID", "osVer", "salt1",
                    "bundleID", "appVer", "channelID", "salt2", "timestamp"};
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                sb.append(key).append('=');
                String value = param.get(key);
                if (StringUtil.isBlank(value)) {
                    value = "";
                }
                switch (key) {
                    case "salt1": {
                        value = "SIGN_SALT_1_PLACEHOLDER";
                        break;
                    }
                    case "salt2": {
                        value = "SIGN_SALT_2_PLACEHOLDER";
                        break;
                    }
                    case "timestamp": {
                        value = (System.currentTimeMillis() / 1000) + "";
                        break;
                    }
                }
                sb.append(value);
                if (i != keys.length - 1) {
                    sb.append('&');
                }
            }
            // The encrypted bytes become a String in the platform default charset; a null result
            // yields an empty sign.
            byte[] signBytes = CryptoUtil.encryptWithDefaultKey(sb.toString());
            if (signBytes != null) {
                param.put("sign", new String(signBytes));
            } else {
                param.put("sign", "");
            }
        }
        return param;
    }

    /**
     * Smaller parameter set for the SDK server: devId and channelId are spelled differently from
     * getReqUrlParams, and no app or device model fields and no sign are added.
     */
    public static Map<String, String> getSDKReqUrlParams() {
        Map<String, String> param = new HashMap<>();
        param.put("devId", DeviceIdUtil.getDeviceId());
        UserService userService = ManagerRegistry.findManager(UserService.class);
        if (null != userService && !userService.isGuest()) {
            param.put("accessToken", userService.getAuthInfo().getAccessToken());
        }
        //channel id
        String channel = ChannelManager.getChannel();
        if (!userService.isGuest()) {
            param.put("channelId", userService.getAuthInfo().getChannel());
        } else if (!StringUtil.isEmpty(channel)) {
            param.put("channelId", channel);
        }
        return param;
    }

    public void SDKJsonRequest(final String url, final int method, final Map<String, String> params,
                               final RequestCallback2 callback) {
        SDKJsonRequest(url, method, params, callback, 0);
    }

    /**
     * Sends when the network is up and no token refresh is running, or when retryCount has reached
     * 6. Otherwise it schedules SdkRetryTask after 1000 ms. Starting from 0, a blocked request
     * waits up to six retries, about six seconds, and is then sent anyway.
     */
    public void SDKJsonRequest(final String url, final int method, final Map<String, String> params,
                               final RequestCallback2 callback, final int retryCount) {
        if ((ManagerRegistry.findManager(ConfigService.class).isNetworkConnected()
                && !ManagerRegistry.findManager(UserService.class).inRefreshingAccessToken()) || retryCount >= 6) {
            // A null url sends to the SDK base URL itself; otherwise url is appended as a path.
            String realUrl = ConfirmDialogListenerFactory.getSdkBaseUrl();
            if (url != null) {
                StringBuffer sb = new StringBuffer(realUrl);
                realUrl = sb.append(url).toString();
            }
            final ResultListener listener = new SdkResultListener(this, callback);
            Map<String, String> newParams = null;
            // The caller's map is changed in place: common fields are merged in and overwrite
            // caller keys of the same name.
            if (params != null) {
                params.putAll(getSDKReqUrlParams());
                newParams = params;
            } else {
                newParams = getSDKReqUrlParams();
            }
            JsonDownLoadRequest request =
                    new JsonDownLoadRequest(method,
                            newParams,
                            realUrl,
                            listener,
                            1);
            if (callback != null) {
                request.setTag(callback.getOwner());
            }
            RequestManager.getRequestManager().addRequest(request);
        } else {
            Logger.debug(tag, "SDKJsonRequest: retryRequest path = %s networkConnected = %b, " +
                            "inRefreshingAccessToken = %b retryCount = %d", url,
                    ManagerRegistry.findManager(ConfigService.class).isNetworkConnected(),
                    ManagerRegistry.findManager(UserService.class).inRefreshingAccessToken(), retryCount + 1);
            Map<String, String> pms = null;
            // The retry gets a copy of params, so changes the caller makes to its map later do not
            // reach the retried request; null stays null.
            if (params != null) {
                pms = new HashMap<>();
                pms.putAll(params);
            }
            mainHandler.postDelayed(new SdkRetryTask(this, url, method, pms, callback,
                    retryCount), 1000);
        }
    }

    /**
     * The shorter overloads all call the six-argument form, filling in a null userId and a retry
     * count of 0 where it is not given.
     */
    public void JsonRequest(final String url, final int method, final Map<String, String> params,
                            final RequestCallback2 callback) {
        JsonRequest(url, method, params, null, callback, 0);
    }

    public void JsonRequest(final String url, final int method, final Map<String, String> params,
                            final RequestCallback2 callback,
                            final int retryCount) {
        JsonRequest(url, method, params, null, callback, retryCount);
    }

    public void JsonRequest(final String url, final int method, final Map<String, String> params,
                            final String userId,
                            final RequestCallback2 callback) {
        JsonRequest(url, method, params, userId, callback, 0);
    }

    /**
     * Same gate and retry rules as SDKJsonRequest, but against the API base URL. Parameters are
     * signed only for paths accepted by shouldAddSign. A blank userId sends flag 0 and a non-blank
     * one sends flag 1, along with userId.
     */
    public void JsonRequest(final String url, final int method, final Map<String, String> params,
                            final String userId,
                            final RequestCallback2 callback,
                            final int retryCount) {
        if ((ManagerRegistry.findManager(ConfigService.class).isNetworkConnected()
                && !ManagerRegistry.findManager(UserService.class).inRefreshingAccessToken()) || retryCount >= 6) {
            String realUrl = ConfirmDialogListenerFactory.getApiBaseUrl();
            if (url != null) {
                StringBuffer sb = new StringBuffer(realUrl);
                realUrl = sb.append(url).toString();
            }
            final ResultListener listener = new JsonResultListener(this, callback);
            Map<String, String> newParams = null;
            if (params != null) {
                // Only paths accepted by shouldAddSign get a sign.
                params.putAll(getReqUrlParams(shouldAddSign(url)));
                newParams = params;
            } else {
                newParams = getReqUrlParams(shouldAddSign(url));
            }
            JsonDownLoadRequest request =
                    new JsonDownLoadRequest(method,
                            newParams,
                            realUrl,
                            listener,
                            StringUtil.isBlank(userId) ? 0 : 1,
                            userId);
            if (callback != null) {
                request.setTag(callback.getOwner());
            }
            RequestManager.getRequestManager().addRequest(request);
        } else {
            Logger.debug(tag, "JsonRequest: retryRequest path = %s networkConnected = %b, " +
                            "inRefreshingAccessToken = %b retryCount = %d", url,
                    ManagerRegistry.findManager(ConfigService.class).isNetworkConnected(),
                    ManagerRegistry.findManager(UserService.class).inRefreshingAccessToken(), retryCount + 1);
            Map<String, String> pms = null;
            if (params != null) {
                pms = new HashMap<>();
                pms.putAll(params);
            }
            // userId goes into JsonRetryTask's salt field, which hands it back as userId when the
            // task runs.
            mainHandler.postDelayed(new JsonRetryTask(this, url, method, pms, userId, callback,
                    retryCount), 1000);
        }
    }

    /**
     * Exact matches only, with no prefix or query matching. A null url gets no sign.
     */
    public boolean shouldAddSign(String url) {
        if ("/user/register".equals(url) || "/user/verification_code".equals(url)) {
            return true;
        }
        return false;
    }

    /**
     * Joins name and each param with '_', e.g. ("list", "3", "a") gives "list_3_a"; a null array
     * gives name alone.
     */
    protected String getCacheFileName(String name, String... params) {
        final StringBuilder sb = new StringBuilder(name);
        if (params != null) {
            for (String param : params) {
                sb.append("_").append(param);
            }
        }
        return sb.toString();
    }
}
