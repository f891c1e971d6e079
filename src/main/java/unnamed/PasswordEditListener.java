/*
 * Passes the finished pay password input, together with the activity's current order, to the
 * activity for verification.
 */
package unnamed;

import android.util.Log;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public final class PasswordEditListener implements InputCallback {
    final OrderConfirmActivity activity;

    public PasswordEditListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(String password) {
        Log.d("OrderConfirmActivity", "onEditCompleted: ");
        this.activity.requestVerifyPayPassword(password, this.activity.orderInfo);
    }
}
