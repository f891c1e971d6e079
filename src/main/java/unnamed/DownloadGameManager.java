/*
 * Acts as the app's game data service. It builds parameter maps and sends server requests for game
 * lists, details, gift packages, searches, messages, bookings and tasks, mostly through
 * JsonRequest with a per-endpoint callback object, or through RequestManager2 with numbered
 * request ids. It also runs the package lifecycle: downloadGame creates or resets a
 * GameDownloadInfo and asks /game/getversion for a URL, realStartDownloadGame fills the record and
 * starts DownloadHelper, and pause, cancel, install, uninstall and start act on that same record.
 * gameDataStore is the shared state, and most record changes are followed by saveDownloadInfoMap
 * and an EventCenter notification. Construction registers a package broadcast receiver and
 * schedules a sync task, so uninit must run to unregister it.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.manager.event.INotEnoughStorageEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.model.GameNameSelectList;
import com.fenrelor.syb.model.GameRankInfo;
import com.fenrelor.syb.model.GameServiceInfoList;
import com.fenrelor.syb.model.GameTaskDetailInfo;
import com.fenrelor.syb.model.GameTaskStateInfo;
import com.fenrelor.syb.model.GameWelfareInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.LocalGameData;
import com.fenrelor.syb.util.NotifyHelper;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per Context it is built with. The constructor has side effects: it registers a
 * package-change receiver and posts a delayed device-game sync. Creating several instances on the
 * same context registers several receivers.
 */
public class DownloadGameManager extends ManagerHost implements GameDataService
{
    /**
     * Shared store for game infos, download records keyed by game id, local installed-game data,
     * the first-page list and the detail info. Nearly every method below reads or writes it, so
     * changes made here are visible to all of them.
     */
    DeviceGameInfoCache             gameDataStore = new DeviceGameInfoCache(DownloadGameManager.this, "GameManager");

    /**
     * Set to false at the start of every downloadGameImpl call. It becomes true only when that
     * call had to create a fresh download record.
     */
    boolean                         downloadInfoCreated;

    Context                         context;

    /**
     * Evaluates to 500,000,000, which fits in an int (max 2,147,483,647).
     */
    int defaultCacheLimit = 500*1000*1000;

    /**
     * requestSearchGameByGameName compares against this with equals. While it is null the extra
     * keyword statistics event is skipped.
     */
    String lastSearchKeyword;
    
    /**
     * Returned unchanged by getSearchGameNameList. This class's own code never assigns it, so it
     * stays null until it is filled from elsewhere.
     */
    GameNameSelectList gameNameSelectList;

    public DownloadGameManager(Context context)
    {
        // The context must be stored first: watchLocalPackage returns early on a null context and
        // would then never register the receiver.
        this.context = context;
        watchLocalPackage();
        // Schedules the first sync 1000 ms after construction rather than running it inline.
        startCheckUpdateGame();
    }

    @Override
    public void addGameInfo(GameInfo gameInfo)
    {
        // Stored under gameInfo.getGameId(). A null gameInfo throws NullPointerException here.
        // downloadGameImpl later relies on this entry existing when it builds a new record.
        gameDataStore.putGameInfo(gameInfo.getGameId(), gameInfo);
    }

    @Override
    public GameInfo getCacheGameInfo(int gameId)
    {
        return gameDataStore.getGameInfo(gameId);
    }

    @Override
    public void requestFirstGameList(final RequestCallback2 callback)
    {
        // Goes through the registered GameDataService to build the name. Page 0 returns the prefix
        // unchanged, so the cache file is simply firstHPage.
        final String cacheFileName = ManagerRegistry.findManager(GameDataService.class)
                .getCacheFileName("firstHPage", 0);
        String cacheContent = CacheUtil.readCache(cacheFileName, String.class);
        if(!StringUtil.isBlank(cacheContent)){
            FirstReqGameList firstGameList = null;
            TimedCache timedCache = TimedCacheHolder.getInstance();

            // The freshness timestamp is keyed by the same path that is requested below, so each
            // endpoint expires independently.
            Long time = timedCache.cache.get("/app/home_v2");
            // Example: a timestamp 600,000 ms old against a timeoutMillis of 300,000 gives
            // isExpire true, and the page is fetched again.
            boolean isExpire;
            // A missing timestamp counts as expired. The cached page is served only when it is
            // fresh and a callback is given. If parsing throws JsonParseException, control falls
            // through to the network request.
            isExpire = (time == null || ((System.currentTimeMillis() - time.longValue()) > timedCache.timeoutMillis));


            if ((!isExpire) && (callback != null)) {
                try {
                    firstGameList = GsonFactory.getGson().fromJson(cacheContent, FirstReqGameList.class);
                    // Result code 0 with an empty message. The return skips the network call
                    // entirely, so a fresh cache is not refreshed until it expires.
                    callback.onResult(0, "", firstGameList);
                    return;
                } catch (JsonParseException e) {
                }
            }
        }
        // Reached when the cache is blank, missing or stale, the callback is null, or parsing
        // failed. A null callback still triggers the request.
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        JsonRequest("/app/home_v2", 0, params, new FirstPageCallback(this, this, callback));
    }

    @Override
    public void requestGameList(int startIndex, final RequestCallback2 callback)
    {
        Map<String, String> params = new HashMap<>();
        // startIndex is sent as a decimal string with no range check, so a negative value reaches
        // the server unchanged.
        params.put("startIndex", String.valueOf(startIndex));
        JsonRequest("/game/getgamelist", 1, params, new GameInfoListCallback(this, this, callback));
    }

    @Override
    public String getCacheFileName(String pn, int page)
    {
        // Page 0 keeps the bare name; any other page appends an underscore and the number. For
        // example, pn "list" with page 2 gives "list_2", and page -1 gives "list_-1".
        if (page == 0) {
            return pn;
        } else {
            return pn + "_" + page;
        }
    }

    @Override
    public void requestFirstLaunchGameCollection(final RequestCallback2 callback)
    {
        // Passes null params rather than an empty map, as several other parameterless requests
        // here do.
        JsonRequest("/app/featured_game", 0, null, new GameListCallback(this, this, callback));
    }

    @Override
    public void requestGameDetail(int gameId,String source) {
        // No callback is taken. The request is identified only by id 301 and its result type,
        // GameDetailNewInfo.
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // A null source becomes an empty string, so the source key is sent on every call.
        params.put("source", source == null ? "" : source);
        BaseUrlRequest<GameDetailNewInfo> request = new BaseUrlRequest<>(301, "/game/info", GameDetailNewInfo.class, params);
        Logger.debug("dev ", "dev reqeust GameDetail");
        RequestManager2.getInstance().execute(request);
    }
    @Override
    public void requestGameDetailNoCache(int gameId,String source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        params.put("source", source == null ? "" : source);
        BaseUrlRequest<GameDetailNewInfo> request = new BaseUrlRequest<>(301, "/game/info", GameDetailNewInfo.class, params);
        // Same id, path and parameters as requestGameDetail; the only difference is the disable()
        // call before execute.
        request.disable();
        RequestManager2.getInstance().execute(request);
    }

