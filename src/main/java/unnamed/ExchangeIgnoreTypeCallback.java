/*
 * Continues a material-prize exchange once the consignee details have been recorded. Status 0
 * moves on to finalExchangeIgnoreType; any other status hides the loading indicator and reports
 * the error through the activity.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

final class ExchangeIgnoreTypeCallback extends RequestCallback2 {
	final PrizeInfo mPrizeInfo;
	final FragmentActivity activity;
	final CreditsManager creditsManager;

	ExchangeIgnoreTypeCallback(CreditsManager creditsManager, Object host, FragmentActivity activity, PrizeInfo mPrizeInfo) {
		super(host);
		this.creditsManager = creditsManager;
		this.activity = activity;
		this.mPrizeInfo = mPrizeInfo;
	}

	@Override
	public final void onResult(int statusCode, String message, Object... params) {
		if (statusCode == 0) {
			creditsManager.finalExchangeIgnoreType(activity, mPrizeInfo);
		} else {
			// On success the loading indicator stays up for the exchange request, so it is
			// dismissed only on this failure branch.
			UiUtils.dismissLoadingDialog();
			UiUtils.showRequestError(activity, statusCode, message);
		}
	}
}
