/*
 * Receives the result of a verification-code check on the change-phone screen. On a positive check
 * it leaves for the reset-phone screen, carrying the phone captured at construction. Errors and
 * negative checks keep the user on the current screen.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class ChangeUserPhoneResultCallback extends ToastingCallback {
    final ChangeUserPhoneActivity activity;
    /**
     * Number given to the constructor and passed unchanged to toResetUserPhone.
     */
    final String phone;

    public ChangeUserPhoneResultCallback(ChangeUserPhoneActivity changeUserPhoneActivity, Context context, String phoneNumber) {
        super(context);
        this.activity = changeUserPhoneActivity;
        this.phone = phoneNumber;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Returns true for every code, whatever its value.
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
        // args[0] must be the Boolean check result. False keeps the user here with a failure
        // toast.
        if ((Boolean) args[0]) {
            this.activity.finish();
            // finish() only schedules the activity's close, so the activity still serves as the
            // navigation context here.
            NavigationUtil.getInstance().toResetUserPhone(this.activity, this.phone);
            return;
        }
        UiUtils.showToast(this.activity.getString(R.string.authcode_check_fail));
    }
}
