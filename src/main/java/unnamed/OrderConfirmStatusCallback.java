/*
 * Handles an order-result poll reply for the order-confirm activity, reading the status from
 * args[0] as an Integer.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class OrderConfirmStatusCallback extends ToastingCallback {
    final OrderConfirmActivity activity;

    public OrderConfirmStatusCallback(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        int ret = ((Integer) args[0]).intValue();
        // Status 3 closes loading, shows a failure toast and resets the poller's attempt count to
        // 0.
        if (ret == 3) {
            UiUtils.dismissLoadingDialog();
            UiUtils.showToast("订单失败，请联系客服。");
            this.activity.paySuccessRunnable.attempts = 0;
        }
        // Status 2 opens the trade result screen for the current game and bundle, then finishes
        // this activity.
        if (ret == 2) {
            UiUtils.dismissLoadingDialog();
            NavigationUtil.getInstance().toTradeResult(this.activity, this.activity.gameId, this.activity.gameBundleId);
            this.activity.finish();
        }
        // Status 1 posts the poller again after 500 ms; any other status value does nothing.
        if (ret == 1) {
            this.activity.handler.postDelayed(this.activity.paySuccessRunnable, 500);
        }
    }
}
