/*
 * Receives the name, phone and address entered in the receiving-info dialog and stores them on the
 * prize. It then shows a confirmation dialog whose OK button leads, through
 * AddressConfirmListener, to finalExchange.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;

final class AddressInputCallback implements PrizeInfoCallback {
	final PrizeInfo prizeInfo;
	final FragmentActivity activity;
	final CreditsManager creditsManager;

	AddressInputCallback(CreditsManager creditsManager, PrizeInfo prizeInfo, FragmentActivity activity) {
		this.creditsManager = creditsManager;
		this.prizeInfo = prizeInfo;
		this.activity = activity;
	}

	@Override
	public final void onSubmit(String name, String tel, String addr) {
		// The values are written onto the shared PrizeInfo before the dialog is built, so the
		// later finalExchange sends exactly these values to the address request.
		prizeInfo.setName(name);
		prizeInfo.setPhoneNumber(tel);
		prizeInfo.setAddress(addr);
		DialogFactory.createAlertDialog(activity, null, ResourceUtil.getString(R.string.duihuan_alert_real_type,
				prizeInfo.getName(), prizeInfo.getPhoneNumber(), prizeInfo.getAddress()))
				.create().setPositiveButton("确定", new AddressConfirmListener(this)).getDialogFragment();
	}
}
