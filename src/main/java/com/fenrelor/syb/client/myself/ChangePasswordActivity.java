/*
 * Changes either the login password or the payment password, chosen by the intent extra
 * "activityType" (0 by default). Watchers on the three fields refresh the confirm button. The
 * submit listener calls resetPassword, which dispatches by type. For the payment type, a blank new
 * password means clearing it, and the user must confirm that in a dialog first. Page start and end
 * are reported in onResume and onPause.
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
import unnamed.ChangePasswordFirstTextWatcher;
import unnamed.ChangePasswordSecondTextWatcher;
import unnamed.ChangePasswordThirdTextWatcher;
import unnamed.ChangePasswordSubmitListener;
import unnamed.ChangePasswordSuccessCallback;
import unnamed.PaymentPasswordResetDialogListener;
import unnamed.PaymentPasswordChangeSuccessCallback;
import unnamed.ChangePasswordOptionClickListener;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.UiUtils;
import unnamed.DialogFactory;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends TextTitleBarActivity {

    private Button confirmButton;

    public EditText confirmPasswordEdit, newPasswordEdit, oldPasswordEdit;
    /**
     * 0 selects the login password and 1 the payment password; any other value is rejected with a
     * toast at submit.
     */
    public int activityType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        activityType = getIntent().getIntExtra("activityType", 0);
        initView();
        updateConfirmBtnState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, "ChangePasswordActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "ChangePasswordActivity");
    }

    private void initView() {
        confirmButton = (Button) findViewById(R.id.btn_reset_pwd);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_pwd_new);
        newPasswordEdit = (EditText) findViewById(R.id.et_frist_pwd_new);
        oldPasswordEdit = (EditText) findViewById(R.id.et_frist_pwd);
        // For type 1, only the hints and button text change; the three fields stay the same.
        if (activityType == 1) {
            oldPasswordEdit.setHint("请输入原支付密码");
            newPasswordEdit.setHint("请输入新支付密码");
            confirmPasswordEdit.setHint("请输入新支付密码");
            confirmButton.setText("修改支付密码");
        }
        oldPasswordEdit.addTextChangedListener(new ChangePasswordFirstTextWatcher(this));
        newPasswordEdit.addTextChangedListener(new ChangePasswordSecondTextWatcher(this));
        confirmPasswordEdit.addTextChangedListener(new ChangePasswordThirdTextWatcher(this));
        confirmButton.setOnClickListener(new ChangePasswordSubmitListener(this));
        // The forgot-password link has its own listener, separate from the submit listener.
        contentView.findViewById(R.id.tv_forget_pass).setOnClickListener(clickListener);
    }

    /**
     * E.g. type 0 sends old and new passwords straight away, while type 1 with a blank new
     * password only opens the confirm dialog. Type 1 with a new password sends the payment reset.
     */
    public final void resetPassword(String oldPwd, String newPwd) {
        if (activityType == 0) {
            UiUtils.showLoading(this);
            ManagerRegistry.findManager(UserService.class).resetPassword(oldPwd, newPwd,new ChangePasswordSuccessCallback(this,this));
        } else if (activityType == 1) {
            // The dialog listener receives both passwords, so the clear request is left to it once
            // the user confirms.
            if (StringUtil.isBlank(newPwd)) {
                //删除支付密码
                DialogFactory.createConfirmDialog(this, "确定清除支付密码吗？", "", "取消", "清除支付密码",
                        new PaymentPasswordResetDialogListener(this, oldPwd, newPwd)).show();
            } else {
                //重置支付密码
                resetPaymentPassword(oldPwd, newPwd);
            }
        }else{
            UiUtils.showToast("不支持的类型");
        }
    }

    public final void resetPaymentPassword(String oldPwd, String newPwd) {
        UiUtils.showLoading(this);
        ManagerRegistry.findManager(UserService.class).resetPaymentPassword(oldPwd, newPwd,
                new PaymentPasswordChangeSuccessCallback(this,this));
    }

    public final void updateConfirmBtnState() {
        //修改支付密码时只需原密码不为空,否则三项均不为空才能提交
        if (activityType == 1 && !StringUtil.isBlank(oldPasswordEdit.getText().toString())) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.btn_bg_orange_round);
            confirmButton.setTextColor(getResources().getColor(R.color.color_FEFFFF));
            //非清空支付密码
        } else if (StringUtil.isBlank(confirmPasswordEdit.getText().toString())
                || StringUtil.isBlank(newPasswordEdit.getText().toString())
                || StringUtil.isBlank(oldPasswordEdit.getText().toString())) {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.btn_bg_cccccc_round);
            confirmButton.setTextColor(getResources().getColor(R.color.color_FEFFFF));
            //存在内容
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.btn_bg_orange_round);
            confirmButton.setTextColor(getResources().getColor(R.color.color_FEFFFF));
        }
    }

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("修改密码");
        menu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected boolean needLogin() {
        return true;
    }

    View.OnClickListener clickListener = new ChangePasswordOptionClickListener(this);
}