    @Override
    public void requestGameWelfare(int gameId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // Request id 302. Like the other RequestManager2 calls, it returns nothing to the caller.
        RequestManager2.getInstance().execute(new BaseUrlRequest<GameWelfareInfo>(302, "/gamepackage/getbygameid", GameWelfareInfo.class, params));
    }

    @Override
    public void requestGameInformation(int gameId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // Request id 303, carrying GInformationInfo.
        RequestManager2.getInstance().execute(new BaseUrlRequest<GInformationInfo>(303, "/game/gamemsg", GInformationInfo.class, params));

    }

    @Override
    public void requestGameRecommend(int gameId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // Request id 307, carrying GameInfoList.
        RequestManager2.getInstance().execute(new BaseUrlRequest<GameInfoList>(307, "/gamesort/getrecommlist", GameInfoList.class, params));
    }

    @Override
    public void requestGameDetailInfo(final int gameId, final RequestCallback2 callback) {
        // Delegates with an empty source, which the three-argument overload treats as blank.
        requestGameDetailInfo(gameId, "", callback);
    }

    @Override
    public void requestGameDetailInfo(final int gameId, String source, final RequestCallback2 callback)
    {
        Map<String, String> params = new HashMap<>();
        // Any blank source is normalised to an empty string, so the source key is always present.
        if (StringUtil.isBlank(source))
            params.put("source", "");
        else
            params.put("source", source);
        params.put("gameId", String.valueOf(gameId));
        // gameId is handed to GameDetailCallback2 as well as placed in the params.
        JsonRequest("/game/getgameinfo", 1, params, new GameDetailCallback2(this, this, gameId, callback));
    }

    public void requestGameDetailOtherInfo(int gameId, final RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // Not part of the interface. It uses the same gameId-only parameter shape as the detail
        // request, against a different path.
        JsonRequest("/gameother/getgameotherinfo", 1, params, new GameDetailCallback3(this, this, callback));
    }

    @Override
    public void requestGiftPackageInfo(String gitfPkgId, final RequestCallback2 callback)
    {
        UserService userService = ManagerRegistry.findManager(UserService.class);
        // Works for guests and signed-out users too: when getAuthInfo() returns null, the request
        // simply goes without a user name.
        AuthInfo authInfo = userService.getAuthInfo();
        Map<String, String> params = new HashMap<>();
        // As in requestReceiveGiftPackage, userName is left out when getAuthInfo() is null.
        if(authInfo != null){
            params.put("userName", authInfo.getUserName());
        }
        params.put("packageId", gitfPkgId);
        // The parameter named gitfPkgId is sent under the key packageId.
        JsonRequest("/gamepackage/getpackagebyid", 1, params, new GiftPkgCallback2(this, this, callback));
    }

    /**
     * 礼包领取接口调用
     * @param callback
     * @param packageId
     */
    @Override
    public void requestReceiveGiftPackage(Activity activity, final String packageId, final RequestCallback2 callback)
    {
        final UserService userService = ManagerRegistry.findManager(UserService.class);
        AuthInfo authInfo = userService.getAuthInfo();
        Map<String, String> params = new HashMap<>();
        if(authInfo != null){
            params.put("userName", authInfo.getUserName());
        }
        params.put("packageId", packageId);
        // The Activity argument is not forwarded. Only the user name and packageId reach the
        // server.
        JsonRequest("/gamepackage/receivepackage", 1, params, new ReceiveGiftPkgCallback(this, this, callback));
    }

    /**
     * 游戏搜索接口调用
     * @param gameCategory
     * @param startIndex
     *
     */
    public void requestSearchGameByType(String gameCategory, int startIndex, final RequestCallback2 callback)
    {
        Map<String, String> params = new HashMap<>();
        params.put("gameCategory", gameCategory);
        params.put("startIndex", String.valueOf(startIndex));
        // The statistics event is recorded before the request, so it counts attempts whether or
        // not the server answers.
        StatisticsUtil.onEvent("user_search_game_type");
        JsonRequest("/game/searchgamebycategory", 1, params, new GameListCallback2(this, this, callback));
    }

    public void requestSearchKeyWord(final RequestCallback2 callback)
    {
        // No parameters; the keywords come back through SearchKeyWordCallback.
        JsonRequest("/game/getsearchkeyword", 1, null, new SearchKeyWordCallback(this, this, callback));
    }
    
    @Override
    public GameNameSelectList getSearchGameNameList() {
    	return gameNameSelectList;
    }

    // 获取搜索的游戏名称
    @Override
	public void requestSearchGameNameList() {
		// GameNameSelectCallback gets no caller callback, so the caller learns nothing directly
		// when this completes.
		JsonRequest("/game/getgamenamelist", 1, null, new GameNameSelectCallback(this, this));
	}

	@Override
    /**
     * 游戏名搜索更多相关游戏
     * @param gameName
     * @param callback
     */
    public void requestSearchMoreGames(String gameName, final RequestCallback2 callback)
    {
        Map<String, String> params = new HashMap<>();
        params.put("gameName", gameName);
        // gameName is passed through unchanged, including null or blank values.
        JsonRequest("/game/getsearchlabelgame", 1, params, new SearchMoreCallback(this, this, callback));
    }

    @Override
    /**
     * 搜索游戏时默认的游戏推荐
     * @param startIndex
     * @param callback
     */
    public void requestSearchPromoteGame(int startIndex, RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("startIndex", String.valueOf(startIndex));
        // startIndex is sent as a string for paging the promoted results.
        JsonRequest("/game/getpromotemore", 1, params, new GameSearchPromoteCallback(this, this, callback));
    }

    @Override
    /**
     * 游戏名搜索游戏
     * @param gameName
     * @param callback
     */
    public void requestSearchGameByGameName(String gameName, final RequestCallback2 callback)
    {
        Map<String, String> params = new HashMap<>();
        params.put("gameName", gameName);
        // user_do_search is recorded on every call. search_game_key_word is added only when
        // gameName exactly equals lastSearchKeyword, which is a case-sensitive comparison.
        StatisticsUtil.onEvent("user_do_search");
        if(lastSearchKeyword!=null && lastSearchKeyword.equals(gameName)){
            StatisticsUtil.onEvent("search_game_key_word");
        }
        JsonRequest("/game/searchgameother", 1, params, new GameNameSearchCallback(this, this, callback));
    }

