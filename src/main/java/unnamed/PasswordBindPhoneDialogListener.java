/*
 * Opens the phone-binding screen from the change-password activity when its dialog button is
 * pressed; the button index i is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

final class PasswordBindPhoneDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordOptionClickListener owner;

    PasswordBindPhoneDialogListener(ChangePasswordOptionClickListener changePasswordOptionClickListener) {
        this.owner = changePasswordOptionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Uses the owning listener's activity as the navigation context.
        NavigationUtil.getInstance().toBindUserPhone(this.owner.activity);
    }
}
