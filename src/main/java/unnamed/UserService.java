/*
 * Contract for the user account system: login and logout, registration, phone binding, password
 * and payment-password resets, profile updates, access-token refresh, and score-task and share
 * queries. Methods that take a RequestCallback2 report their outcome through it. The request*
 * methods without a callback, ObtainShareCoupon, refreshAccessToken and refreshAccessTokenIfNeeded
 * return nothing, so their results do not reach the caller through the call itself. getAuthInfo,
 * getLastLoginAccount, isGuest and inRefreshingAccessToken return current values directly.
 */
package unnamed;

import com.fenrelor.syb.model.AuthInfo;

/**
 * 用户系统接口
 */
public abstract interface UserService extends BaseService {

    public abstract void ObtainShareCoupon();

    public abstract void authentication(String name, String idCard, RequestCallback2 callback);

    /**
     * This overload adds a password to the name and code.
     */
    public abstract void bindPhone(String name, String code, String password, RequestCallback2 callback);

    /**
     * This overload takes only the name and code.
     */
    public abstract void bindPhone(String name, String code, RequestCallback2 callback);

    public abstract void clearLoginState();

    public abstract AuthInfo getAuthInfo();

    public abstract String getLastLoginAccount();

    public abstract boolean inRefreshingAccessToken();

    public abstract boolean isGuest();

    public abstract void login(String name, String password, RequestCallback2 callback);

    public abstract void loginNoPwdMd5(String name, String password, RequestCallback2 callback);

    public abstract void logout(RequestCallback2 callback);

    public abstract void postFeedback(String contactInfo, RequestCallback2 callback);

    public abstract void refreshAccessToken();

    public abstract void refreshAccessTokenIfNeeded();

    public abstract void register(int registerType, String phoneNo, String password, String code, RequestCallback2 callback);

    public abstract void requestGameTaskDetail(int taskID, boolean isNeedAuth);

    public abstract void requestRegisterClickInfo();

    public abstract void requestScoreGameTaskCash(int taskID, int taskDetailId);

    public abstract void requestScoreRegisterInfo();

    public abstract void requestScoreTaskCash(int taskID);

    public abstract void requestScoreTaskInfo(int taskID);

    public abstract void requestScoreTaskShare();

    public abstract void requestScoredTaskInfo();

    public abstract void requestShareInfo();

    public abstract void requestUserBookedGame();

    public abstract void requestUserDeposit(RequestCallback2 callback);

    public abstract void requestVerifyCode(String phoneNo, String userToken, int bizId, RequestCallback2 callback);

    /**
     * This overload has no verification code parameter.
     */
    public abstract void resetPassword(String name, String password, RequestCallback2 callback);

    /**
     * This overload adds a code between the name and the new password.
     */
    public abstract void resetPassword(String name, String code, String password, RequestCallback2 callback);

    /**
     * Like resetPassword, this overload has no code parameter.
     */
    public abstract void resetPaymentPassword(String name, String password, RequestCallback2 callback);

    /**
     * This overload adds a code between the name and the new payment password.
     */
    public abstract void resetPaymentPassword(String name, String code, String password, RequestCallback2 callback);

    public abstract void setPaymentPassword(String paymentPwd, RequestCallback2 callback);

    public abstract void unbindPhone(String code, RequestCallback2 callback);

    public abstract void updateAddress(String province, String address, RequestCallback2 callback);

    public abstract void updateAvatar(String avatarUrl, RequestCallback2 callback);

    public abstract void updateBirthday(String birthday, RequestCallback2 callback);

    public abstract void updateNickName(String nickName, RequestCallback2 callback);

    public abstract void updateUserInfo(RequestCallback2 callback);

    public abstract void verifyVerificationCode(String phoneNo, String name, String code, RequestCallback2 callback);
}