    /**
     * 请求游戏搜索标签
     * @param callback
     */
    @Override
    public void requestSearchGameLabel(final RequestCallback2 callback)
    {
        // Uses mode 0 with no parameters.
        JsonRequest("/gamesort/getsearchlist", 0, null, new GameSearchCallback(this, this, callback));
    }

    @Override
    public void requestAllDownloadedGame(final RequestCallback2 callback) {
        UserService userService = ManagerRegistry.findManager(UserService.class);
        // Guests return without any request, and the callback is never invoked, so callers must
        // not wait on a reply in that case.
        if(userService.isGuest())
            return;
        Map<String, String> params = new HashMap<>();
        JsonRequest("/game/getdownloadlist", 1, params, new GameInfoPageCallback(this, this, callback));
    }

    /**
     *   获取整合后的当前正在下载的游戏
     */
    @Override
    public void requestLocalDownloadingGame(List<Integer> gameIdList,final RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        // Strips the brackets and spaces from List.toString, so [12, 34, 56] becomes "12,34,56".
        // An empty list sends an empty string, and a null list throws NullPointerException.
        String gameIds = gameIdList.toString().replace("[","").replace("]","").replace(" ", "");
        params.put("gameIdList", gameIds);
        JsonRequest("/game/getbyidlist", 1, params, new GameInfoListWithDownloadCallback(this, this, callback));
    }

    @Override
    public void requestRecommendGameList(final RequestCallback2 callback)
    {
        // Sends an empty map rather than null.
        JsonRequest("/app/getpromotegamelist", 0, new HashMap<String, String>(), new RecommendGameListCallback(this, this, callback));
    }

    @Override
    public void requestNewGameList(int startIndex, final RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("startIndex", String.valueOf(startIndex));
        // Uses mode 0, unlike requestGameList, which pages with mode 1.
        JsonRequest("/app/getnewgamelist", 0, params, new NewGameListCallback2(this, this, callback));
    }
    @Override
    public void requestBookingMsgList(int maxId, final RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        // Pages by maxID with a fixed limit of 5. This variant sends no type, whereas
        // requestActMsgList and requestInformMsgList send type 2 and type 3 respectively.
        params.put("maxID", String.valueOf(maxId));
        params.put("limit", "5");
        JsonRequest("/message/list", 0, params, new FocusGameReadMsgCallback(this, this, callback));
    }

    @Override
    public void requestActMsgList(int maxId, final RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("maxID", String.valueOf(maxId));
        params.put("limit", "5");
        // Same paging as requestBookingMsgList, plus type 2.
        params.put("type", "2");
        JsonRequest("/message/list", 0, params, new ActMsgCallback(this, this, callback));
    }

    @Override
    public void requestInformMsgList(int maxId, final RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("maxID", String.valueOf(maxId));
        params.put("limit", "5");
        // Same paging as requestBookingMsgList, plus type 3.
        params.put("type", "3");
        JsonRequest("/message/list", 0, params, new InformMsgCallback(this, this, callback));
    }

    @Override
    public void requestUnReadMsgCount(int type, final RequestCallback2 callback){
        Map<String, String> params = new HashMap<>();
        // The type is forwarded as a string, unchecked.
        params.put("type", String.valueOf(type));
        JsonRequest("/message/count_unread", 0, params, new UnreadCountCallback(this, this, callback));
    }

    public void setAllMsgRead(RequestCallback2 callback){
        // No parameters; ResultForwardCallback receives the caller's callback.
        JsonRequest("/message/read_all", 0, null, new ResultForwardCallback(this, this, callback));
    }

    @Override
    public void requestUpComingHomeInfo(RequestCallback2 callback) {
        JsonRequest("/booking/home", 0, null, new UpComingHomeCallback(this, this, callback));
    }

    @Override
    public void setUserGameRelation(String gameIDs, String maintainType, String status, RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        // gameIDs goes unchanged into the singular gameID key, so callers supply an already-joined
        // string.
        params.put("gameID", gameIDs);
        params.put("relationType", maintainType);
        params.put("status", status);
        JsonRequest("/booking/user_game_relation", 1, params, new PassthroughCallback(this, this, callback));
    }

    @Override
    public void registPushDeviceToken(String deviceToken, String deviceModel, RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("deviceModel", deviceModel);
        // The token and model are sent unchanged, and StatusForwardCallback relays the outcome.
        JsonRequest("/app/register_device_token", 1, params, new StatusForwardCallback(this, this, callback));
    }

    /**
     * 获得闪屏数据。
     */
    @Override
    public void requestSplashInfo(final RequestCallback2 callback)
    {
        // No parameters; SplashPopupCallback receives the caller's callback.
        JsonRequest("/app/display_imgs", 0, null, new SplashPopupCallback(this, this, callback));
    }

