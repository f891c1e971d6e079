/*
 * Dispatches every click on the profile fragment by view id. Most ids just open a screen through
 * NavigationUtil, some after branching on UserService's guest state or account data, and several
 * also record a statistics event. It also clears two red-point markers through CacheUtil and
 * starts an upgrade check answered by UpgradeCheckCallback2. Other branches open a sign-out
 * confirmation and count quick taps on the version label in the fragment's dataStatus and
 * lastClickTime to reveal an application info dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class MySelfClickListener implements View.OnClickListener {
    final MySelfFragment fragment;

    public MySelfClickListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                NavigationUtil.getInstance().toLogin(this.fragment.getContext());
                return;
            case R.id.userPhone_introduction:
                // Guests are sent to log in first. A logged-in user without a phone goes to
                // binding one, and one with a phone goes to changing it; getAuthInfo() is
                // dereferenced directly, so it must not be null for a non-guest.
                if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(this.fragment.getContext());
                } else if (StringUtil.isEmpty(ManagerRegistry.findManager(UserService.class).getAuthInfo().getPhone())) {
                    NavigationUtil.getInstance().toBindUserPhone(this.fragment.getActivity());
                } else {
                    NavigationUtil.getInstance().toChangeUserPhone(this.fragment.getActivity());
                }
                return;
            case R.id.changePassword_ll:
                // Unlike the neighbouring entries, this one makes no guest check.
                NavigationUtil.getInstance().toChangePassword(this.fragment.getContext());
                return;
            case R.id.changePayPassword_ll:
                if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(this.fragment.getContext());
                    return;
                } else if (ManagerRegistry.findManager(UserService.class).getAuthInfo().getHasPayPassword()) {
                    NavigationUtil.getInstance().toChangePaymentPassword(this.fragment.getContext());
                    return;
                } else {
                    NavigationUtil.getInstance().toSetPaymentPassword(this.fragment.getContext());
                    return;
                }
            case R.id.myScore_ll:
                NavigationUtil.getInstance().toMyCredits(this.fragment.getContext(), 0);
                StatisticsUtil.trackEvent("event_enter_my_credits");
                return;
            case R.id.tv_edit_user_info:
                if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                    // Guests go to login with an extra true argument, unlike the plain toLogin
                    // calls elsewhere in this switch.
                    NavigationUtil.getInstance().toLogin(this.fragment.getContext(), true);
                } else {
                    NavigationUtil.getInstance().toUserDetailInfo(this.fragment.getContext());
                }
                return;
            case R.id.wallet_ll:
                NavigationUtil.getInstance().toWallet(this.fragment.getContext());
                return;
            case R.id.ll_tickets:
                NavigationUtil.getInstance().toCouponList(this.fragment.getActivity());
                return;
            case R.id.register_ll:
                NavigationUtil.getInstance().toRegister(this.fragment.getContext());
                return;
            case R.id.ll_score_center:
                long currentTime = System.currentTimeMillis();
                // Records in the cache that the score red point was dismissed, with the time as a
                // millisecond string, then hides the dot at once so the view matches the cache.
                CacheUtil.put("key_myself_score_red_point", 1);
                CacheUtil.put("key_score_red_point_cancle_time", String.valueOf(currentTime));
                this.fragment.scoreRedPoint.setVisibility(View.GONE);
                NavigationUtil.getInstance().toScoreCenterActivity(this.fragment.getContext());
                StatisticsUtil.trackEvent("event_score_enter_click");
                return;
            case R.id.my_invitation_ll:
                long invationTime = System.currentTimeMillis();
                // Same dismiss pattern as the score entry, using the share red point keys and dot.
                CacheUtil.put("key_myself_share_red_point", 1);
                CacheUtil.put("key_share_red_point_cancle_time", String.valueOf(invationTime));
                this.fragment.shareRedPoint.setVisibility(View.GONE);
                NavigationUtil.getInstance().toInviteFriend(this.fragment.getContext());
                StatisticsUtil.trackEvent("event_enter_invitation");
                return;
            case R.id.myGame_ll:
                NavigationUtil.getInstance().toGameHistory(this.fragment.getActivity());
                return;
            case R.id.ll_compensation:
                NavigationUtil.getInstance().toCompensationActivity(this.fragment.getActivity());
                StatisticsUtil.trackEvent("event_compensation_enter");
                return;
            case R.id.faq_ll:
                NavigationUtil.getInstance().toFAQ(this.fragment.getContext());
                return;
            case R.id.feed_back_ll:
                NavigationUtil.getInstance().toFeedBack(this.fragment.getContext());
                return;
            case R.id.checkForUpdate_ll:
                // MySelfUpgradeListener sets isCreated while a download starts or reports progress
                // and clears it on success or failure. While it is set, a new check is refused
                // with a wait message.
                if (this.fragment.isCreated) {
                    this.fragment.getActivity();
                    UiUtils.showToast("请等待下载完成");
                    return;
                }
                // The loading dialog shown here is closed by UpgradeCheckCallback2 when the check
                // answers, whatever the code.
                UiUtils.showLoading(this.fragment.getContext());
                ManagerRegistry.findManager(AppUpgrader.class).checkUpgrade(new UpgradeCheckCallback2(this, this));
                return;
            case R.id.tv_vip_card:
                H5GameService service = ManagerRegistry.findManager(H5GameService.class);
                // Nothing happens unless the entrance is enabled and game info is available; the
                // game is then opened by its id and bundle id.
                if (service.isShowMgCatFishingEntrance()) {
                    GameInfo gameinfo = service.getMgCatFishingGameInfo();
                    if (gameinfo != null) {
                        ManagerRegistry.findManager(H5GameService.class).openGame(this.fragment.getActivity(), gameinfo.getGameId(), gameinfo.getGameBundleId());
                        return;
                    }
                    return;
                }
                return;
            case R.id.ll_h5_game_access_test:
                NavigationUtil.getInstance().toH5AccessTest(this.fragment.getActivity());
                return;
            case R.id.signOutBtn:
                String messageResource = this.fragment.getResources().getString(R.string.dialog_sign_out_message);
                // After showing the dialog this class does nothing more; the choice is handled by
                // the listener from ConfirmDialogListenerFactory.
                DialogFactory.createConfirmDialog(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.dialog_sign_out_title), messageResource, "取消", "确定", ConfirmDialogListenerFactory.createSignOutListener()).show();
                return;
            case R.id.tv_version:
                // Several quick taps on the version label open the application info dialog.
                if (this.fragment.dataStatus == 0) {
                    this.fragment.lastClickTime = SystemClock.elapsedRealtime();
                } else if (this.fragment.dataStatus == 3) {
                    this.fragment.dataStatus = 0;
                    Context context = this.fragment.getActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    try {
                        // If the package lookup fails, the trace is printed and BuildInfo is
                        // reloaded; the dialog is still built afterwards.
                        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        BuildInfo.getInstance(context).reload(context);
                    }
                    builder.setTitle("Application Info");
                    // uid stays empty for guests, so getAuthInfo() is read only for logged-in
                    // users.
                    String uid = "";
                    if (!ManagerRegistry.findManager(UserService.class).isGuest()) {
                        uid = ManagerRegistry.findManager(UserService.class).getAuthInfo().getUserID();
                    }
                    String appVersion = ManagerRegistry.findManager(AppUpgrader.class).getAppVersion();
                    int versionCode = BuildInfo.getVersionCode(context);
                    int patchId = ManagerRegistry.findManager(HotFixService.class).getPatchId();
                    String deviceId = DeviceIdUtil.getDeviceId();
                    boolean isEmulator = EmulatorUtils.isEmulator(context);
                    String apkChannel = ChannelManager.getChannelByV1(context);
                    ScreenAdapter.getPathManager();
                    String rootDir = PathManager.getChannelPath();
                    ScreenAdapter.getPathManager();
                    // The message lists the version name and code, patch id, device id, uid,
                    // emulator flag and APK channel, plus the channel property read from the
                    // channel file under the channel path.
                    String info = "Current VersionName :" + appVersion + "\n" + "Current VersionCode : " + versionCode + "\n" + "Patch id : " + patchId + "\n" + "Device ID : " + deviceId + "\n" + "UID : " + uid + "\n" + "是否模拟器运行：" + isEmulator + "\n" + "APK Channel : " + apkChannel + "\n" + "ORG Channel : " + PropertyStore.getProperty(rootDir + "/" + PathManager.getChannelFileName(), "channel");
                    builder.setMessage(info);
                    // Not cancelable, so it closes only through its buttons; the negative button
                    // receives the full info text.
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DismissClickListener());
                    builder.setNegativeButton("复制", new ContextClickListener(context, info));
                    builder.create().show();
                    return;
                }
                // The gap is measured from the tap that set lastClickTime, not from the previous
                // tap. Taps at 0, 500 and 1400 ms raise dataStatus to 3, while a tap at 1600 ms
                // resets it to 0 and restarts the window from that moment.
                if (SystemClock.elapsedRealtime() - this.fragment.lastClickTime < 1500) {
                    this.fragment.dataStatus++;
                    return;
                } else {
                    this.fragment.dataStatus = 0;
                    this.fragment.lastClickTime = SystemClock.elapsedRealtime();
                    return;
                }
            default:
                return;
        }
    }
}
