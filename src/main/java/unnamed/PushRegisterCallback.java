/*
 * Receives the result of the push device-token registration. Every code is reported to
 * ToastingCallback as a special case and onSpecial ignores it, while onSuccess only logs the code
 * under the MiPush tag.
 */
package unnamed;

import android.content.Context;

final class PushRegisterCallback extends ToastingCallback {
    final UserAuthManager manager;

    PushRegisterCallback(UserAuthManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        Logger.log("MiPush", "registPushDeviceToken_code=%d", new Object[]{code});
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }
}
