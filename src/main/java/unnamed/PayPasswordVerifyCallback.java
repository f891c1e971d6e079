/*
 * Handles the pay password check, where args[0] is a Boolean telling whether the password matched.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public final class PayPasswordVerifyCallback extends ToastingCallback {
    final OrderConfirmActivity activity;

    public PayPasswordVerifyCallback(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // On a match, shows loading and requests the order with the activity's price and its
        // inventory ID as a string; OrderRequestCallback then handles the reply.
        if (((Boolean) args[0]).booleanValue()) {
            UiUtils.showLoading((Context) this.activity);
            ManagerRegistry.findManager(TradeService.class).requestOrder(this.activity, this.activity.price, String.valueOf(this.activity.inventoryId), new OrderRequestCallback(this, this.activity));
            return;
        }
        // On a mismatch, shows an error toast and opens the password dialog again so the user can
        // retry.
        UiUtils.showToast("支付密码错误，请重新输入");
        this.activity.showPayPasswordDialog();
    }
}
