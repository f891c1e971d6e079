/*
 * Handles the order request made after the pay password was accepted, reaching the activity
 * through the PayPasswordVerifyCallback that created it.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.OrderInfo;

final class OrderRequestCallback extends ToastingCallback {
    final PayPasswordVerifyCallback parentCallback;

    OrderRequestCallback(PayPasswordVerifyCallback payPasswordVerifyCallback, Context context) {
        super(context);
        this.parentCallback = payPasswordVerifyCallback;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // Same steps as OrderInfoCallback: store the returned OrderInfo on the activity, then
        // start payment with it.
        this.parentCallback.activity.orderInfo = (OrderInfo) args[0];
        this.parentCallback.activity.requestPay(this.parentCallback.activity.orderInfo);
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        UiUtils.showToast(message);
        // Shows the message first, then refreshes the screen; hasSpecialCase below returns true
        // for every code.
        this.parentCallback.activity.notifyRefreshUi();
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }
}
