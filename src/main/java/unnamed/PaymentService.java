/*
 * Payment contract extending BaseService: take an order from a string map, order through the
 * client, or update the Activity that payments use.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public abstract interface PaymentService
        extends BaseService {
    public abstract void getOrderFromApp(Map<String, String> paramMap);

    public abstract void orderThroughClient(int paramInt, String paramString, boolean paramBoolean);

    public abstract void updatePaymentActivity(Activity paramActivity);
}