    @Override
    public void sendFstImeiRequest(String imei)
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("imei", imei);
        // ParseOnlyCallback takes no caller callback, so the outcome of this request is not
        // reported back.
        JsonRequest("/wead/active", 1, params, new ParseOnlyCallback(this, this));
    }

    @Override
    public void requestGameRank(int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gamerankType", String.valueOf(type));
        // Raw BaseUrlRequest constructor with id 305. disable() is called before execute, as in
        // requestGameDetailNoCache.
        BaseUrlRequest<GameRankInfo> request = new BaseUrlRequest(305, "/gamerank/get", GameRankInfo.class, params);
        request.disable();
        RequestManager2.getInstance().execute(request);
    }

    /**
     * Written by parseGtdActivePara into the event as mobile_app_id.
     */
    private static final String GDT_CLIENT_APP_ID = "YOUR_GDT_MOBILE_APP_ID";
    /**
     * Written by parseGtdActivePara as the top-level account_id.
     */
    private static final String GDT_APP_ACCOUNT_ID = "YOUR_GDT_ACCOUNT_ID";

    public void sendGdtActiveRequest(String accessToken)
    {
        // A UUID string is 36 characters with hyphens at indexes 8, 13, 18 and 23. The substrings
        // drop them, so 123e4567-e89b-12d3-a456-426614174000 becomes the 32-character
        // 123e4567e89b12d3a456426614174000.
        String nonce = UUID.randomUUID().toString();
        nonce = nonce.substring(0, 8) + nonce.substring(9, 13) + nonce.substring(14, 18) + nonce.substring(19, 23) + nonce.substring(24);
        // Converts to whole seconds by integer division; for example, 5,999 ms becomes 5.
        long timestamp = System.currentTimeMillis() / 1000;
        // %s renders the values via toString, so the locale does not change how timestamp or nonce
        // appear in the query.
        String url = String.format(Locale.CHINESE, "https://api.e.qq.com/v1.0/user_actions/add?access_token=%s&timestamp=%s&nonce=%s", accessToken, timestamp, nonce);
        Map<String, String> params = getReqUrlParams(shouldAddSign(url));
        // The same seconds value is used for the query timestamp and the body's action_time, so
        // the two agree.
        String data = parseGtdActivePara(String.valueOf(timestamp));
        StatisticsUtil.onEvent("event_gdt_activate_request");
        // The JSON body is the last argument. It is null when parseGtdActivePara failed to build
        // it.
        JsonDownLoadRequest<JSONObject> refreshTokenRequest = new JsonDownLoadRequest<JSONObject>(
                1, params,
                url,
                new GdtActivateListener(this),
                1, data);
        RequestManager.getRequestManager().addRequest(refreshTokenRequest);
    }

    @Override
    public void sendGdtAccessTokenRequest(String authorizationCode, Map<String, String> mapParams)
    {
        // The statistics event is recorded before the request is queued.
        StatisticsUtil.onEvent("event_gdt_send_token_reqeust");
        // Unlike sendGdtActiveRequest, this request passes null as its body.
        JsonDownLoadRequest<JSONObject> refreshTokenRequest = new JsonDownLoadRequest<JSONObject>(
                0, mapParams,
                authorizationCode,
                new GdtTokenListener(this),
                0, null);
        RequestManager.getRequestManager().addRequest(refreshTokenRequest);
    }

    /**
     * Builds {"account_id", "actions": [{ mobile_app_id, mobile_app_type ANDROID, action_time,
     * user_id: {hash_imei}, action_type ACTIVATE_APP }]} and returns it as a string. Any exception
     * yields null.
     */
    private String parseGtdActivePara(String actionTime)
    {
        String data = null;
        try {
            JSONObject hash_imei = new JSONObject();
            // The device IMEI is hashed with Md5Checker before it goes into the body.
            hash_imei.put("hash_imei", Md5Checker.md5(DeviceInfoUtils.getImei(context)));

            JSONObject jsonObjectEvents = new JSONObject();
            jsonObjectEvents.put("mobile_app_id", GDT_CLIENT_APP_ID);
            jsonObjectEvents.put("mobile_app_type", "ANDROID");
            jsonObjectEvents.put("action_time", actionTime);
            jsonObjectEvents.put("user_id", hash_imei);
            jsonObjectEvents.put("action_type", "ACTIVATE_APP");

            JSONArray jsonArrayEvents = new JSONArray();
            jsonArrayEvents.put(jsonObjectEvents);

            JSONObject jsonObjectGdt = new JSONObject();
            jsonObjectGdt.put("account_id", GDT_APP_ACCOUNT_ID);
            jsonObjectGdt.put("actions", jsonArrayEvents);
            Logger.debug(tag, "data = " + jsonObjectGdt.toString());

            // Assigned only after the whole object is built, so a failure part-way returns null
            // rather than a partial document.
            data = jsonObjectGdt.toString();
        } catch (JSONException jsonException) {

        } catch (Exception e) {

        }
        return data;
    }

    @Override
    public void updateAdState(int id, RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("ID", String.valueOf(id));
        // The key is the uppercase ID, and the id is sent as a string.
        JsonRequest("/app/display_imgs/stat", 0, params, new ForwardCallback(this, this, callback));
    }

    public FirstReqGameList getFirstReqGameList()
    {
        // Returns the store's field directly, without a request or copy.
        return gameDataStore.firstGameList;
    }

    public GameDetailInfo getGameDetailInfo()
    {
        // Returns null after deleteGameDetailInfo until the store's field is set again.
        return gameDataStore.detailInfo;
    }

    public void deleteGameDetailInfo()
    {
        // Only clears the in-memory reference; nothing is persisted or announced.
        gameDataStore.detailInfo = null;
    }

    @Override
    public void downloadGame(int gameId, boolean isRetry, RequestCallback2 callback)
    {
        GameDataService gameDataService = ManagerRegistry.findManager(GameDataService.class);
        // Fetched through the registry rather than from gameDataStore directly.
        GameDownloadInfo gameDownloadInfo = gameDataService.getDownloadInfo(gameId);
        // The popup appears when there is no record or the record's state is 3, the config flag is
        // on, and Build.MANUFACTURER exactly equals the fixed string (case-sensitive). The
        // download proceeds either way.
        if ((gameDownloadInfo == null || gameDownloadInfo.state == 3)
                && ConfigPrefs.isHuaweiNoHintEnabled() && Build.MANUFACTURER.equals("HUAWEI")) {
            // callback.getOwner() is cast to FragmentActivity to host the popup.
            UiUtils.showPopupAtCenter((FragmentActivity) callback.getOwner());
        }
        downloadGameImpl(gameId, isRetry, callback);
    }

    /**
     * 下载游戏(游戏ID)。
     *
     * @param gameId 游戏ID。
     */
    private void downloadGameImpl(int gameId, final boolean isRetry, RequestCallback2 callback)
    {
        Logger.info(tag, "downloadGame " + gameId);
        // Reset on every call before the lookup, so it reflects only this attempt.
        downloadInfoCreated = false;
        GameDownloadInfo downloadInfo = gameDataStore.getDownloadInfo(gameId);
        if (downloadInfo == null) {
            Logger.info(tag, "need new GameDownloadInfo " + gameId);
            downloadInfo = new GameDownloadInfo();
            downloadInfo.gameId = gameId;
            // For a new record, the GameInfo must already be in the store (see addGameInfo),
            // because its icon and name are read at once.
            GameInfo gameInfo = gameDataStore.getGameInfo(gameId);
            downloadInfo.gameInfo = gameInfo;
            downloadInfo.gameIcon = gameInfo.getIconUrl();
            downloadInfo.gameName = gameInfo.getGameName();
            // The new record is stored before the URL request, so it is visible to other calls
            // while the URL is fetched.
            gameDataStore.putDownloadInfo(gameId, downloadInfo);
            downloadInfoCreated = true;
        } else if (downloadInfo.progress >= 100 && downloadInfo.state == 1) {
            // 已下载完成的，重置为未开始下载状态。
            downloadInfo.progress = 0;
            // Together with the reset progress, this returns a finished record to state 0 before a
            // fresh download, and the event tells listeners.
            downloadInfo.state = 0;
            EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId);
        }
        // The record is attached to StartDownloadCallback, which carries gameId, isRetry and the
        // caller's callback into the URL response handling.
        requestGameDownloadUrl(gameId, new StartDownloadCallback(this, this, gameId, isRetry, callback).attach(downloadInfo));
    }

    /**
     * Takes the URL and file MD5 for a game that already has a record. There are three outcomes:
     * no record, URL already downloading, or a fresh start.
     */
    final void realStartDownloadGame(int gameId, String url, String fileMd5) {
        StatisticsUtil.onEvent("user_download_game");
        GameDownloadInfo downloadInfo = gameDataStore.getDownloadInfo(gameId);
        // A null or empty URL is left as is; only non-empty ones are trimmed of surrounding
        // whitespace.
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        }
        if (downloadInfo == null) {
            Logger.warn(tag, "download game return for downloadInfo null");
        } else if (DownloadHelper.isDownloading(url)) {
            downloadInfo.downloadUrl = url;
            Logger.info(tag, "download url %s is downloading, return", url);
        } else {
            // The GameInfo must be in the store here, since its bundle id and name are read
            // immediately.
            GameInfo gameInfo = gameDataStore.getGameInfo(gameId);
            downloadInfo.pkgName = gameInfo.getGameBundleId();
            downloadInfo.downloadUrl = url;
            downloadInfo.gameName = gameInfo.getGameName();
            // Named from the game id and the URL's hashCode. For example, game 42 with a hashCode
            // of -123 gives 42_-123.apk.
            downloadInfo.fileName = getDownloadFileName(gameId, url);
            downloadInfo.fileMd5 = fileMd5;

            // State 0 is set before saving, so the persisted record matches the download being
            // started.
            downloadInfo.state = 0;

            StatisticsUtil.onEvent("event_game_download_name", downloadInfo.gameName);
            // Persisted before the download begins, so the record survives even if DownloadHelper
            // reports progress immediately.
            gameDataStore.saveDownloadInfoMap();

            String notTitle = ResourceUtil.formatString(R.string.download_ready_for_manual, downloadInfo.gameName);
            // Keyed by the trimmed URL just stored on the record, the same key the second
            // notification below uses.
            notifyDownloadStatusNotification(downloadInfo.downloadUrl, notTitle, downloadInfo.notifyContentMsg, (int)downloadInfo.progress, true, false, notTitle);
            EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId);
            // GameDownloadTaskListener receives this manager, the record and the GameInfo to
            // report progress and results.
            DownloadHelper.download(downloadInfo, new GameDownloadTaskListener(this, gameId, downloadInfo, gameInfo));
            // Posted after download() has started; it shows the game size and a 0% progress line.
            notifyDownloadStatusNotification(url, ResourceUtil.formatString(R.string.download_ready_head, gameInfo.getGameName()), ResourceUtil.formatString(R.string.download_ready_msg, gameInfo.getGameSize(), "0%"), 0, true, false, "");
        }
    }

    /**
     * 获取剩余下载时间
     * @param progress
     * @param averageSpeed
     * @param fileSize
     * @return
     */
    final String getDownloadRemainTime(float progress, int averageSpeed, long fileSize){
        // Remaining bytes are (100 - progress)% of fileSize, computed in float, cast to int, then
        // divided by the speed as integers. Example: progress 40, fileSize 100,000,000 and speed
        // 500,000 give 60,000,000 / 500,000 = 120 seconds.
        int remain = (int)((100 - progress) * fileSize / 100) / averageSpeed;
        // The comparison is strict: exactly 3600 seconds falls through to the minutes branch and
        // shows 60 minutes 0 seconds.
        if(remain > 3600){
            return "剩余1小时以上";
        }
        if(remain > 60){
            // Example: 125 seconds gives min 2 and sec 5. Exactly 60 seconds fails the > 60 test
            // and is shown in seconds.
            int min = remain / 60;
            int sec = remain - min * 60;
            return ResourceUtil.formatString(R.string.download_left_time, min, sec);
        }
        return ResourceUtil.formatString(R.string.download_left_time_sec, remain);
    }
    /**
     * 更新一个DownloadInfo
     * @param downloadInfo 已找到DownloadInfo
     */
    @Override
    public void updateDownloadGame(GameDownloadInfo downloadInfo) {
        // Overwrites whatever record is stored under the same gameId, then persists and announces
        // it.
        gameDataStore.putDownloadInfo(downloadInfo.gameId, downloadInfo);
        gameDataStore.saveDownloadInfoMap();
        EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", downloadInfo.gameId);
    }
    /**
     * 暂停正在下载或者等待下载的游戏(游戏ID)。
     *
     * @param gameId 游戏ID。
     */
    @Override
    public void pauseDownloadGame(int gameId) {
        // Pauses a download. With no record, only a debug line is written and no event is sent.
        GameDownloadInfo downloadInfo = gameDataStore.getDownloadInfo(gameId);
        if (downloadInfo != null) {
            String url = downloadInfo.downloadUrl;
            // Without a URL there is nothing for DownloadHelper to pause and no notification is
            // shown, but the record is still marked paused below.
            if(url != null) {
                DownloadHelper.pauseDownload(downloadInfo);
                String notTitle = ResourceUtil.formatString(R.string.download_ready_pause, downloadInfo.gameName);
                notifyDownloadStatusNotification(downloadInfo.downloadUrl, notTitle, downloadInfo.notifyContentMsg, (int)downloadInfo.progress, true, false, notTitle);
            }

            // State 2 is set whether or not a URL existed, then stored and persisted.
            downloadInfo.state = 2;
            gameDataStore.putDownloadInfo(gameId, downloadInfo);
            gameDataStore.saveDownloadInfoMap();
            // Sends onGameDownloadPause, not the generic state-change event used elsewhere.
            EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadPause", gameId);
            Logger.debug(tag, "pause info for url %s", downloadInfo.downloadUrl);
        } else {
            Logger.debug(tag, "failed to cancel download %d", gameId);
        }
    }
    /**
     * 取消正在下载或者等待下载的游戏(游戏ID)。
     *
     * @param gameId 游戏ID。
     */
    @Override
    public void cancelDownloadGame(int gameId) {

        Logger.info(tag, "cancelDownloadGame gameId " + gameId);
        GameDownloadInfo downloadInfo = gameDataStore.getDownloadInfo(gameId);
        if (downloadInfo != null) {
            // Only a record with a URL has a running download or a notification to remove.
            if(downloadInfo.downloadUrl != null) {
                DownloadHelper.cancelDownload(downloadInfo);
                NotifyHelper.removeNotifyDownload(downloadInfo.downloadUrl);
            }
            Logger.debug(tag, "cancelDownloadGame %d", gameId);
            // Unlike pause, the record is removed entirely, so getDownloadInfo returns null
            // afterwards.
            gameDataStore.removeDownloadInfo(gameId);
            gameDataStore.saveDownloadInfoMap();
            EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId);
        } else {
            Logger.debug(tag, "failed to cancel download %d", gameId);
        }
    }

    private String getDownloadFileName(int gameId, String downloadUrl) {
        // Combines the game id and the URL's hashCode. A negative hashCode keeps its minus sign.
        return String.format("%d_%s.apk", gameId, downloadUrl.hashCode());
    }

    /**
     * 卸载游戏
     * @param gameId
     */
    @Override
    public void unInstallGame(int gameId, final RequestCallback2 callback)
    {
        Logger.info(tag, "unInstallGame " + gameId);
        GameDownloadInfo downloadInfo = gameDataStore.getDownloadInfo(gameId);
        // The callback fires only when both the record and its GameInfo exist; otherwise the call
        // does nothing and the callback is never invoked.
        if (downloadInfo != null && downloadInfo.gameInfo != null) {
            callback.onResult(0, "", ApkInstaller.uninstallApk(context, downloadInfo.gameInfo.getGameBundleId()));
        }
    }
    /**
     * 安装已下载的游戏(游戏ID)。
     *
     * @param gameId 游戏ID。
     */
    @Override
    public void installGame(int gameId, final RequestCallback2 callback)
    {
        Logger.info(tag, "installGame " + gameId);
        // isGameDownloaded can itself reset the record when the file is gone, in which case no
        // install happens and the callback is not called.
        if (isGameDownloaded(gameId)) {
            GameDownloadInfo downloadInfo = gameDataStore.getDownloadInfo(gameId);
            boolean res = ApkInstaller.installApk(context, downloadInfo.localFilePath);
            if (!res) {
                // A failed install moves the record to state 3 and announces the change.
                downloadInfo.state = 3;
                gameDataStore.putDownloadInfo(gameId, downloadInfo);
                EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId);
            }
            // The callback receives the install result as a Boolean with code 0, whether it
            // succeeded or failed.
            callback.onResult(0, "", res);
        }
    }

    /**
     * True only for a state-1 record whose localFilePath is an existing regular file. Missing
     * records and all other states return false.
     */
    public boolean isGameDownloaded(int gameId) {
        boolean downloaded = false;
        GameDownloadInfo downloadInfo = gameDataStore.getDownloadInfo(gameId);
        if (downloadInfo != null) {
            if (downloadInfo.state == 1) {
                downloaded = FileUtils2.isRegularFile(downloadInfo.localFilePath);
                // Side effect: a state-1 record with no file is reset to progress 0 and state 2
                // and persisted, but no event is sent.
                if (!downloaded) {
                    Logger.info(tag, "downloaded file is not exist " + downloadInfo.localFilePath + " gameId " + downloadInfo.gameId);
                    downloadInfo.progress = 0;
                    downloadInfo.state = 2;
                    gameDataStore.saveDownloadInfoMap();
                }
            }
        }
        Logger.debug(tag, "isGameDownloaded %d %b", gameId, downloaded);
        return downloaded;
    }

    /**
     * 游戏是否已安装(包名)。
     *
     * @param pkgName 包名。
     * @return 是否已安装。
     */
    @Override
    public boolean isGameInstalled(String pkgName) {
        Map<String, LocalGameData> localGameInfoMap = gameDataStore.getLocalGameData();
        // A null map counts as not installed. Otherwise the package name must match a key exactly.
        return localGameInfoMap == null ? false : localGameInfoMap.get(pkgName) != null;
    }

    @Override
    public void onMemoryLow()
    {

    }

    /**
     * Guards against registering or unregistering twice. Unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private boolean isWatchingPackages = false;
    /**
     * Field initializers run before the constructor body, so this receiver already exists when the
     * constructor calls watchLocalPackage, even though it is declared further down.
     */
    private BroadcastReceiver packageChangeReceiver = new PackageChangeReceiver(this);

    private void watchLocalPackage() {
        // Returns early with no context or when already registered, so repeated calls register at
        // most once.
        if (this.context == null || this.isWatchingPackages)
            return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry package: data URIs. Without this scheme the filter would not
        // match them.
        intentFilter.addDataScheme("package");
        this.context.registerReceiver(this.packageChangeReceiver, intentFilter);
        this.isWatchingPackages = true;
    }

    @Override
    public void uninit()
    {
        // The receiver is unregistered before the base class's uninit runs.
        unwatchLocalPackage();
        super.uninit();
    }

    private void unwatchLocalPackage() {
        if (this.context == null || !this.isWatchingPackages)
            return;
        this.context.unregisterReceiver(this.packageChangeReceiver);
        this.isWatchingPackages = false;
    }

    /**
     * Finds the first state-4 record whose package name matches, ignoring case. It marks the
     * record state 3 with progress 0, removes it from the store, persists and announces the
     * change. Only one record is handled per call.
     */
    final void removeDownloadInfo(String pkgName) {
        Map<Integer, GameDownloadInfo> downloadInfoMap = gameDataStore.loadDownloadInfoMap();
        // A null or empty map means there is nothing to match, so the method returns without
        // persisting or notifying.
        if ((downloadInfoMap == null) || downloadInfoMap.isEmpty())
            return;
        GameDownloadInfo toRemove = null;
        for (GameDownloadInfo downloadInfo : downloadInfoMap.values()) {
            if ((downloadInfo.state == 4)
                    && pkgName.equalsIgnoreCase(downloadInfo.pkgName)) {
                Logger.info(tag, "installed pkg " + pkgName + ", remove download info");
                toRemove = downloadInfo;
                break;
            }
        }

        if (toRemove != null) {
            // These fields are set on the object being removed, so they matter only to code still
            // holding a reference to it.
            toRemove.state = 3;
            toRemove.progress = 0;
            gameDataStore.removeDownloadInfo(toRemove.gameId);
            gameDataStore.saveDownloadInfoMap();
            EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", toRemove.gameId);
        }
    }

    /**
     * Same search as removeDownloadInfo, but the matching record is kept in state 3 with its
     * progress unchanged, persisted, and not announced.
     */
    private void updateDownloadInfo(String pkgName) {
        Map<Integer, GameDownloadInfo> downloadInfoMap = gameDataStore.loadDownloadInfoMap();
        if ((downloadInfoMap == null) || downloadInfoMap.isEmpty())
            return;
        GameDownloadInfo toRemove = null;
        for (GameDownloadInfo downloadInfo : downloadInfoMap.values()) {
            if ((downloadInfo.state == 4)
                    && pkgName.equalsIgnoreCase(downloadInfo.pkgName)) {
                Logger.info(tag, "installed pkg " + pkgName + ", remove download info");
                toRemove = downloadInfo;
                break;
            }
        }

        if (toRemove != null) {
            toRemove.state = 3;
            gameDataStore.putDownloadInfo(toRemove.gameId, toRemove);
            gameDataStore.saveDownloadInfoMap();
        }
    }

    /**
     * Finds the first state-1 record for the package (case-insensitive), moves it to state 4,
     * persists it, deletes its file, and announces the change.
     */
    final void deleteDownloadedGameByPkgName(String pkgName)
    {
        Map<Integer, GameDownloadInfo> downloadInfoMap = gameDataStore.loadDownloadInfoMap();
        if ((downloadInfoMap == null) || downloadInfoMap.isEmpty())
            return;
        GameDownloadInfo toDelete = null;
        for (GameDownloadInfo downloadInfo : downloadInfoMap.values()) {
            if ((downloadInfo.state == 1)
                    && pkgName.equalsIgnoreCase(downloadInfo.pkgName)) {
                Logger.info(this.tag, "installed pkg " + pkgName + ", remove download info");
                toDelete = downloadInfo;
                break;
            }
        }

        if (toDelete != null) {
            // The state change is saved before the file deletion, so the record moves to state 4
            // even if the delete fails.
            toDelete.state = 4;
            gameDataStore.putDownloadInfo(toDelete.gameId, toDelete);
            gameDataStore.saveDownloadInfoMap();
            boolean deleted = FileUtils2.deleteFile(toDelete.localFilePath);
            String gameName = toDelete.gameName;
            // The toast shows only when the file was actually deleted. The state-change event
            // below fires either way.
            if (deleted) {
                Toast.makeText(context, String.format("%s安装包已删除", gameName), Toast.LENGTH_SHORT).show();
            }
            EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", toDelete.gameId);
            Logger.debug(this.tag, "delete %s %b", toDelete.localFilePath, deleted ? true : false);
        }
    }

    @Override
    public void startGame(int gameId, String pkgName, RequestCallback2 callback)
    {
        // An empty or null package name does nothing, and the callback is not called.
        if (!TextUtils.isEmpty(pkgName)) {
            Intent intent = null;
            try {
                // Lookup exceptions are logged and leave intent null, which takes the
                // not-installed path below.
                intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            } catch (Exception e) {
                Logger.error(tag, e.getMessage());
            }
            // With no launch intent, the game is treated as not installed. The callback gets
            // -20003, and the download record and local entry for the package are removed and
            // persisted.
            if (intent == null) {
                if (callback != null) {
                    callback.onResult(-20003, "打开失败，你尚未安装该游戏");
                };
                gameDataStore.removeDownloadInfo(gameId);
                gameDataStore.saveDownloadInfoMap();
                // Its return value is discarded; localGameDataMap is then accessed directly on the
                // next line.
                gameDataStore.getLocalGameData();
                gameDataStore.localGameDataMap.remove(pkgName);
                gameDataStore.saveLocalGameData();
                EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadStateChange", gameId);
            } else {
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
                // context. SINGLE_TOP avoids stacking a second copy of the game's top activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (callback != null) {
                    // Success is reported before startActivity runs.
                    callback.onResult(0, "");
                };
                context.startActivity(intent);
            }
        }
    }

    /**
     * 更新游戏下载状态通知栏
     * @param downloadUrl   下载链接
     * @param title         标题
     * @param content       内容
     * @param progress      进度
     * @param ongoing       是否为正在进行中
     * @param silent        是否静默
     * @param ticker        状态栏提示文字
     */
    final void notifyDownloadStatusNotification(String downloadUrl, String title,
                                                String content, int progress,
                                                boolean ongoing, boolean silent, String ticker) {
        // Thin wrapper; the download URL serves as the notification key, as in
        // realStartDownloadGame and cancel.
        NotifyHelper.notifyDownload(downloadUrl, title, content, progress, ongoing, silent, ticker);
    }
    /**
     * 下载游戏失败通知。
     *
     */
    final void notifyDownloadFailure(int gameId, int progress, int errorType, String message) {
        // Reports a download failure, possibly after a retry. It does nothing unless the record
        // and its GameInfo exist.
        GameDataService gameDataService = ManagerRegistry.findManager(GameDataService.class);
        GameDownloadInfo downloadInfo = gameDataService.getDownloadInfo(gameId);
        if((downloadInfo != null) && (downloadInfo.gameInfo != null)) {
            ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
            // Off Wi-Fi, the caller's message is replaced with a fixed string and the failure is
            // reported at once, with no retry.
            if(!networkMonitor.isWifiConnected()) {
                message = ResourceUtil.getString(R.string.download_not_wifi);
                EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadFailure", gameId, progress, errorType, message);
            }
            else{
                // On Wi-Fi, failures alternate. The first sets reTryBackUpUrl and calls
                // downloadGame again with isRetry true to fetch a fresh URL; the next clears the
                // flag and reports. A third failure would retry again.
                if(!downloadInfo.reTryBackUpUrl){
                    downloadInfo.reTryBackUpUrl = true;
                    gameDataStore.putDownloadInfo(gameId, downloadInfo);
                    downloadGame(gameId, true, null);   //重试获取下载链接
                }else {
                    downloadInfo.reTryBackUpUrl = false;
                    gameDataStore.putDownloadInfo(gameId, downloadInfo);
                    EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadFailure", gameId, progress, errorType, message);
                }
            }
        }
    }

    /**
     * 下载剩余空间不足通知。
     *
     */
    final void notifyNotEnoughStorage() {
        // Only broadcasts the notEnoughStorage event; no record is changed.
        EventCenter.notifyClients(INotEnoughStorageEvent.class, "notEnoughStorage");
    }


    private void requestGameDownloadUrl(int gameId, final RequestCallback2 callback)
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameId", String.valueOf(gameId));
        // The game id is sent to /game/getversion, and DownloadUrlInfoCallback passes the result
        // on to the StartDownloadCallback given by downloadGameImpl.
        JsonRequest("/game/getversion", 1, params, new DownloadUrlInfoCallback(this, this, callback));
    }

    @Override
    public GameDownloadInfo getDownloadInfo(int gameId) {
        // Direct store lookup; returns null when the game has no record.
        return gameDataStore.getDownloadInfo(gameId);
    }

    @Override
    public Map<Integer, GameDownloadInfo> getDownloadInfoMap() {
        // Loaded from the store on every call.
        return gameDataStore.loadDownloadInfoMap();
    }

    /**
     * Initialized before the constructor body runs, so startCheckUpdateGame can post it during
     * construction.
     */
    private Runnable checkUpdateTask = new LocalGameSyncTask(this);

    private void startCheckUpdateGame() {
        // The first sync runs 1000 ms after construction.
        startCheckUpdateGameTask(1000);
    }

    /**
     * Adds one LocalGameData per package that passes LargeAppFilter, keyed by package name, so a
     * repeated key overwrites the earlier entry. An exception stops the loop and leaves the
     * entries added so far.
     */
    final void getDeviceGameInfo(Map<String, LocalGameData> deviceGameMap) {
        try {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> appPackageList = ApkInstaller.getInstalledPackages(packageManager);
            for (PackageInfo ai : appPackageList) {
                if (LargeAppFilter.isLargeThirdPartyApp(ai)) {
                    // The label is the user-visible app name, not the package name.
                    String appName = context.getPackageManager().getApplicationLabel(ai.applicationInfo).toString();
                    Logger.debug(tag, "appName:" + appName);
                    LocalGameData gameData = new LocalGameData();
                    gameData.appName = appName;
                    gameData.bundleId = (ai.packageName);
                    deviceGameMap.put(gameData.bundleId, gameData);
                }
            }
        } catch (Exception e) {
            Logger.exception(tag, "Exception = ", e);
        }
    }

    /**
     * Sends {"userPackages": [...]} built from the map's values as the msg parameter.
     * LogOnlyCallback receives no caller callback.
     */
    final void uploadServer(Map<String, LocalGameData> localGameDataMap) {
        List<LocalGameData> gameList = new ArrayList<LocalGameData>();
        gameList.addAll(localGameDataMap.values());

        Map<String, List<LocalGameData>> gameMap = new HashMap<String, List<LocalGameData>>();
        gameMap.put("userPackages", gameList);

        String game = GsonFactory.getGson().toJson(gameMap);
        Logger.debug(tag, "game" + game);
        if (!StringUtil.isEmpty(game)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("msg", game);
            JsonRequest("/app/updateuserpackage", 0, params, new LogOnlyCallback(this, this));
        }
    }

    final void checkUpdateGameInterval() {
        // The delay is 30 minutes plus up to one minute of jitter: 1,800,000 ms plus [0, 60,000),
        // truncated to a long. For example, Math.random() = 0.5 gives 1,830,000 ms.
        startCheckUpdateGameTask(30 * 60 * 1000L + (long)(Math.random() * 1000 * 60));
    }

    /**
     * Each call posts the task once with the given delay; a later run needs another call.
     */
    private void startCheckUpdateGameTask(long delayMillis) {
        Logger.info(tag, "startCheckUpdateGameTask " + delayMillis);
        postToMainThreadDelayed(checkUpdateTask, delayMillis);
    }

    /**
     * 获取补偿游戏列表
     * @param callback
     */
    @Override
    public void requestCompensationGameList(final RequestCallback2 callback) {
        // Sends an empty map rather than null.
        JsonRequest("/compensate/game/list", 1, new HashMap<String, String>(), new GameInfoListCallback2(this, this, callback));
    }
    /**
     * 获取补偿游戏详情
     * @param gameId
     * @param callback
     */
    @Override
    public void requestCompensationGame(int gameId, final RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // The game id is sent as gameId; CompensationCallback relays the detail.
        JsonRequest("/compensate/detail/get", 1, params, new CompensationCallback(this, this, callback));
    }

    public void requestIsBookGame(int gameId, final RequestCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("gameID", String.valueOf(gameId));
        // Uses the key gameID with a capital D, matching setUserGameRelation.
        JsonRequest("/booking/game", 0, params,new BooleanCallback(this, this, callback));
    }

    @Override
    public void couponGuideToGame(final Context context, final int gameId, String couponID) {
        // A loading indicator is shown before the booking check. GameDetailNavigationCallback
        // receives the context, gameId and couponID to act on the answer.
        UiUtils.showLoading(context);
        requestIsBookGame(gameId, new GameDetailNavigationCallback(this, this, context, gameId, couponID));
    }

    @Override
    public void uploadTaskImage(String username, int gameId, String gameName, int status,
                                List<String> listPicUrls) {
        // Parameters are mapped by position, not by meaning: username goes to id, gameId to
        // missionId, gameName to childUserName, and status to childUserId.
        final Map<String, String> params = new HashMap<>();
        params.put("id", username);
        params.put("missionId", String.valueOf(gameId));
        params.put("childUserName", gameName);
        params.put("childUserId", String.valueOf(status));
        // One or two URLs fill picUrl1 and picUrl2. Any other size takes the first three, so
        // entries beyond three are ignored and the list must hold at least one URL.
        if(listPicUrls.size() == 1){
            params.put("picUrl1", listPicUrls.get(0));
        }else if(listPicUrls.size() == 2){
            params.put("picUrl1", listPicUrls.get(0));
            params.put("picUrl2", listPicUrls.get(1));
        }else{
            params.put("picUrl1", listPicUrls.get(0));
            params.put("picUrl2", listPicUrls.get(1));
            params.put("picUrl3", listPicUrls.get(2));
        }
        String url = "/integral/rest/api/gamemission/uploadpic.shtml";
        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        // Against the debug service, the path is swapped for a port-prefixed one.
        if(networkMonitor.isDebugService()){
            url = ":8007/portal/rest/api/gamemission/uploadpic.shtml";
        }
        // Request id 413 is queued with put after disable(), like the other mission requests.
        SdkRequestParams<GameTaskStateInfo> request = new SdkRequestParams<>(
                413, url,
                GameTaskStateInfo.class, params);
        request.disable();
        RequestManager2.getInstance().put(request);
    }

    @Override
    public void calcHomeData(List homeList, RecyclerBuilder builder, HomeActBarInfo homeAct, FirstReqGameList firstList, RequestCallback2 callback) {
        // Runs on the shared worker pool. HomeDataBuilder receives the list, first page, act bar
        // info and callback.
        ExecutorManager.getWorkerPool().execute(new HomeDataBuilder(this, homeList, firstList, homeAct, callback));
    }
    @Override
    public void requestGameTaskState(int gameId, int state){
        Map<String, String> params = new HashMap<>();
        // The game id is sent as missionId, alongside the state as status.
        params.put("missionId", String.valueOf(gameId));
        params.put("status", String.valueOf(state));
        String url = "/integral/rest/api/gamemission/joininpicgamemission.shtml";
        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        if(networkMonitor.isDebugService()){
            url = ":8007/portal/rest/api/gamemission/joininpicgamemission.shtml";
        }
        SdkRequestParams<GameTaskStateInfo> request = new SdkRequestParams<>(
                412, url,
                GameTaskStateInfo.class, params);
        request.disable();
        RequestManager2.getInstance().put(request);
    }

    @Override
    public void requestGameTaskDetail(int gameId, boolean ifIsTaskId) {
        Map<String, String> params = new HashMap<>();
        // ifIsTaskId chooses the key: true sends the value as id, false as gameId.
        if(ifIsTaskId)
            params.put("id", String.valueOf(gameId));
        else
            params.put("gameId", String.valueOf(gameId));
        String url = "/integral/rest/api/gamemission/picgamemissioninfo.shtml";
        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        if(networkMonitor.isDebugService()){
            url = ":8007/portal/rest/api/gamemission/picgamemissioninfo.shtml";
        }
        SdkRequestParams<GameTaskDetailInfo> request = new SdkRequestParams<>(
                411, url,
                GameTaskDetailInfo.class, params);
        request.disable();
        RequestManager2.getInstance().put(request);
    }

    @Override
    public void requestGameServiceList(String serverType) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("version", "v2");
        params.put("serverType", serverType);
        // Uses post rather than execute, with id 308 and a fixed version of v2.
        RequestManager2.getInstance().post(new BaseUrlRequest<GameServiceInfoList>(308, "/gameserver/getgameserver_v2", GameServiceInfoList.class, params));
    }
}
