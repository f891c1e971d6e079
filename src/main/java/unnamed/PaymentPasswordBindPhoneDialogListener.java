/*
 * Opens the phone-binding screen for the payment-password dialog of the change-password activity.
 * Any button index passed in leads to the same navigation.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

final class PaymentPasswordBindPhoneDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordOptionClickListener owner;

    PaymentPasswordBindPhoneDialogListener(ChangePasswordOptionClickListener changePasswordOptionClickListener) {
        this.owner = changePasswordOptionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The context is the activity held by the owning click listener.
        NavigationUtil.getInstance().toBindUserPhone(this.owner.activity);
    }
}
