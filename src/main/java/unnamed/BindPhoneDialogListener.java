/*
 * When the dialog button is clicked, opens the bind phone screen from the payment password
 * activity. The button pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.SetPaymentPasswordActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class BindPhoneDialogListener implements DialogInterface.OnClickListener {
    final SetPaymentPasswordActivity activity;

    public BindPhoneDialogListener(SetPaymentPasswordActivity setPaymentPasswordActivity) {
        this.activity = setPaymentPasswordActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NavigationUtil.getInstance().toBindUserPhone(activity);
    }
}
