package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

/**
 * Main-thread handler on which the order confirm screen runs its order result polls.
 */
public final class PaySuccessHandler extends Handler {
    final OrderConfirmActivity activity;

    public PaySuccessHandler(OrderConfirmActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }
}
