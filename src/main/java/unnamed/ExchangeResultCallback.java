/*
 * Turns the exchange response into user feedback. On status 0 with a result, it builds a success
 * message; for card prizes it stores the redeem code, colours it gray and follows it with a
 * clickable copy label. It then lowers local points through notifyPrizeWasExchanged and shows a
 * success dialog built with setCancelable(false). Otherwise it toasts the server message, first
 * posting event 11 when the status is -2101.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;

final class ExchangeResultCallback extends RequestCallback2 {
	final PrizeInfo prizeInfo;
	final FragmentActivity activity;
	final CreditsManager creditsManager;

	ExchangeResultCallback(CreditsManager creditsManager, Object host, PrizeInfo prizeInfo, FragmentActivity activity) {
		super(host);
		this.creditsManager = creditsManager;
		this.prizeInfo = prizeInfo;
		this.activity = activity;
	}

	@Override
	public final void onResult(int statusCode, String message, Object... params) {
		// Dismissed before either branch, so both outcomes clear the indicator shown by
		// finalExchangeIgnoreType.
		UiUtils.dismissLoadingDialog();

		PrizeInfo.ExchangeResult result = (PrizeInfo.ExchangeResult) params[0];
		if (statusCode == 0 && result != null) {
			final CharSequence charSequence;
			if (prizeInfo.isCardType()) {
				// The code is stored on the prize before the span is built, because RedeemCodeSpan
				// reads it from the prize when tapped.
				prizeInfo.setRedeemCode(result.getMessage());
				String resultMsg = ResourceUtil.getString(R.string.duihuan_successed, prizeInfo.getTitle(), result.getMessage() + "  复制");

				SpannableStringBuilder builder = new SpannableStringBuilder(resultMsg);

				// The gray span covers exactly the code. For code ABC123 found at index 20, it
				// spans 20 to 26.
				int startIndex = resultMsg.indexOf(result.getMessage());
				builder.setSpan(
						new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_7B7B7B)),
						startIndex, startIndex + result.getMessage().length(),
						Spanned.SPAN_INCLUSIVE_INCLUSIVE
				);

				// The clickable span runs from the copy label to the end of the text, so the label
				// and anything after it respond to a tap.
				builder.setSpan(
						new RedeemCodeSpan(creditsManager, prizeInfo),
						resultMsg.indexOf("复制"), builder.length(),
						Spanned.SPAN_INCLUSIVE_INCLUSIVE
				);
				charSequence = builder;
			} else {
				charSequence = ResourceUtil.getString(R.string.duihuan_successed, prizeInfo.getTitle(), result.getMessage());
			}
			// Points are adjusted only on success, after the message text has been built.
			creditsManager.notifyPrizeWasExchanged(prizeInfo);

			DialogFactory.createSimpleDialog(activity, ResourceUtil.getString(R.string.dialog_title_duihuana_success), charSequence)
					.create().setCancelable(false).getDialogFragment();
		} else {
			if (statusCode == -2101) {
				EventBus.getInstance().post(11);
			}
			UiUtils.showToast(message);
		}
	}
}
