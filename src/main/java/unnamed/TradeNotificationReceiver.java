/*
 * Reacts to the three trade publishing broadcasts registered by TradeNotificationManager. Success
 * opens the completed step with the trade info from the intent, progress updates the waiting
 * dialog's text, and failure shows a toast. Success and failure then dismiss the shared dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class TradeNotificationReceiver extends BroadcastReceiver
{
    TradeNotificationReceiver()
    {
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (intent == null) {
            return;
        }
        switch (intent.getAction()) {
            case "com.fenrelor.syb.client.trade.service.trade_notification_success": {
                TradeGameInfo tradeGameInfo = intent.getParcelableExtra("extra_trade_game_info");
                NavigationUtil.getInstance().toStepCompletedFragment(context, tradeGameInfo);
                break;
            }
            case "com.fenrelor.syb.client.trade.service.trade_notification_progress": {
                String msg = intent.getStringExtra("extra_msg");
                if (TradeNotificationManager.progressDialog != null
                        && TradeNotificationManager.progressDialog.isShowing()
                        && msg != null) {
                    TradeNotificationManager.progressDialog.setMessage(msg);
                }
                // Returns rather than breaks, so the dialog stays up for further progress
                // messages.
                return;
            }
            case "com.fenrelor.syb.client.trade.service.trade_notification_fail": {
                String msg = intent.getStringExtra("extra_msg");
                if (msg != null) {
                    UiUtils.showToast(msg);
                }
                break;
            }
            // Unknown actions leave the dialog untouched.
            default:
                return;
        }
        // Reached only after success or failure, closing the waiting dialog once publishing has
        // ended.
        if (TradeNotificationManager.progressDialog != null && TradeNotificationManager.progressDialog.isShowing()) {
            TradeNotificationManager.progressDialog.dismiss();
        }
    }
}
