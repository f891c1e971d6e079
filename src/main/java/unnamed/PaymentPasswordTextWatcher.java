/*
 * Watches the payment password field. After each edit it asks SetPaymentPasswordActivity to update
 * its confirm button state. The before and during change callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.SetPaymentPasswordActivity;

public final class PaymentPasswordTextWatcher implements TextWatcher {
    final SetPaymentPasswordActivity activity;

    public PaymentPasswordTextWatcher(SetPaymentPasswordActivity setPaymentPasswordActivity) {
        this.activity = setPaymentPasswordActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        activity.updateConfirmBtnState();
    }
}
