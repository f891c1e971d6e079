/*
 * Dialog button listener that sends the user to the bind-phone screen, using the owning click
 * listener's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

final class ForgetPasswordBindListener implements DialogInterface.OnClickListener {
    final ForgetPasswordClickListener owner;

    ForgetPasswordBindListener(ForgetPasswordClickListener callback) {
        this.owner = callback;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so every button routed here navigates.
		NavigationUtil.getInstance().toBindUserPhone(owner.activity);
	}

}
