/*
 * Runs an SMS confirmation step for a trade: once the view is built it loads the bound phone from
 * UserService, shows it masked and clicks the request button itself, so a code is requested at
 * once. Each request and the final check go through UserService with the scene string
 * "childUserTrade" and a callback object that is handed this fragment. The phone field links the
 * two steps, requestSeq numbers the requests, and any countdown timer is cancelled when the
 * fragment is destroyed.
 */
package com.fenrelor.syb.client.trade.step;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import unnamed.ManagerRegistry;
import unnamed.SmsCodeCountDownTimer;
import unnamed.StringUtil;
import unnamed.TextToolbarMenu;
import unnamed.UiUtils;
import unnamed.UserService;
import unnamed.VerifyCallback;
import unnamed.VerifyCodeRequestCallback;
import unnamed.VerifyCodeWatcher;

public class TradeVerifyFragment extends TextTitleBarFragment implements View.OnClickListener {

    private EditText codeInput;
    private TextView phoneTextView;
    public Button requestCodeButton;
    public RoundTextView submitButton;
    /**
     * Starts at -1 and is pre-incremented for each request, so the first request sends 0 and the
     * next sends 1.
     */
    private int requestSeq = -1;
    public SmsCodeCountDownTimer countDownTimer;
    /**
     * Set only in onViewCreated when the auth info has a non-empty phone; while it is null the
     * request button does nothing.
     */
    private String phone;

    @Override
    protected void configTitleBar(TextToolbarMenu toolbar) {
        toolbar.setTitle("提交确认");
        toolbar.setTitleSize(17);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trade_verify_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneTextView = (TextView) view.findViewById(R.id.phone_number_text_view);
        codeInput = (EditText) view.findViewById(R.id.request_code_input);
        requestCodeButton = (Button) view.findViewById(R.id.request_code_button);
        submitButton = (RoundTextView) view.findViewById(R.id.submit_button);

        TextView vDesc = (TextView) view.findViewById(R.id.verify_desc_text_view);
        vDesc.setText(Html.fromHtml(getString(R.string.verify_desc)));

        requestCodeButton.setOnClickListener(this);
        // Submit starts with a fixed background colour and no click listener, so this method gives
        // the submit_button case of onClick no way to be reached through it.
        submitButton.delegate.setBackgroundColor(getResources().getColor(R.color.syb_text_enable));
        submitButton.setOnClickListener(null);
        codeInput.addTextChangedListener(new VerifyCodeWatcher(this));
        // The phone is loaded only when checkBindPhoneAndGo returns false; when it returns true,
        // phone stays null.
        if (!NavigationUtil.getInstance().checkBindPhoneAndGo(getActivity())) {
            UserService userService = ManagerRegistry.findManager(UserService.class);
            AuthInfo authInfo = userService.getAuthInfo();
            if (authInfo != null && !StringUtil.isEmpty(authInfo.getPhone())) {
                phone = authInfo.getPhone();
                phoneTextView.setText(StringUtil.maskPhone(phone));
                // performClick goes through onClick, which passes the unmasked phone to
                // requestVerifyCode.
                requestCodeButton.performClick();
            }
        }
    }


    private void verifyVerificationCode(String verificationCode) {
        // onClick trims the input first, so a blank or all-space code sends nothing and shows no
        // loading.
        if (!StringUtil.isEmpty(verificationCode)) {
            UiUtils.showLoading((Context) getActivity());
            ManagerRegistry.findManager(UserService.class).verifyVerificationCode(phone,
                    "childUserTrade",
                    verificationCode,
                    new VerifyCallback(this, this));
        }
    }

    private void requestVerifyCode(String phoneNo) {
        UiUtils.showLoading((Context) getActivity());
        ManagerRegistry.findManager(UserService.class).requestVerifyCode(phoneNo, "childUserTrade",
                ++requestSeq, new VerifyCodeRequestCallback(this, getActivity()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled and then cleared, so a second onDestroy finds nothing to cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.request_code_button:
                if (!StringUtil.isEmpty(phone)) {
                    requestVerifyCode(phone);
                }
                break;
            case R.id.submit_button:
                verifyVerificationCode(codeInput.getText().toString().trim());
                break;
        }
    }
}
