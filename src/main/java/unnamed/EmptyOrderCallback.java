/*
 * Request callback for the order-confirm activity whose success handler takes no action; any other
 * handling is left to ToastingCallback.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public final class EmptyOrderCallback extends ToastingCallback {
    final OrderConfirmActivity activity;

    public EmptyOrderCallback(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
    }
}
