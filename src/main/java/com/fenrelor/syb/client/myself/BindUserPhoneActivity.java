/*
 * Binds a phone number to the logged-in account. The confirm button is enabled only when a number
 * and an SMS code are entered and agreeChecked is set. The text watchers and the shared click
 * listener call back into updateConfirmBtnState, requestVerifyCode and bindPhone, and the results
 * arrive through callback objects. The public countDownTimer is cancelled when the screen is
 * destroyed.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbarMenu;
import unnamed.BindPhoneTextWatcher;
import unnamed.BindPhoneTextWatcherAlt;
import unnamed.BindPhoneCodeSentCallback;
import unnamed.BindPhoneSuccessCallback;
import unnamed.BindPhoneClickListener;
import unnamed.SmsCodeCountDownTimer;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.StringUtil;
import unnamed.UiUtils;

/**
 * 绑定用户号码
 */
public class BindUserPhoneActivity extends TextTitleBarActivity {

    public EditText phoneEditText, codeEditText;
    private Button confirmButton;
    public Button getCodeButton;

    public boolean agreeChecked = false;

    /**
     * Incremented before each code request, so the first request sends 0 and the next 1.
     */
    private int verifyRequestSeq = -1;

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("绑定手机");
        menu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_user_phone);
        initView();

        updateConfirmBtnState();
    }

    private void initView() {
        phoneEditText = (EditText) findViewById(R.id.et_phone);
        codeEditText = (EditText) findViewById(R.id.et_code);
        phoneEditText.addTextChangedListener(new BindPhoneTextWatcher(this));
        codeEditText.addTextChangedListener(new BindPhoneTextWatcherAlt(this));
        confirmButton = (Button) findViewById(R.id.btn_bind_phone);
        confirmButton.setOnClickListener(clickListener);
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(clickListener);
    }

    /**
     * Only the enabled state and background change; both branches set the same text colour.
     */
    public final void updateConfirmBtnState() {
        boolean enabled = !StringUtil.isBlank(phoneEditText.getText().toString())
                && !StringUtil.isBlank(codeEditText.getText().toString())
                && agreeChecked;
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

    /**
     * A single listener serves both the confirm and get-code buttons.
     */
    View.OnClickListener clickListener = new BindPhoneClickListener(this);

    public final void requestVerifyCode(String phone) {
        UiUtils.showLoading(this);
        // bindingPhone 为短信验证码的类型
        ManagerRegistry.findManager(UserService.class).requestVerifyCode(phone, "bindingPhone", ++verifyRequestSeq,
                new BindPhoneCodeSentCallback(this,this));
    }


    public final void bindPhone(String phoneNo, String code) {
        UiUtils.showLoading(this);
        ManagerRegistry.findManager(UserService.class).bindPhone(phoneNo, code, new BindPhoneSuccessCallback(this,this));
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
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops the timer from ticking after the screen closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
