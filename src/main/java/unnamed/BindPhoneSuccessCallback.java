/*
 * Completes a phone-binding request. On failure it closes the loading dialog and shows the error.
 * On success it also toasts, broadcasts a web refresh and a login-state change through
 * EventCenter, then closes the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.manager.event.IWebRefreshEvent;
import com.fenrelor.syb.util.base.EventCenter;

public final class BindPhoneSuccessCallback extends ToastingCallback {
    final BindUserPhoneActivity activity;

    public BindPhoneSuccessCallback(BindUserPhoneActivity bindUserPhoneActivity, Context context) {
        super(context);
        this.activity = bindUserPhoneActivity;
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
        UiUtils.showToast("绑定成功");
        EventCenter.notifyClients(IWebRefreshEvent.class, "onWebRefreshEvent");
        // The first argument is true when UserService reports the user is not a guest, and the
        // second is always false. Both events are sent before finish() is called.
        EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", !ManagerRegistry.findManager(UserService.class).isGuest(), false);
        this.activity.finish();
    }
}
