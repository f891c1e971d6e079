/*
 * Lets a signed-in user set a payment password; needLogin returns true for this screen. onCreate
 * wires the password watcher and the submit listener, both of which receive this activity. If auth
 * info exists but no phone is bound, it shows a confirm dialog warning that the password may not
 * be recoverable, with a button that leads to phone binding. It then applies the initial button
 * state.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;

import unnamed.TextToolbarMenu;
import unnamed.PaymentPasswordTextWatcher;
import unnamed.PaymentPasswordSubmitListener;
import unnamed.BindPhoneDialogListener;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.StringUtil;
import unnamed.DialogFactory;

public class SetPaymentPasswordActivity extends TextTitleBarActivity {

    private Button confirmButton;
    public EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_pay_password);
        confirmButton = (Button)findViewById(R.id.confirm);
        passwordEdit = (EditText)findViewById(R.id.password);
        passwordEdit.addTextChangedListener(new PaymentPasswordTextWatcher(this));
        confirmButton.setOnClickListener(new PaymentPasswordSubmitListener(this));

        AuthInfo info = ManagerRegistry.findManager(UserService.class).getAuthInfo();
        // A null AuthInfo skips the warning entirely; only an existing account with a blank phone
        // triggers the dialog.
        if (info != null && StringUtil.isBlank(info.getPhone())) {
            // A null title leaves only the message, plus the cancel and go-bind buttons;
            // BindPhoneDialogListener receives this activity to act on the choice.
            DialogFactory.createConfirmDialog(
                    this,
                    null,
                    "您还没有绑定手机\n可能导致无法找回支付密码",
                    "取消",
                    "去绑定手机",
                    new BindPhoneDialogListener(this))
                    .show();
        }

        // The field is still empty at this point, so the confirm button starts disabled.
        updateConfirmBtnState();
    }

    @Override
    protected boolean needLogin() {
        return true;
    }

    public final void updateConfirmBtnState() {

        String nickName = passwordEdit.getText().toString();

        // Any non-blank input enables submit; this method checks no length or format.
        if (StringUtil.isBlank(nickName)) {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.btn_disable_red);
            confirmButton.setTextColor(getResources().getColor(R.color.textcolor_gray_d4d4d4));
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.btn_enable_red);
            confirmButton.setTextColor(getResources().getColor(R.color.textcolor_gray_d4d4d4));
        }
    }

    @Override
    protected void configTitleBar(TextToolbarMenu bar) {
        bar.setTitle("支付密码");
        bar.setTitleGravity(Gravity.CENTER);
    }
}
