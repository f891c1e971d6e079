/*
 * Phone number registration form with phone, verification code and password fields, a get-code
 * button and a register button. updateConfirmBtnState enables the register button only when all
 * three fields are non-empty and isAgreed is true. requestVerifyCode sends each request with a new
 * id from an incrementing counter, with the reply going to PhoneVerifyCodeCallback. register calls
 * UserService.register with cell id 2 and the entered code, with the reply going to
 * PhoneRegisterCallback. verifyTimer is not created in this file; onDestroy cancels it if one is
 * set.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;

import unnamed.PhoneRegisterEditorListener;
import unnamed.PhoneRegisterFirstWatcher;
import unnamed.PhoneRegisterSecondWatcher;
import unnamed.PhoneRegisterThirdWatcher;
import unnamed.PhoneVerifyCodeCallback;
import unnamed.PhoneRegisterCallback;
import unnamed.PhoneRegisterClickListener;
import unnamed.SmsCodeCountDownTimer;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.StringUtil;
import unnamed.UiUtils;

public class RegisterWithPhoneFragment extends BaseFragment {


    public EditText phoneEdit;
    public EditText verifyCodeEdit;
    public EditText passwordEdit;
    public Button getCodeButton;
    public SmsCodeCountDownTimer verifyTimer;
    public Button registerButton;

    /**
     * Starts false, so the register button stays disabled until something sets it true; nothing in
     * this file does.
     */
    public boolean isAgreed = false;

    /**
     * Starts at -1, so the pre-increment in requestVerifyCode gives 0 for the first request and 1
     * for the second.
     */
    private int verifyCodeRequestId = -1;

    private TextView agreementText;

    public RegisterWithPhoneFragment() {
    }

    public static RegisterWithPhoneFragment newInstance() {
        RegisterWithPhoneFragment fragment = new RegisterWithPhoneFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.register_with_phone, container, false);

        initView(rootView);
        updateConfirmBtnState();

        return rootView;
    }

    private void initView(View view) {

        passwordEdit = (EditText) view.findViewById(R.id.reg_input_password);
        // The 6–16 character rule appears only in this hint; nothing in this file checks the
        // password length.
        passwordEdit.setHint("请输入6-16位登录密码");
        passwordEdit.setOnEditorActionListener(new PhoneRegisterEditorListener(this));

        phoneEdit = (EditText) view.findViewById(R.id.reg_input_username);
        verifyCodeEdit = (EditText) view.findViewById(R.id.reg_input_verifyCode);

        phoneEdit.addTextChangedListener(new PhoneRegisterFirstWatcher(this));
        passwordEdit.addTextChangedListener(new PhoneRegisterSecondWatcher(this));
        verifyCodeEdit.addTextChangedListener(new PhoneRegisterThirdWatcher(this));
        registerButton = (Button) view.findViewById(R.id.confirm_btn);
        registerButton.setOnClickListener(clickListener);
        // Replaces the layout's button text with "register now".
        registerButton.setText("立即注册");

        getCodeButton = (Button) view.findViewById(R.id.get_verificationcode_btn);
        getCodeButton.setOnClickListener(clickListener);

        TextView registerWidthAccountText = (TextView) view.findViewById(R.id.user_name_register);
        registerWidthAccountText.setOnClickListener(clickListener);
        registerWidthAccountText.setVisibility(View.VISIBLE);

        SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string
                .register_with_phone));
        spannable.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.light_blue)), 11, getString(R.string.register_with_phone).length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same span rule as in the account fragment: index 11 to the end is coloured and
        // underlined, and a string shorter than 11 characters would make setSpan throw.
        spannable.setSpan(new UnderlineSpan(), 11, getString(R.string.register_with_phone).length(), 0);

        registerWidthAccountText.setText(spannable);
        agreementText = (TextView) view.findViewById(R.id.user_agreement_btn);
        agreementText.setOnClickListener(clickListener);
    }

    public final void updateConfirmBtnState() {
        boolean isEmpty = StringUtil.isEmpty(phoneEdit.getText().toString());
        isEmpty = isEmpty || StringUtil.isEmpty(passwordEdit.getText().toString());
        isEmpty = isEmpty || StringUtil.isEmpty(verifyCodeEdit.getText().toString());
        // An unchecked agreement counts the same as an empty field.
        isEmpty = isEmpty || !isAgreed;
        if (isEmpty) {
            registerButton.setEnabled(false);
            registerButton.setBackgroundResource(R.drawable.frame_button_normal_solid);
            registerButton.setTextColor(getResources().getColor(R.color.white_90_transparent));
        } else {
            registerButton.setEnabled(true);
            registerButton.setBackgroundResource(R.drawable.frame_button_press_solid);
            registerButton.setTextColor(getResources().getColor(R.color.white_90_transparent));
        }
    }

    /**
     * Built at construction, before initView attaches it to the buttons and text views.
     */
    View.OnClickListener clickListener = new PhoneRegisterClickListener(this);

    public final void requestVerifyCode(String phone) {
        UiUtils.showLoading(getContext());
        UserService userService = ManagerRegistry.findManager(UserService.class);
        int requestId = ++verifyCodeRequestId;
        String type = "register";

        userService.requestVerifyCode(phone, type, requestId, new PhoneVerifyCodeCallback(this, this));
    }

    public final void register(String phoneNumber, String psd, String verifyCode) {
        UiUtils.showLoading(getContext());
        UserService service = ManagerRegistry.findManager(UserService.class);
        // The verification code fills the same argument slot that the account form uses for its
        // client value.
        int cell_id = 2;
        service.register(cell_id, phoneNumber, psd, verifyCode, new PhoneRegisterCallback(this, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running timer and clears the reference when the fragment is destroyed.
        if (verifyTimer != null) {
            verifyTimer.cancel();
            verifyTimer = null;
        }
    }
}
