/*
 * Resets either the login password (activityType 0) or the payment password (activityType 1) using
 * a phone verification code. Text watchers on the input fields share this activity, and so does
 * one click listener used by both the confirm and the verify-code buttons. updateConfirmBtnState,
 * requestVerifyCode and resetPassword are public for those classes. Both request methods choose
 * the UserService call from activityType and show loading first; any other type only produces a
 * toast. The SMS countdown timer is held here so onDestroy can cancel it.
 */
package com.fenrelor.syb.client.myself;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.widget.ClearableEditText;

import unnamed.ForgetPasswordClickListener;
import unnamed.ForgetPasswordCodeSentCallback;
import unnamed.ForgetPasswordFirstTextWatcher;
import unnamed.ForgetPasswordPaymentSuccessCallback;
import unnamed.ForgetPasswordSecondTextWatcher;
import unnamed.ForgetPasswordSuccessCallback;
import unnamed.ForgetPasswordThirdTextWatcher;
import unnamed.ManagerRegistry;
import unnamed.SmsCodeCountDownTimer;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.TextToolbarMenu;
import unnamed.UiUtils;
import unnamed.UserService;

public class ForgetPasswordActivity extends TextTitleBarActivity {
    /**
     * 0 selects the login-password flow and 1 the payment-password flow; the intent default is 0,
     * and requestVerifyCode and resetPassword refuse any other value.
     */
    public int activityType;
    public EditText codeEdit;
    private Button confirmButton;
    public SmsCodeCountDownTimer countDownTimer;
    private boolean isLogined;
    public EditText newPasswordEdit;
    public ClearableEditText phoneEdit;
    public Button verifyCodeButton;
    /**
     * Starts false, so the confirm button stays disabled until something sets it true and calls
     * updateConfirmBtnState.
     */
    public boolean agreed = false;
    /**
     * Starts at -1, so the first verify-code request carries sequence 0 and each later request
     * carries the next integer.
     */
    private int requestSeq = -1;
    View.OnClickListener clickListener = new ForgetPasswordClickListener(this);

    @Override
    protected void onCreate(Bundle bundle) {
        // Read before super.onCreate, so any base-class call to needLogin during creation already
        // sees the flow type.
        this.activityType = getIntent().getIntExtra("activityType", 0);
        this.isLogined = getIntent().getBooleanExtra("logined", false);
        super.onCreate(bundle);
        setContentView(R.layout.layout_activity_forget_password);
        initView();
        // Runs after initView so confirmButton exists; because agreed is still false, the button
        // always starts disabled.
        updateConfirmBtnState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, "ForgetPasswordActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "ForgetPasswordActivity");
    }

    @Override
    protected boolean needLogin() {
        // Only the payment-password flow requires a logged-in user.
        return this.activityType == 1;
    }

    private void initView() {
        findViewById(R.id.step_two_layout).setVisibility(View.GONE);
        this.newPasswordEdit = (EditText) findViewById(R.id.edit_new_password);
        this.phoneEdit = (ClearableEditText) findViewById(R.id.edit_account);
        this.codeEdit = (EditText) findViewById(R.id.edit_code);
        // In the payment flow the phone number comes from the stored AuthInfo and cannot be edited
        // or cleared; in the login flow the phone field gets its own text watcher instead.
        if (this.activityType == 1) {
            this.newPasswordEdit.setHint("请输入6-16位新的支付密码");
            AuthInfo authInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
            if (authInfo != null) {
                this.phoneEdit.setText(authInfo.getPhone());
            }
            this.phoneEdit.setEnabled(false);
            this.phoneEdit.setDelBtnEnable(false);
        } else {
            this.phoneEdit.addTextChangedListener(new ForgetPasswordFirstTextWatcher(this));
        }
        this.newPasswordEdit.addTextChangedListener(new ForgetPasswordSecondTextWatcher(this));
        this.codeEdit.addTextChangedListener(new ForgetPasswordThirdTextWatcher(this));
        this.confirmButton = (Button) findViewById(R.id.button_confirm);
        this.confirmButton.setOnClickListener(this.clickListener);
        this.verifyCodeButton = (Button) findViewById(R.id.button_verify);
        this.verifyCodeButton.setOnClickListener(this.clickListener);
        // For a logged-in user the phone input is hidden and phoneEdit is repointed to the
        // bound-account field, so updateConfirmBtnState reads the bound number from then on.
        if (this.isLogined) {
            findViewById(R.id.bind_phone_prompt).setVisibility(View.VISIBLE);
            findViewById(R.id.input_phone_layout).setVisibility(View.GONE);
            this.phoneEdit = (ClearableEditText) findViewById(R.id.edit_bind_account);
            AuthInfo boundAuthInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
            if (boundAuthInfo == null) {
                UiUtils.showToast("请先绑定手机");
                // With no AuthInfo the screen closes; the return skips only the bound-phone setup,
                // and onCreate still calls updateConfirmBtnState afterwards.
                finish();
                return;
            }
            this.phoneEdit.setText(boundAuthInfo.getPhone());
            this.phoneEdit.setClearDrawable(null);
            this.phoneEdit.setClearIconVisible(false);
        }
    }

    public final void updateConfirmBtnState() {
        // The button is enabled only when phone, new password and code are all non-blank and
        // agreed is true; for example, all three filled with agreed false still shows the disabled
        // background.
        if (StringUtil.isBlank(this.phoneEdit.getText().toString()) || StringUtil.isBlank(this.newPasswordEdit.getText().toString()) || StringUtil.isBlank(this.codeEdit.getText().toString()) || !this.agreed) {
            this.confirmButton.setEnabled(false);
            this.confirmButton.setBackgroundResource(R.drawable.login_button_bg_disable);
            this.confirmButton.setTextColor(getResources().getColor(R.color.colorWhite));
            return;
        }
        this.confirmButton.setEnabled(true);
        this.confirmButton.setBackgroundResource(R.drawable.login_button_bg);
        this.confirmButton.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    @Override
    protected void configTitleBar(TextToolbarMenu titleBarMenu) {
        titleBarMenu.setTitle("忘记密码");
        titleBarMenu.setTitleGravity(17);
    }

    public final void requestVerifyCode(String str) {
        String str2;
        if (this.activityType == 0) {
            str2 = "resetPassword";
        } else if (this.activityType == 1) {
            str2 = "resetPayPassword";
        } else {
            UiUtils.showToast("不支持的验证码类型");
            return;
        }
        UiUtils.showLoading((Context) this);
        // The counter is incremented and stored before the request, so each call sends a new
        // value.
        int i = this.requestSeq + 1;
        this.requestSeq = i;
        ManagerRegistry.findManager(UserService.class).requestVerifyCode(str, str2, i, new ForgetPasswordCodeSentCallback(this, this));
    }

    public final void resetPassword(String str, String str2, String str3) {
        if (this.activityType == 0) {
            UiUtils.showLoading((Context) this);
            // Both reset calls forward the arguments in the order first, third, second.
            ManagerRegistry.findManager(UserService.class).resetPassword(str, str3, str2, new ForgetPasswordSuccessCallback(this, this));
        } else if (this.activityType == 1) {
            UiUtils.showLoading((Context) this);
            ManagerRegistry.findManager(UserService.class).resetPaymentPassword(str, str3, str2, new ForgetPasswordPaymentSuccessCallback(this, this));
        } else {
            UiUtils.showToast("不支持的类型");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a countdown still running when the screen is destroyed, and the
        // null check keeps the step harmless when no timer was started.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }
}
