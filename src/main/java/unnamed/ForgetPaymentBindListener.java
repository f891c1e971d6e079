/*
 * Another dialog button listener that sends the user to the bind-phone screen from the owning
 * click listener's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

final class ForgetPaymentBindListener implements DialogInterface.OnClickListener {
    final ForgetPasswordClickListener owner;

    ForgetPaymentBindListener(ForgetPasswordClickListener callback) {
        this.owner = callback;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Ignores which; any button routed here opens the bind-phone screen.
		NavigationUtil.getInstance().toBindUserPhone(owner.activity);
	}

}
