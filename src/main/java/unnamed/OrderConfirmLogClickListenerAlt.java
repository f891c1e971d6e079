/*
 * Second dialog button listener for the order-confirm screen; on any button it writes the same
 * debug log line and takes no other action.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public final class OrderConfirmLogClickListenerAlt implements DialogInterface.OnClickListener {
    final OrderConfirmActivity activity;

    public OrderConfirmLogClickListenerAlt(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Log.d("OrderConfirmActivity", "onClick: ");
    }
}
