/*
 * Handles Mi Push SDK callbacks on this receiver: pass-through messages, notification arrival,
 * notification clicks, command results and the registration result. Each message callback stores
 * the content and one routing value in instance fields. A click opens a web view when the message
 * extras hold a "url". A successful registration caches the registration id and hands it to
 * PushRegisterService. That call sends the device model, with "_xiaomi" appended when the emulator
 * check is true.
 */
package com.fenrelor.syb.push;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fenrelor.syb.util.NavigationUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import unnamed.ManagerRegistry;
import unnamed.PushRegisterService;
import unnamed.PushTokenCallback;
import unnamed.MiPushManager;
import unnamed.MiPushManagerProvider;
import unnamed.Logger;
import unnamed.CacheUtil;
import unnamed.StringUtil;
import unnamed.EmulatorUtils;

public class MIPushMessageReceiver extends PushMessageReceiver {

    /**
     * Assigned only when a register command reports result code 0.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    /**
     * CacheUtil key holding the last registration id, which is compared against each new
     * successful registration.
     */
    public static final String KEY_MIPUSH_REGID = "key_mipush_regid";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Logger.i("MiPush", "onReceivePassThroughMessage_MiPushMessage=%s", miPushMessage.toString());
        mMessage = miPushMessage.getContent();
        // Only one routing value is stored per message, in priority order topic, then alias, then
        // user account. Fields that are not chosen keep whatever an earlier message left in them.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Logger.i("MiPush", "onNotificationMessageClicked_MiPushMessage=%s", miPushMessage.toString());
        mMessage = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }

        // Only the "url" extra is read. When it is absent, the click does nothing beyond logging
        // and recording the fields.
        Map<String, String> stringStringMap = miPushMessage.getExtra();

        String url = stringStringMap.get("url");
        if (url != null) {
            NavigationUtil.PushNavigationUtil pushNavigationUtil = new NavigationUtil.PushNavigationUtil();
            // The url and the two remaining arguments are passed as they stand to
            // PushNavigationUtil.
            pushNavigationUtil.toWebView(context, url, true, -102);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Logger.i("MiPush", "onNotificationMessageArrived_MiPushMessage=%s", miPushMessage.toString());
        mMessage = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }

        // The badge count is updated only when EmulatorUtils.isEmulator() returns true.
        // getInstance is called first, then the static setBadgeCount.
        if (EmulatorUtils.isEmulator()) {
            MiPushManagerProvider.getInstance();
            MiPushManager.setBadgeCount(context);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logger.i("MiPush", "onCommandResult_MiPushMessage=%s", miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // A null or short argument list gives null rather than an exception. For example, ["abc"]
        // yields cmdArg1 "abc" and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Commands are matched by exact string, and unmatched ones are ignored. In every branch
        // the field changes only on result code 0, so a failed command keeps the previous value.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // The start and end come from the first two arguments. If only one argument
                // arrives, mEndTime becomes null.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logger.i("MiPush", "onReceiveRegisterResult_MiPushCommandMessage=%s", miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only the register command is handled in this callback. Other commands, or a non-zero
        // result code, skip caching and token upload.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;

                // Cache the registration id only when it changed
                String lastPushRegId = CacheUtil.get(KEY_MIPUSH_REGID, String.class);
                // A null or empty cached value also triggers the write. For example, cached "a"
                // and new "b" writes "b", while cached "a" and new "a" leaves the cache alone.
                if (StringUtil.isEmpty(lastPushRegId) || !lastPushRegId.equals(cmdArg1))
                    CacheUtil.put(KEY_MIPUSH_REGID, mRegId);

                // The token upload runs after every successful registration, whether or not the
                // cache changed. A model "M" becomes "M_xiaomi" on an emulator. The callback
                // receives this receiver and the context.
                PushRegisterService pushRegisterService = ManagerRegistry.findManager(PushRegisterService.class);
                pushRegisterService.registPushDeviceToken(cmdArg1, EmulatorUtils.isEmulator() ? Build.MODEL + "_xiaomi" : Build.MODEL, new PushTokenCallback(this, context));
            }
        }
    }


}
