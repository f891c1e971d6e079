/*
 * Handles the reply to a prize exchange request. Code 0 continues with
 * CreditsManager.finalExchangeIgnoreType; any other code closes the loading dialog and shows the
 * error.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

final class ExchangePrizeCallback extends RequestCallback2 {
    final CreditsManager manager;
    final FragmentActivity activity;
    final PrizeInfo prizeInfo;

    ExchangePrizeCallback(CreditsManager creditsManager, Object obj, FragmentActivity fragmentActivity, PrizeInfo prizeInfo2) {
        super(obj);
        this.manager = creditsManager;
        this.activity = fragmentActivity;
        this.prizeInfo = prizeInfo2;
    }

    @Override
    public final void onResult(int i, String str, Object... objArr) {
        // On success this callback does not dismiss the loading dialog.
        if (i == 0) {
            this.manager.finalExchangeIgnoreType(this.activity, this.prizeInfo);
            return;
        }
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.activity, i, str);
    }
}
