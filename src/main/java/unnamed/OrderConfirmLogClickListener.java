/*
 * Dialog button listener for the order-confirm screen that only writes a debug log line; it
 * neither dismisses the dialog nor calls into the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public final class OrderConfirmLogClickListener implements DialogInterface.OnClickListener {
    final OrderConfirmActivity activity;

    public OrderConfirmLogClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Log.d("OrderConfirmActivity", "onClick: ");
    }
}
