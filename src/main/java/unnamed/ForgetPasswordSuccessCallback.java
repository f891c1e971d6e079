/*
 * Handles the result of a password reset on the forgot-password screen. Both outcomes close the
 * loading dialog. An error is shown through showRequestError, and success toasts and navigates to
 * login.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ForgetPasswordActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class ForgetPasswordSuccessCallback extends ToastingCallback {
    final ForgetPasswordActivity activity;

    public ForgetPasswordSuccessCallback(ForgetPasswordActivity forgetPasswordActivity, Context context) {
        super(context);
        this.activity = forgetPasswordActivity;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Returns true for every code; the code is never read.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.activity, code, msg);
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showToast("密码已修改，请重新登录");
        // The activity is not finished here; only the navigation to login follows.
        NavigationUtil.getInstance().toLogin(this.activity);
    }
}
