/*
 * Handles a submitted name, phone number and address for a prize exchange. It writes them into the
 * shared PrizeInfo and then shows a confirmation dialog that lists them. The dialog's positive
 * button goes through ExchangeConfirmClickListener to CreditsManager.finalExchange.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;

final class ExchangeAddressCallback implements PrizeInfoCallback {

    final CreditsManager manager;
    final PrizeInfo prizeInfo;
    final FragmentActivity activity;

    ExchangeAddressCallback(CreditsManager creditsManager, PrizeInfo prizeInfo2, FragmentActivity fragmentActivity) {
        this.manager = creditsManager;
        this.prizeInfo = prizeInfo2;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onSubmit(String name, String phoneNumber, String address) {
        // The PrizeInfo is updated first, so the dialog text and the later finalExchange both read
        // these values from the same object.
        this.prizeInfo.setName(name);
        this.prizeInfo.setPhoneNumber(phoneNumber);
        this.prizeInfo.setAddress(address);
        DialogFactory.createAlertDialog(this.activity, null, ResourceUtil.getString(R.string.exchange_confirm_with_info, this.prizeInfo.getName(), this.prizeInfo.getPhoneNumber(), this.prizeInfo.getAddress())).build().setPositiveButton("确定", new ExchangeConfirmClickListener(this)).show();
    }
}
