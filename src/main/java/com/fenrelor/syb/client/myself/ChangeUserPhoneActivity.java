/*
 * First step of changing the bound phone number. On every resume it shows the current number from
 * the stored auth info. It lets the user request an SMS code and checks the entered code against
 * that current number. Confirm needs a non-blank code and agreeChecked. The text watcher and the
 * shared click listener call back into updateConfirmBtnState, requestVerifyCode and
 * checkVerifyCode.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;

import unnamed.TextToolbarMenu;
import unnamed.ChangeUserPhoneTextWatcher;
import unnamed.ChangeUserPhoneCodeSentCallback;
import unnamed.ChangeUserPhoneResultCallback;
import unnamed.ChangeUserPhoneClickListener;
import unnamed.SmsCodeCountDownTimer;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.StringUtil;
import unnamed.UiUtils;

/**
 * 更换绑定手机号界面
 */
public class ChangeUserPhoneActivity extends TextTitleBarActivity {

    /**
     * Bound to the code input (et_code), so its text is the SMS code, not a phone number.
     */
    public EditText phoneEditText;
    private Button confirmButton;
    public Button getCodeButton;
    public TextView currentPhoneText;

    public boolean agreeChecked = false;

    /**
     * Incremented before each code request, so the first request sends 0.
     */
    private int verifyRequestSeq = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_user_phone);
        initView();

        updateConfirmBtnState();
    }

    @Override
    protected void onResume() {
        // Refreshed on every resume, so coming back from another screen shows the latest bound
        // number.
        super.onResume();
        // 显示当前绑定的手机号码
        updateUserInfo();
    }

    private void initView() {
        phoneEditText = (EditText) findViewById(R.id.et_code);
        phoneEditText.addTextChangedListener(new ChangeUserPhoneTextWatcher(this));
        confirmButton = (Button) findViewById(R.id.btn_bind_phone);
        confirmButton.setOnClickListener(clickListener);
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(clickListener);
        currentPhoneText = (TextView) findViewById(R.id.tv_current_phone);
    }

    private void updateUserInfo() {
        AuthInfo authInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
        // Without auth info, the label keeps whatever text it already had.
        if (authInfo != null) {
            currentPhoneText.setText(authInfo.getPhone());
        }
    }

    public final void updateConfirmBtnState() {
        boolean enabled = !StringUtil.isBlank(phoneEditText.getText().toString()) && agreeChecked;
        if (enabled) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.btn_bg_orange_round);
            confirmButton.setTextColor(getResources().getColor(R.color.color_FEFFFF));
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.btn_bg_cccccc_round);
            confirmButton.setTextColor(getResources().getColor(R.color.color_FEFFFF));
        }
    }

    View.OnClickListener clickListener = new ChangeUserPhoneClickListener(this);

    public final void requestVerifyCode(String phone) {
        UiUtils.showLoading(this);
        // phoneVerify 为短信验证码的类型
        ManagerRegistry.findManager(UserService.class).requestVerifyCode(phone, "phoneVerify", ++verifyRequestSeq,
                new ChangeUserPhoneCodeSentCallback(this,this));
    }

    /**
     * The code is checked for the number shown on screen, which is the one currently bound. The
     * callback also receives the code, so the next step can use it.
     */
    public final void checkVerifyCode(String verificationCode) {
        UiUtils.showLoading(this);
        // phoneVerify 为短信验证码的类型
        String phone = currentPhoneText.getText().toString();
        ManagerRegistry.findManager(UserService.class).verifyVerificationCode(phone, "phoneVerify", verificationCode,
                new ChangeUserPhoneResultCallback(this,this,verificationCode));
    }

    /**
     * 是否需要登录
     */
    @Override
    protected boolean needLogin() {
        return true;
    }

    public SmsCodeCountDownTimer countDownTimer;

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("更换绑定手机");
        menu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops the countdown from running after the screen closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
