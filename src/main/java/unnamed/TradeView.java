/*
 * View side of the trade form used by TradePresenterImpl: it supplies form data, the activity and
 * verify state, and shows errors.
 */
package unnamed;

import android.app.Activity;

public interface TradeView
{
    boolean verifyCodeSucceed();

    TradeItem getTradeData();

    Activity getActivity();

    void notifyError(String msg);

    void goVerifyCode();
}
