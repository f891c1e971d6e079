/*
 * Routes a tap on an option of the change-password screen by the activity's activityType, first
 * checking whether the account's auth info holds a phone number. Without one it opens a confirm
 * dialog whose listener leads to phone binding; with one it navigates straight to a reset screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class ChangePasswordOptionClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    public ChangePasswordOptionClickListener(ChangePasswordActivity changePasswordActivity) {
        activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 leads to toForgetPassword and type 1 to toForgetPaymentPassword; any other type
        // makes the tap do nothing.
        switch (activity.activityType) {
            case 0:
                // An empty phone from getAuthInfo() shows the dialog instead of navigating.
                if (StringUtil.isEmpty(ManagerRegistry.findManager(UserService.class).getAuthInfo().getPhone())) {
                    DialogFactory.createConfirmDialog(activity, null, "需要绑定手机才可以找回密码", "暂不绑定", "绑定手机", new PasswordBindPhoneDialogListener(this)).show();
                    return;
                } else {
                    NavigationUtil.getInstance().toForgetPassword(activity, true);
                    return;
                }
            case 1:
                if (StringUtil.isEmpty(ManagerRegistry.findManager(UserService.class).getAuthInfo().getPhone())) {
                    // Same dialog text as type 0, but a separate listener class is passed.
                    DialogFactory.createConfirmDialog(activity, null, "需要绑定手机才可以找回密码", "暂不绑定", "绑定手机", new PaymentPasswordBindPhoneDialogListener(this)).show();
                    return;
                } else {
                    NavigationUtil.getInstance().toForgetPaymentPassword(activity);
                    return;
                }
            default:
                return;
        }
    }
}
