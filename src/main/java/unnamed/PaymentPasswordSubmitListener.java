/*
 * Submits the payment password if PasswordValidator accepts the typed text. It shows loading and
 * sends the text to the user service, and PaymentPasswordCallback handles the reply.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.client.myself.SetPaymentPasswordActivity;

public final class PaymentPasswordSubmitListener implements View.OnClickListener {
    final SetPaymentPasswordActivity activity;

    public PaymentPasswordSubmitListener(SetPaymentPasswordActivity setPaymentPasswordActivity) {
        this.activity = setPaymentPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        if (PasswordValidator.isValid(activity.passwordEdit.getText().toString())) {
            UiUtils.showLoading(activity);
            ManagerRegistry.findManager(UserService.class).setPaymentPassword(activity.passwordEdit.getText().toString(),
                    new PaymentPasswordCallback(this, activity));
        } else {
            // Invalid input makes no request, only a short toast asking for a 6 to 16 character
            // payment password.
            Toast.makeText(activity, "请输入6-16位支付密码", Toast.LENGTH_SHORT).show();
        }
    }
}
