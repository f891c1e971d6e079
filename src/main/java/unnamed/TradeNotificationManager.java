/*
 * Manages one process-wide broadcast receiver for trade publishing notifications, plus the waiting
 * dialog shown while publishing runs. register shows the dialog and registers the receiver on the
 * application context once, and unregister removes that receiver and dismisses the dialog.
 * TradeNotificationReceiver reads the static progressDialog to update or dismiss it, so the two
 * classes share that field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class TradeNotificationManager
{
    /**
     * Lazily created singleton; volatile makes the double-checked locking in getInstance publish a
     * fully built object.
     */
    private static volatile TradeNotificationManager instance;
    private TradeNotificationReceiver            receiver;
    /**
     * Static so the receiver can reach it, and replaced on each register call.
     */
    static LoadingDialog progressDialog;

    private TradeNotificationManager()
    {
    }

    private static TradeNotificationManager getInstance()
    {
        if (null == instance) {
            synchronized (TradeNotificationManager.class) {
                if (null == instance) {
                    instance = new TradeNotificationManager();
                }
            }
        }
        return instance;
    }

    public static void register(Activity activity)
    {
        if (null == activity) {
            return;
        }
        // A new dialog is shown on every call, even when the receiver is already registered.
        progressDialog = UiUtils.showWaitingDialog(activity);
        Context appContext = activity.getApplicationContext();
        if (null == appContext) {
            return;
        }
        // Registration happens only while no receiver is held, so repeated register calls do not
        // add duplicate receivers.
        if (getInstance().receiver == null) {
            TradeNotificationReceiver receiver = new TradeNotificationReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.fenrelor.syb.client.trade.service.trade_notification_success");
            filter.addAction("com.fenrelor.syb.client.trade.service.trade_notification_progress");
            filter.addAction("com.fenrelor.syb.client.trade.service.trade_notification_fail");
            // On Tiramisu and later, the not-exported flag keeps the receiver from getting
            // broadcasts sent by other apps; older versions use the plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(receiver, filter);
            }
            getInstance().receiver = receiver;
        }
    }

    public static void unregister(Context context)
    {
        TradeNotificationManager instance = getInstance();
        // the receiver was registered on the application context
        if (instance.receiver != null && context != null) {
            context.getApplicationContext().unregisterReceiver(instance.receiver);
            instance.receiver = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
