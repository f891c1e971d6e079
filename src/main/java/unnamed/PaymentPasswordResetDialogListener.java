/*
 * On a dialog button press, submits a payment-password reset through the activity with the two
 * strings captured at construction; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

public final class PaymentPasswordResetDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordActivity activity;
    final String newPassword;
    final String password;

    public PaymentPasswordResetDialogListener(ChangePasswordActivity changePasswordActivity, String str, String str2) {
        this.activity = changePasswordActivity;
        // The first string becomes password and the second newPassword, and onClick passes them to
        // resetPaymentPassword in that same order.
        this.password = str;
        this.newPassword = str2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.resetPaymentPassword(this.password, this.newPassword);
    }
}
