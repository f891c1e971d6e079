/*
 * Routes clicks on the phone registration screen by view id. The code button validates the phone
 * number and requests an SMS code. The confirm button validates the password and registers with
 * the phone, password and typed code. One button switches the registration content, and the
 * agreement button opens the agreement page. Each failed check shows a toast and stops.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.RegisterActivity;
import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class PhoneRegisterClickListener implements View.OnClickListener {
    final RegisterWithPhoneFragment fragment;

    public PhoneRegisterClickListener(final RegisterWithPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.get_verificationcode_btn:
                // Empty input gets its own prompt before the format check.
                if (StringUtil.isEmpty(this.fragment.phoneEdit.getText().toString())) {
                    Toast.makeText(this.fragment.getContext(), "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The number must be exactly 11 digits 0-9, e.g. 12345678901 passes, while a
                // 10-digit number or one containing a space or + fails.
                if (!this.fragment.phoneEdit.getText().toString().matches("^[0-9]{11}$")) {
                    Toast.makeText(this.fragment.getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isAgreed is set before updateConfirmBtnState, so the recomputed button state
                // already sees it.
                this.fragment.isAgreed = true;
                this.fragment.updateConfirmBtnState();
                this.fragment.requestVerifyCode(this.fragment.phoneEdit.getText().toString());
                return;
            case R.id.confirm_btn:
                // Only the password is checked here; the phone and code fields go to register as
                // typed, without repeating the format check.
                if (!PasswordValidator.isValid(this.fragment.passwordEdit.getText().toString())) {
                    Toast.makeText(this.fragment.getContext(), "请输入6-16位登录密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.fragment.register(this.fragment.phoneEdit.getText().toString(), this.fragment.passwordEdit.getText().toString(), this.fragment.verifyCodeEdit.getText().toString());
                return;
            // Swaps the host RegisterActivity's content with the key "register_with_phone"; the
            // cast needs RegisterActivity as host.
            case R.id.user_name_register:
                ((RegisterActivity)this.fragment.getActivity()).changerRegisterContent("register_with_phone");
                return;
            case R.id.user_agreement_btn:
                NavigationUtil.getInstance().toWebView(this.fragment.getActivity(), ConfirmDialogListenerFactory.getAgreementUrl());
            // The agreement case falls into this empty default, and other ids do nothing.
            default:
        }
    }
}
