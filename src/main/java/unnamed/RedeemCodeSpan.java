/*
 * Clickable span placed on the copy label of a card-prize success message. A tap copies the
 * prize's stored redeem code to the clipboard and shows a confirmation toast. Drawing uses the
 * light-blue colour with an underline in place of the default link styling.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;

final class RedeemCodeSpan extends ClickableSpan {
	private PrizeInfo prizeInfo;
	final CreditsManager creditsManager;

	public RedeemCodeSpan(CreditsManager creditsManager, PrizeInfo prizeInfo) {
		this.creditsManager = creditsManager;
		this.prizeInfo = prizeInfo;
	}

	@Override
	public final void onClick(View widget) {
		// With a null prize, a tap does nothing.
		if (prizeInfo != null) {
			UiUtils.copyToClipboard(widget.getContext(), prizeInfo.getRedeemCode());
			UiUtils.showToastRes(widget.getContext(), R.string.duihuan_successed_always);
		}
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		ds.setColor(ResourceUtil.getColor(R.color.bg_lightBlue));
		ds.setUnderlineText(true);
	}
}
