/*
 * Routes the confirm click by prize type. Types 1 and 3 go straight to finalExchange; type 2 goes
 * to exchangeMaterial to collect or confirm a shipping address first; any other type shows a
 * not-available toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;

final class PrizeClickListener implements DialogInterface.OnClickListener {
	final PrizeInfo prizeInfo;
	final FragmentActivity activity;
	final CreditsManager creditsManager;

	PrizeClickListener(CreditsManager creditsManager, PrizeInfo prizeInfo, FragmentActivity activity) {
		this.creditsManager = creditsManager;
		this.prizeInfo = prizeInfo;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Types 1 and 3 share a path, but finalExchange still checks isMaterialType, so the
		// address is recorded whenever the prize reports itself as material.
		switch (prizeInfo.getType()) {
			case 1:
				creditsManager.finalExchange(activity, prizeInfo);
				break;
			case 2:
				creditsManager.exchangeMaterial(activity, prizeInfo);
				break;
			case 3:
				creditsManager.finalExchange(activity, prizeInfo);
				break;
			default:
				UiUtils.showToast(ResourceUtil.getString(R.string.duihuan_not_aviable));
				break;
		}
	}
}
