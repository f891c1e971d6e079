/*
 * Manages the signed-in user's session and sends the account, profile, password, phone, invitation
 * and score-task requests. The session lives in authCache. init fills it from CacheUtil or the
 * CommonInfoPref preferences, login and phone callbacks update it, and clearLoginState empties
 * both stores. Account requests build a parameter map, hash passwords with md5 and hand the map to
 * JsonRequest; the shown callbacks log the result, update authCache on code 0 where relevant, and
 * pass code and message on. Score-task requests pick a debug or release path from ConfigService
 * and queue a SdkRequestParams on RequestManager2. Token refresh is triggered through
 * NetworkStateListener and guarded by the refreshing flag.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.InvitationInfo;
import com.fenrelor.syb.model.ScoreRegisterClickInfo;
import com.fenrelor.syb.model.ScoreRegisterInfo;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class UserAuthManager extends ManagerHost implements UserService {
    /**
     * Holds the current AuthInfo, where null means guest, and the last login account. Every
     * session read and write in this class goes through it.
     */
    AuthSession authCache = new AuthSession(this, "LoginManager");
    /**
     * Set to true once a refresh-token request has been handed to JsonRequest, and while it is
     * true refreshAccessToken sends nothing. Nothing in this class sets it back to false.
     */
    boolean refreshing;
    /**
     * The context passed in at construction, used to save accounts and to build the push
     * registration callback.
     */
    Context context;

    public UserAuthManager(Context context) {
        this.context = context;
    }

    /**
     * Restores the session before anything reads it and must run before the getters are
     * meaningful. Missing data leaves authInfo null, so the user starts as a guest.
     */
    @Override
    public final void init() {
        super.init();
        AuthSession authCache = this.authCache;
        // The cache is tried first, and the preference JSON below is only a fallback when the
        // cache holds nothing.
        authCache.authInfo = CacheUtil.get("last_login_info_cache", AuthInfo.class);
        Logger.log(authCache.manager.tag, "loadCache AuthInfo, processId=%d", new Object[]{android.os.Process.myPid()});
        if (authCache.authInfo == null) {
            // The empty default makes a missing entry skip parsing, and a non-empty string is
            // parsed as AuthInfo JSON through Gson.
            String cached = ResourceUtil.open("CommonInfoPref").getString("last_login_info_cache", "");
            if (!StringUtil.isEmpty(cached)) {
                authCache.authInfo = (AuthInfo) JsonParser.getGson().fromJson(cached, new AuthInfoTypeToken(authCache).getType());
            }

            Logger.info(authCache.manager.tag, "loadCache authInfo null ");
        } else {
            Logger.debug(authCache.manager.tag, "loadCache authInfo name=%s", new Object[]{authCache.authInfo.getUserName()});
        }

        // The last login account is restored the same way, cache first and then the preference
        // string, which defaults to empty.
        authCache.lastAccount = CacheUtil.get("last_login_account_cache", String.class);
        if (StringUtil.isEmpty(authCache.lastAccount)) {
            authCache.lastAccount = ResourceUtil.open("CommonInfoPref").getString("last_login_account_cache", "");
        }

        // The listener is registered with this manager as its source so that uninit can drop it
        // through removeSource. From here on, network changes can trigger a token refresh.
        EventCenter.addHandlerWithSource(this, new NetworkStateListener(this));
    }

    /**
     * Undoes the listener registration made in init by removing everything registered under this
     * source.
     */
    @Override
    public final void uninit() {
        super.uninit();
        EventCenter.removeSource(this);
    }

    @Override
    public final void onMemoryLow() {
    }

    @Override
    public final boolean inRefreshingAccessToken() {
        return this.refreshing;
    }

    @Override
    public final AuthInfo getAuthInfo() {
        return this.authCache.authInfo;
    }

    @Override
    public final String getLastLoginAccount() {
        return this.authCache.lastAccount;
    }

    /**
     * Guest status is just the absence of AuthInfo. Token refresh and the booked-game request both
     * branch on it.
     */
    @Override
    public final boolean isGuest() {
        return this.authCache.authInfo == null;
    }

    /**
     * Signs the user out locally. authInfo is nulled first so the CacheUtil write below stores
     * null, and the preference entry is emptied so the fallback in init finds nothing to parse.
     * Listeners then hear the state change, and onLogout signs analytics off.
     */
    @Override
    public final void clearLoginState() {
        AuthSession authCache = this.authCache;
        Logger.info(authCache.manager.tag, "clearAuthState authInfo!");
        authCache.authInfo = null;
        ResourceUtil.open("CommonInfoPref").putString("last_login_info_cache", "");
        CacheUtil.put("last_login_info_cache", authCache.authInfo);
        EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", false, false);
        this.onLogout();
    }

    /**
     * Reports the first share with the given token, and FirstShareCallback only logs the response.
     */
    public final void notifyFirstShareRedPacket(String accessToken) {
        Map<String, String> param = new HashMap();
        param.put("accessToken", accessToken);
        JsonRequest("/invitation/first_shared", 0, param, new FirstShareCallback(this, this));
    }

    /**
     * Queues the invitation summary request with id 33, typed as InvitationInfo. No callback is
     * attached here.
     */
    @Override
    public final void requestShareInfo() {
        BaseUrlRequest shareInfoReq = new BaseUrlRequest(33,
                "/invitation/my",
                InvitationInfo.class,
                (Map) null);
        shareInfoReq.disable();
        RequestManager2.getInstance().execute(shareInfoReq);
    }

    /**
     * Follows the pattern of requestShareInfo but is posted with id 34 and a plain String result,
     * and disable is not called on it.
     */
    @Override
    public final void ObtainShareCoupon() {
        BaseUrlRequest obtainCouponReq = new BaseUrlRequest(34,
                "/invitation/obtain_coupons",
                String.class,
                (Map) null);
        RequestManager2.getInstance().post(obtainCouponReq);
    }

    /**
     * A guest gets a login prompt toast and no request is made. A signed-in user gets the
     * reserved-game list request, parsed by GameListParser into the type from BookingGameListType.
     */
    @Override
    public final void requestUserBookedGame() {
        if (this.isGuest()) {
            UiUtils.showToast("请登录");
        } else {
            RequestManager2.getInstance().execute(new BaseUrlRequest(32,
                    "/user/reservation_game",
                    (new BookingGameListType(this)).getType(),
                    (Map) null), new GameListParser(this));
        }
    }

    /**
     * Sign-in-today request with id 406. Like every score request below, the path depends on
     * ConfigService.isDebugService: the debug service gets a port-prefixed path under
     * :8007/portal, and otherwise the path is under /integral.
     */
    @Override
    public final void requestRegisterClickInfo() {
        String url = ManagerRegistry.findManager(ConfigService.class).isDebugService() ? ":8007/portal/rest/api/signin/signintoday.shtml" : "/integral/rest/api/signin/signintoday.shtml";

        SdkRequestParams registerClickInfoReq = new SdkRequestParams(406,
                url,
                ScoreRegisterClickInfo.class,
                (Map) null);
        registerClickInfoReq.disable();
        RequestManager2.getInstance().put(registerClickInfoReq);
    }

    /**
     * Sign-in record request with id 401, sent with no parameters and typed as ScoreRegisterInfo.
     */
    @Override
    public final void requestScoreRegisterInfo() {
        String url = ManagerRegistry.findManager(ConfigService.class).isDebugService() ? ":8007/portal/rest/api/signin/getsigninrecord.shtml" : "/integral/rest/api/signin/getsigninrecord.shtml";

        SdkRequestParams scoreRegisterInfoReq = new SdkRequestParams(401,
                url,
                ScoreRegisterInfo.class,
                (Map) null);
        scoreRegisterInfoReq.disable();
        RequestManager2.getInstance().put(scoreRegisterInfoReq);
    }

    /**
     * The request id follows the mission type: 1 gives 403, 2 gives 402, 3 gives 404 and anything
     * else gives 0. The type is also sent as a string parameter, so missionType 2 sends
     * {missionType: "2"} under id 402.
     */
    @Override
    public final void requestScoreTaskInfo(int missionType) {
        int requestType = 0;
        switch (missionType) {
            case 1:
                requestType = 403;
                break;
            case 2:
                requestType = 402;
                break;
            case 3:
                requestType = 404;
                break;
            default:
                requestType = 0;
                break;
        }

        Map<String, String> param = new HashMap();
        param.put("missionType", String.valueOf(missionType));
        String url = ManagerRegistry.findManager(ConfigService.class).isDebugService() ? ":8007/portal/rest/api/mission/usermissiondetail.shtml" : "/integral/rest/api/mission/usermissiondetail.shtml";

        SdkRequestParams scoreTaskInfoReq = new SdkRequestParams(requestType,
                url,
                (new ScoreTaskListType(this)).getType(),
                param);
        scoreTaskInfoReq.disable();
        RequestManager2.getInstance().put(scoreTaskInfoReq);
    }

    /**
     * Claims a task reward by sending the task number as id, with request id 407 and a
     * ScoreTaskCashInfo result.
     */
    @Override
    public final void requestScoreTaskCash(int taskID) {
        Map<String, String> param = new HashMap();
        param.put("id", String.valueOf(taskID));
        String taskCashUrl = ManagerRegistry.findManager(ConfigService.class).isDebugService() ? ":8007/portal/rest/api/mission/receivereward.shtml" : "/integral/rest/api/mission/receivereward.shtml";

        SdkRequestParams scoreTaskCashReq = new SdkRequestParams(407,
                taskCashUrl,
                ScoreTaskCashInfo.class,
                (Map) param);
        scoreTaskCashReq.disable();
        RequestManager2.getInstance().put(scoreTaskCashReq);
    }

    /**
     * Game-task version of the reward claim. It uses id 408 and the gamemission path, adds
     * detailType from taskType, and keeps the same result type.
     */
    @Override
    public final void requestScoreGameTaskCash(int taskID, int taskType) {
        Map<String, String> param = new HashMap();
        param.put("id", String.valueOf(taskID));
        param.put("detailType", String.valueOf(taskType));
        String url = ManagerRegistry.findManager(ConfigService.class).isDebugService() ? ":8007/portal/rest/api/gamemission/receivereward.shtml" : "/integral/rest/api/gamemission/receivereward.shtml";

        SdkRequestParams scoreGameTaskCashReq = new SdkRequestParams(408,
                url,
                ScoreTaskCashInfo.class,
                param);
        scoreGameTaskCashReq.disable();
        RequestManager2.getInstance().put(scoreGameTaskCashReq);
    }

    /**
     * The flag chooses the parameter name for the same number: true sends it as id and false as
     * gameId, so (12, false) sends {gameId: "12"}. The request id is always 410.
     */
    @Override
    public final void requestGameTaskDetail(int gameID, boolean ifGameIDEqualTaskID) {
        SdkRequestParams taskDetailReq;
        Map<String, String> param = new HashMap();
        if (ifGameIDEqualTaskID) {
            param.put("id", String.valueOf(gameID));
        } else {
            param.put("gameId", String.valueOf(gameID));
        }

        String taskDetailUrl = ManagerRegistry.findManager(ConfigService.class).isDebugService() ? ":8007/portal/rest/api/gamemission/gamemissioninfo.shtml" : "/integral/rest/api/gamemission/gamemissioninfo.shtml";
        taskDetailReq = new SdkRequestParams(410,
                taskDetailUrl,
                ScoreTaskInfo.class,
                param);
        taskDetailReq.disable();
        RequestManager2.getInstance().put(taskDetailReq);
    }

    /**
     * Records a share for score tasks, with id 409, no parameters and a String result.
     */
    @Override
    public final void requestScoreTaskShare() {
        String taskShareUrl = ManagerRegistry.findManager(ConfigService.class).isDebugService() ? ":8007/portal/rest/api/mission/sharerecord.shtml" : "/integral/rest/api/mission/sharerecord.shtml";

        SdkRequestParams scoreTaskShareReq = new SdkRequestParams(409,
                taskShareUrl,
                String.class,
                null);
        scoreTaskShareReq.disable();
        RequestManager2.getInstance().put(scoreTaskShareReq);
    }

    /**
     * Fetches received game missions with id 405, typed by TaskListType.
     */
    @Override
    public final void requestScoredTaskInfo() {
        String taskInfoUrl = ManagerRegistry.findManager(ConfigService.class).isDebugService() ? ":8007/portal/rest/api/gamemission/receivedgamemission.shtml" : "/integral/rest/api/gamemission/receivedgamemission.shtml";

        SdkRequestParams scoredTaskReq = new SdkRequestParams(405,
                taskInfoUrl,
                (new TaskListType(this)).getType(),
                (Map) null);
        scoredTaskReq.disable();
        RequestManager2.getInstance().put(scoredTaskReq);
    }

    /**
     * Type 2 registers by phone and sends the verification code, while any other type registers by
     * user name and ignores verifyCode. The password is md5-hashed before sending, but
     * RegisterCallback receives the unhashed password and the user name.
     */
    @Override
    public final void register(int registerType, String userName, String password, String verifyCode, RequestCallback2 callback) {
        Map<String, String> param = new HashMap();
        if (registerType == 2) {
            param.put("phone", userName);
            param.put("verificationCode", verifyCode);
            param.put("registerBy", "phone");
        } else {
            param.put("userName", userName);
            param.put("registerBy", "userName");
        }

        String pwdMd5 = CryptoUtil.md5(password);
        param.put("password", pwdMd5);
        String registerUrl = "/user/register";

        RegisterCallback registerCallback = new RegisterCallback(this, this, password, userName, callback);
        JsonRequest(registerUrl, 1, param, registerCallback);
    }

    /**
     * Runs after a successful token login. It signs the analytics profile in with the channel and
     * user id, tells IAuthEvent clients the login state is now true, and posts event 5 on
     * EventBus. A null AuthInfo skips all three.
     */
    final void onLogined(AuthInfo authInfo) {
        if (authInfo != null) {
            if (authInfo != null) {
                MobclickAgent.onProfileSignIn(authInfo.getChannel(), authInfo.getUserID());
            }

            EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", true, false);
            EventBus.getInstance().post(5, null);
        }
    }

    /**
     * Signs the analytics profile off. It is called from clearLoginState and from the logout
     * callback.
     */
    final void onLogout() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * Asks the server for a code for this phone and usage, and sends authenType as the retry
     * value.
     */
    @Override
    public final void requestVerifyCode(String userName, String scenario, int authenType, RequestCallback2 callback) {
        Map<String, String> map = new HashMap();
        map.put("phone", userName);
        map.put("usage", scenario);
        map.put("retry", String.valueOf(authenType));
        String requestUrl = "/user/verification_code";

        RequestCallback2 verifyCodeCallback = new VerificationCodeCallback(this, this, callback);
        JsonRequest(requestUrl, 1, map, verifyCodeCallback);
    }

    /**
     * Sends phone, usage and code for validation on the server, and wraps the caller's callback in
     * CheckResultCallback.
     */
    @Override
    public final void verifyVerificationCode(String userName, String scenario, String verifyCode, RequestCallback2 callback) {
        Map<String, String> param = new HashMap();
        param.put("phone", userName);
        param.put("usage", scenario);
        param.put("verificationCode", verifyCode);
        String requestUrl = "/user/validate_verification_code";

        RequestCallback2 verifyCodeCallback = new CheckResultCallback(this, this, callback);
        JsonRequest(requestUrl, 0, param, verifyCodeCallback);
    }

    /**
     * The argument is md5-hashed here and then sent unchanged by loginNoPwdMd5, so callers that
     * already hold the final hash should call loginNoPwdMd5 directly.
     */
    @Override
    public final void login(String userName, String pwdMD5, RequestCallback2 loginCallback) {
        String pwdCipher = CryptoUtil.md5(pwdMD5);
        this.loginNoPwdMd5(userName, pwdCipher, loginCallback);
    }

    /**
     * userName must be non-null. An 11-digit string starting with 1 logs in with grantType phone
     * and anything else with grantType userName, and both branches use /user/token_v2 with the
     * same callback. The hash is sent both as password and, RSA-encrypted, as ttPassword, and
     * TokenLoginCallback stores it on the saved account.
     */
    @Override
    public final void loginNoPwdMd5(String userName, String pwdCipher, RequestCallback2 loginCallback) {
        Map<String, String> param = new HashMap();
        String loginUrl;
        RequestCallback2 loginRqstCallback;
        if (userName.matches("^1\\d{10}$")) {
            param.put("grantType", "phone");
            param.put("phone", userName);
            loginUrl = "/user/token_v2";
            loginRqstCallback = new TokenLoginCallback(this, this, pwdCipher, userName, loginCallback);
        } else {
            param.put("grantType", "userName");
            param.put("userName", userName);
            loginUrl = "/user/token_v2";
            loginRqstCallback = new TokenLoginCallback(this, this, pwdCipher, userName, loginCallback);
        }

        param.put("password", pwdCipher);
        String ttPwdCipher = CryptoUtil.rsaEncrypt(pwdCipher);
        param.put("ttPassword", ttPwdCipher);
        JsonRequest(loginUrl, 1, param, loginRqstCallback);
    }

    /**
     * Sends the cached push registration id with a device type of Build.MODEL, plus _xiaomi when
     * EmulatorUtils.isXiaomi is true. TokenLoginCallback calls it after each login response unless
     * the body fails to parse.
     */
    final void registPushUserId() {
        String token = CacheUtil.get("key_mipush_regid", String.class);
        String deviceType = EmulatorUtils.isXiaomi() ? Build.MODEL + "_xiaomi" : Build.MODEL;
        ManagerRegistry.findManager(GameDataService.class).registPushDeviceToken(token, deviceType, new PushRegisterCallback(this, this.context));
    }

    /**
     * Server logout with no parameters. LogoutCallback2 clears the local session only when the
     * server answers 0.
     */
    @Override
    public final void logout(RequestCallback2 apiCallback) {
        RequestCallback2 logoutCallback = new LogoutCallback2(this, this, apiCallback);
        JsonRequest("/user/logout", 1, null, logoutCallback);
    }

    /**
     * Login-password reset by phone. The second argument is sent as the verification code and the
     * third is md5-hashed as the new password. On success the local session is cleared, leaving
     * the app in the guest state.
     */
    @Override
    public final void resetPassword(String userName, String pwdMD5, String pwdCipher, RequestCallback2 callback) {
        Map<String, String> param = new HashMap();
        param.put("passwordType", "passwordLogin");
        param.put("resetType", "phone");
        param.put("phone", userName);
        param.put("verificationCode", pwdMD5);
        String newPwdCipher = CryptoUtil.md5(pwdCipher);
        param.put("newPassword", newPwdCipher);
        String requestUrl = "/user/reset_password";

        RequestCallback2 resetPwdCallback = new ResetPasswordCallback(this, this, callback);
        JsonRequest(requestUrl, 1, param, resetPwdCallback);
    }

    /**
     * Login-password change using the current password. Both values are md5-hashed before sending,
     * and success also clears the local session.
     */
    @Override
    public final void resetPassword(String byPMD5, String toPMD5, RequestCallback2 callback) {
        Map<String, String> param = new HashMap();
        param.put("passwordType", "passwordLogin");
        param.put("resetType", "password");
        String newPwdCipher = CryptoUtil.md5(toPMD5);
        param.put("newPassword", newPwdCipher);
        String currentPwdCipher = CryptoUtil.md5(byPMD5);
        param.put("currentPassword", currentPwdCipher);
        String requestUrl = "/user/reset_password";

        RequestCallback2 resetPwdCallback = new ResetPasswordByOldCallback(this, this, callback);
        JsonRequest(requestUrl, 1, param, resetPwdCallback);
    }

    /**
     * The payment password is md5-hashed, and on success SetPayPasswordCallback marks the session
     * as having one.
     */
    @Override
    public final void setPaymentPassword(String pwdCipher, RequestCallback2 apiCallback) {
        Map<String, String> param = new HashMap();
        String paymentPwdCipher = CryptoUtil.md5(pwdCipher);
        param.put("password", paymentPwdCipher);
        String requestUrl = "/user/set_pay_password";

        RequestCallback2 setPwdCallback = new SetPayPasswordCallback(this, this, apiCallback);
        JsonRequest(requestUrl, 1, param, setPwdCallback);
    }

    /**
     * Payment-password reset by phone code. Unlike the login reset, it leaves the session signed
     * in. The unhashed pwdCipher is handed to the callback, which clears the pay-password flag
     * only when that value is blank.
     */
    @Override
    public final void resetPaymentPassword(String userName, String verifyCode, String pwdCipher, RequestCallback2 paymentPwdCallback) {
        Map<String, String> param = new HashMap();
        param.put("passwordType", "passwordPay");
        param.put("resetType", "phone");
        param.put("phone", userName);
        param.put("verificationCode", verifyCode);
        String paymentPwdCipher = CryptoUtil.md5(pwdCipher);
        param.put("newPassword", paymentPwdCipher);
        String requestUrl = "/user/reset_password";

        RequestCallback2 resetPaymentPwdCallback = new ResetPaymentPasswordCallback(this, this, pwdCipher, paymentPwdCallback);
        JsonRequest(requestUrl, 1, param, resetPaymentPwdCallback);
    }

    /**
     * Payment-password change using the current one. Both values are md5-hashed as in the login
     * change, and the follow-up matches the phone-code reset.
     */
    @Override
    public final void resetPaymentPassword(String oldPwdCipher, String pwdCipher, RequestCallback2 callback) {
        Map<String, String> param = new HashMap();
        param.put("passwordType", "passwordPay");
        param.put("resetType", "password");
        String newPwdCipher = CryptoUtil.md5(pwdCipher);
        param.put("newPassword", newPwdCipher);
        String oldPwdCipherMD5 = CryptoUtil.md5(oldPwdCipher);
        param.put("currentPassword", oldPwdCipherMD5);
        String requestUrl = "/user/reset_password";

        RequestCallback2 resetPaymentPwdRqstCallback = new ResetPaymentPasswordByOldCallback(this, this, pwdCipher, callback);
        JsonRequest(requestUrl, 1, param, resetPaymentPwdRqstCallback);
    }

    /**
     * Binds without an operator code by delegating with null, which the four-argument form leaves
     * out of the request.
     */
    @Override
    public final void bindPhone(String userName, String verifyCode, RequestCallback2 apiCallback) {
        this.bindPhone(userName, verifyCode, (String) null, apiCallback);
    }

    /**
     * Requires a signed-in session, because the phone is read from authInfo with no null check.
     * The first argument is sent as opVerifyCode only when it is not blank. On success the
     * callback blanks the stored phone and persists the session.
     */
    @Override
    public final void unbindPhone(String userName, RequestCallback2 unbindCallback) {
        Map<String, String> param = new HashMap();
        if (!StringUtil.isBlank(userName)) {
            param.put("opVerifyCode", userName);
        }

        String phone = this.authCache.authInfo.getPhone();
        param.put("phone", phone);
        String requestUrl = "/user/unbinding_phone";

        RequestCallback2 unbindPhoneCallback = new UnbindPhoneCallback2(this, this, unbindCallback);
        JsonRequest(requestUrl, 0, param, unbindPhoneCallback);
    }

    /**
     * Blank codes are left out rather than sent empty, and usage is always bindingPhone. On
     * success BindPhoneCallback2 writes userName as the session's phone and persists it.
     */
    @Override
    public final void bindPhone(String userName, String verifyCode, String opVerifyCode, RequestCallback2 apiCallback) {
        Map<String, String> param = new HashMap();
        if (!StringUtil.isBlank(opVerifyCode)) {
            param.put("opVerifyCode", opVerifyCode);
        }

        if (!StringUtil.isBlank(verifyCode)) {
            param.put("verificationCode", verifyCode);
        }

        param.put("usage", "bindingPhone");
        param.put("phone", userName);
        String requestUrl = "/user/phone";

        RequestCallback2 bindPhoneCallback = new BindPhoneCallback2(this, this, userName, apiCallback);
        JsonRequest(requestUrl, 1, param, bindPhoneCallback);
    }

    /**
     * Fetches the balance and leaves the handling to BalanceRequestCallback, which wraps the
     * caller's callback.
     */
    @Override
    public final void requestUserDeposit(RequestCallback2 depositCallback) {
        String requestUrl = "/user/balance";
        RequestCallback2 depositRqstCallback = new BalanceRequestCallback(this, this, depositCallback);
        JsonRequest(requestUrl, 0, null, depositRqstCallback);
    }

    /**
     * Fetches the profile through ProfileRequestCallback, which wraps the caller's callback.
     */
    @Override
    public final void updateUserInfo(RequestCallback2 callback) {
        String requestUrl = "/user/profile";
        RequestCallback2 profileRqstCallback = new ProfileRequestCallback(this, this, callback);
        JsonRequest(requestUrl, 0, null, profileRqstCallback);
    }

    /**
     * Copies avatar, nickname, birthday, province, city and phone from the extra info into the
     * session's AuthInfo in memory only; persist is not called. Nothing changes when either object
     * is null.
     */
    final void updateAuthorInfo(UserExtraInfo userExtraInfo) {
        if (userExtraInfo != null && this.authCache.authInfo != null) {
            this.authCache.authInfo.setAvatarURL(userExtraInfo.getAvatarURL());
            this.authCache.authInfo.setNickName(userExtraInfo.getNickName());
            this.authCache.authInfo.setBirthday(userExtraInfo.getBirthday());
            this.authCache.authInfo.setProvince(userExtraInfo.getProvince());
            this.authCache.authInfo.setCity(userExtraInfo.getCity());
            this.authCache.authInfo.setPhone(userExtraInfo.getPhone());
        }

    }

    @Override
    public final void updateAvatar(String avatar, RequestCallback2 callback) {
        this.editUserInfo("avatar", avatar, callback);
    }

    @Override
    public final void updateNickName(String nickName, RequestCallback2 callback) {
        this.editUserInfo("nickName", nickName, callback);
    }

    @Override
    public final void updateBirthday(String birthday, RequestCallback2 callback) {
        this.editUserInfo("birthday", birthday, callback);
    }

    /**
     * Uses the same endpoint as editUserInfo but with type area and two value keys, province and
     * city. The caller's callback receives the result directly.
     */
    @Override
    public final void updateAddress(String province, String city, RequestCallback2 callback) {
        Map<String, String> param = new HashMap();
        param.put("type", "area");
        param.put("province", province);
        param.put("city", city);
        JsonRequest("/user/update_profile", 1, param, callback);
    }

    /**
     * Real-name verification goes through SDKJsonRequest instead of JsonRequest, and the debug
     * service uses port 8001 with a different path.
     */
    @Override
    public final void authentication(String realName, String idCard, RequestCallback2 callback) {
        String sdkUrl;
        Map<String, String> param = new HashMap();
        param.put("realName", realName);
        param.put("idcard", idCard);
        boolean isDebugService = ManagerRegistry.findManager(ConfigService.class).isDebugService();
        sdkUrl = isDebugService ? ":8001/sdk.server/rest/certification/verify.view" : "/sdk/rest/certification/verify.view";
        SDKJsonRequest(sdkUrl, 1, param, callback);
    }

    /**
     * Sends the edited field under a key equal to its type, so updateNickName("x") sends {type:
     * nickName, nickName: x}. The result goes straight to the caller's callback and nothing is
     * updated locally.
     */
    private void editUserInfo(String editType, String editInfo, RequestCallback2 apiCallback) {
        Map<String, String> param = new HashMap();
        param.put("type", editType);
        param.put(editType, editInfo);
        JsonRequest("/user/update_profile", 1, param, apiCallback);
    }

    /**
     * Posts the feedback text as content, with the caller's callback wrapped by
     * FeedbackRequestCallback.
     */
    @Override
    public final void postFeedback(String feedback, RequestCallback2 callback) {
        Map<String, String> param = new HashMap();
        param.put("content", feedback);
        String requestUrl = "/app/feedback";
        RequestCallback2 feedbackCallback = new FeedbackRequestCallback(this, this, callback);
        JsonRequest(requestUrl, 1, param, feedbackCallback);
    }

    /**
     * Refreshes only when the user is signed in, a refresh token exists and ConfigService reports
     * a connection. When expireTime is null, nothing is sent.
     */
    @Override
    public final void refreshAccessTokenIfNeeded() {
        if (!this.isGuest()) {
            if (StringUtil.isBlank(this.authCache.authInfo.getRefreshToken())) {
                Logger.info(this.tag, "refreshAccessTokenIfNeeded: refresh_token is null");
            } else if (!ManagerRegistry.findManager(ConfigService.class).isNetworkConnected()) {
                Logger.info(this.tag, "refreshAccessTokenIfNeeded: network not connected");
            } else if (this.authCache.authInfo.expireTime != null) {
                // refresh once the token is expired or expires within five minutes
                long timeCha = (new Date()).getTime() - this.authCache.authInfo.expireTime.getTime();
                // timeCha is the current time minus the expiry, in milliseconds. An expiry 4
                // minutes ahead gives -240000, which refreshes; 10 minutes ahead gives -600000,
                // which skips.
                if (timeCha >= -300000L) {
                    this.refreshAccessToken();
                }
            }
        }
    }

    /**
     * Skips guests, and skips any call made while the flag shows a refresh already sent. The flag
     * is set only after JsonRequest returns, so a call made during JsonRequest itself would not be
     * blocked.
     */
    @Override
    public final void refreshAccessToken() {
        if (!this.isGuest()) {
            if (this.refreshing) {
                return;
            }

            Logger.info(this.tag, "refreshAccessToken: ");

            Map<String, String> param = new HashMap();
            param.put("grantType", "refreshToken");
            param.put("refreshToken", this.authCache.authInfo.getRefreshToken());
            String requestUrl = "/user/token_v2";
            RequestCallback2 tokenRefreshCallback = new TokenRefreshCallback(this, this);
            JsonRequest(requestUrl, 1, param, tokenRefreshCallback);
            this.refreshing = true;
        }
    }
}
