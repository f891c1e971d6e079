/*
 * Handles the result of a password change. Either outcome closes the loading dialog. An error is
 * shown through showRequestError, and success toasts and sends the user to login through
 * NavigationUtil.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class ChangePasswordSuccessCallback extends ToastingCallback {
    final ChangePasswordActivity activity;

    public ChangePasswordSuccessCallback(ChangePasswordActivity changePasswordActivity, Context context) {
        super(context);
        this.activity = changePasswordActivity;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Returns true for every code; the value is not read.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.activity, code, message);
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showToast("密码已修改，请重新登录");
        // The activity is not finished here; only navigation to login follows the toast.
        NavigationUtil.getInstance().toLogin(this.activity);
    }
}
