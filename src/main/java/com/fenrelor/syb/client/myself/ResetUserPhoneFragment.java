/*
 * Lets the signed-in user replace the phone number bound to the account, or remove it. newInstance
 * stores an auth code in the fragment arguments, and onViewCreated reads it back into verifyCode.
 * The unbind and bind calls to UserService both send verifyCode along with the user's input.
 * Pressing the get-code button sets codeRequested. Together with non-blank phone and code fields,
 * that flag decides in updateConfirmBtnState whether confirm is enabled. Loading is shown before
 * each UserService call, and the callback objects receive this fragment.
 */
package com.fenrelor.syb.client.myself;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseToolbarFragment;
import com.fenrelor.syb.model.AuthInfo;

import unnamed.ManagerRegistry;
import unnamed.ResetPhoneFirstWatcher;
import unnamed.ResetPhoneSecondWatcher;
import unnamed.ResetPhoneCloseListener;
import unnamed.UnbindPhoneCallback;
import unnamed.BindPhoneCallback;
import unnamed.SendCodeCallback;
import unnamed.ResetPhoneHelpClickListener;
import unnamed.UnbindConfirmListener;
import unnamed.UnbindCancelListener;
import unnamed.SmsCodeCountDownTimer;
import unnamed.StringUtil;
import unnamed.UiUtils;
import unnamed.DialogFactory;
import unnamed.TextToolbarMenu;
import unnamed.UserService;

/**
 * Description: 绑定手机号
 */
public class ResetUserPhoneFragment extends BaseToolbarFragment<TextToolbarMenu> implements View.OnClickListener {
    private EditText codeEdit;
    private EditText phoneEdit;
    public Button requestCodeButton;
    private Button confirmButton;
    private TextView currentPhoneText;//当前手机号

    /**
     * Bundle key under which newInstance stores the auth code and onViewCreated reads it back.
     */
    private static final String EXTRA_KEY_V_CODE = "extra_key_vcode";
    private String verifyCode;
    public String userName;
    /**
     * Only onClick sets this, and nothing in this class clears it, so once a code has been
     * requested the flag stays true for the fragment's life.
     */
    private boolean codeRequested = false;//请求过验证码后确认按钮才可用

    /**
     * Starts at -1 and is pre-incremented per request, so the first SMS request sends 0 and the
     * second sends 1.
     */
    private int requestSeq = -1;

    /**
     * Not created in this class; onDestroy cancels and clears it only if something has assigned
     * it.
     */
    public SmsCodeCountDownTimer countDownTimer;

    /**
     * Passing the code through the arguments Bundle rather than a field lets it survive the
     * framework re-creating the fragment.
     */
    public static ResetUserPhoneFragment newInstance(String authenticateCode) {
        ResetUserPhoneFragment instance = new ResetUserPhoneFragment();
        Bundle extras = new Bundle();
        extras.putString(EXTRA_KEY_V_CODE, authenticateCode);
        instance.setArguments(extras);
        return instance;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the fragment to come from newInstance; otherwise getArguments() is null and
        // this line throws.
        verifyCode = getArguments().getString(EXTRA_KEY_V_CODE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_reset_newphone, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        codeEdit = (EditText)view.findViewById(R.id.code);
        codeEdit.addTextChangedListener(new ResetPhoneFirstWatcher(this));

        phoneEdit = (EditText)view.findViewById(R.id.phone);
        phoneEdit.addTextChangedListener(new ResetPhoneSecondWatcher(this));

        confirmButton = (Button)view.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        requestCodeButton = (Button)view.findViewById(R.id.get_code);
        requestCodeButton.setOnClickListener(this);

        // getAuthInfo() is dereferenced without a null check, so a signed-in user is assumed when
        // this screen opens.
        AuthInfo authInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
        currentPhoneText = ((TextView)view.findViewById(R.id.current_phone_number));
        currentPhoneText.setText(authInfo.getPhone());

        // Kept so the unbind dialog can remind the user of the account name needed to log in
        // without a phone.
        userName = authInfo.getUserName();
        view.findViewById(R.id.unbind_phone_text).setOnClickListener(this);
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu bar) {
        bar.setTitle("更改绑定手机");
        bar.setTitleGravity(Gravity.CENTER);
        bar.setNavigationClickListener(new ResetPhoneCloseListener(this));
    }

    /**
     * All three conditions must hold. For example, with a phone and a code typed but get-code
     * never pressed, the button stays disabled and grey.
     */
    public final void updateConfirmBtnState() {
        if (!StringUtil.isBlank(codeEdit.getText().toString())
                && !StringUtil.isBlank(phoneEdit.getText().toString())
                && codeRequested) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.btn_enable_red);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.btn_disable_red);
            confirmButton.setTextColor(getResources().getColor(R.color.textcolor_gray_c2c2c2));
        }
    }

    public final void unbindPhone() {
        UiUtils.showLoading((Context) getActivity());
        ManagerRegistry.findManager(UserService.class).unbindPhone(verifyCode, new UnbindPhoneCallback(this, this));
    }

    private void bindPhone(String userPhone, String smsCode) {
        UiUtils.showLoading((Context) getActivity());
        ManagerRegistry.findManager(UserService.class).bindPhone(userPhone, smsCode, verifyCode, new BindPhoneCallback(this, this));
    }

    private void requestVerifyCode(String userPhone) {
        UiUtils.showLoading((Context) getActivity());
        // The purpose string is fixed to "bindingPhone", and ++requestSeq gives each request its
        // own number.
        ManagerRegistry.findManager(UserService.class).requestVerifyCode(userPhone, "bindingPhone", ++requestSeq,
                new SendCodeCallback(this, this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                String userPhone = phoneEdit.getText().toString();
                // A blank phone only shows a toast and returns, so codeRequested and the button
                // state are left untouched.
                if (StringUtil.isBlank(userPhone)) {
                    Toast.makeText(getActivity(), "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag is set before the request is sent, so confirm can become enabled as
                // soon as a code is typed, without waiting for the server's reply.
                codeRequested = true;
                updateConfirmBtnState();
                requestVerifyCode(phoneEdit.getText().toString());
                break;
            case R.id.confirm:
                // Reachable only while confirm is enabled, which means both fields are non-blank
                // at this point.
                bindPhone(phoneEdit.getText().toString(), codeEdit.getText().toString());
                break;
            case R.id.unbind_phone_text:
                String message = "解除绑定后将无法使用手机号码登录，容易导致账号丢失。务必记住你的登录账号" + userName;
                // The alert offers cancel, confirm-unbind and a secondary copy-account action;
                // each listener receives this fragment, and the title is given a layout resource
                // id.
                DialogFactory.createAlertDialog(getActivity(), "解除绑定", message)
                        .setNegativeButton("取消", new UnbindCancelListener(this))
                        .setPositiveButton("解除绑定", new UnbindConfirmListener(this))
                        .setTitle(getUnbindDialogLayout())
                        .setSecondaryContent("复制账号", new ResetPhoneHelpClickListener(this))
                        .show();
                break;
        }
    }

    private int getUnbindDialogLayout() {
        return R.layout.alert_dialog_horizontal_3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no countdown was ever started before the fragment
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
