/*
 * Handles the logout request started from the confirm dialog. It reaches the user detail activity
 * through the listener chain parent.parent. On success it toasts and goes home, and on failure it
 * shows the request error. The loading dialog is cleared both ways.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

final class LogoutCallback extends ToastingCallback {
    final LogoutConfirmListener parent;

    LogoutCallback(LogoutConfirmListener listener, Context context) {
        super(context);
        this.parent = listener;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... params) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showToast("注销成功");
        NavigationUtil.getInstance().toHome(parent.parent.activity);
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... params) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(parent.parent.activity, code, message);
    }
}
