/*
 * Handles the server reply to the final phone-binding request. On success it dismisses the loading
 * dialog, tells the user, broadcasts a web refresh event and a login state event, then closes the
 * screen. Any status sent to onSpecial dismisses the dialog and shows the request error against
 * the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.manager.event.IWebRefreshEvent;
import com.fenrelor.syb.util.base.EventCenter;

public final class BindPhoneSubmitCallback extends ToastingCallback {
    final BindUserPhoneActivity activity;

    public BindPhoneSubmitCallback(BindUserPhoneActivity owner, Context ctx) {
        super(ctx);
        this.activity = owner;
    }

    @Override
    protected final void onSuccess(int statusCode, String statusMsg,
            Object... response) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showToast("绑定成功");
        // Listeners get both notifications before finish below, while the activity is still alive.
        EventCenter.notifyClients(IWebRefreshEvent.class, "onWebRefreshEvent");
        Class<IAuthEvent> authEventClass = IAuthEvent.class;
        // The first argument is the negation of isGuest at this moment, and the second is always
        // false.
        Object[] loginStateArgs = new Object[] { !ManagerRegistry
                .get(UserService.class).isGuest(), false };
        EventCenter.notifyClients(authEventClass, "onUserLoginStateChange",
                loginStateArgs);
        activity.finish();
    }

    @Override
    protected final boolean hasSpecialCase(int statusCode) {
        // Returns true for every status code, so no code is left out of special handling.
        return true;
    }

    @Override
    protected final void onSpecial(int statusCode, String statusMsg,
            Object... response) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(activity, statusCode, statusMsg);
    }
}
