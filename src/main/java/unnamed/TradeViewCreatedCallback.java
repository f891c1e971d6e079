/*
 * Single-method callback that is handed a View.
 */
package unnamed;

import android.view.View;

public interface TradeViewCreatedCallback {
    void onTradeViewCreated(View view);
}
