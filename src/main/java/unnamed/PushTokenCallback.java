/*
 * Result handler for a push-token request that logs the result code on success under the "MiPush"
 * tag. hasSpecialCase reports true for every code, and onSpecial has an empty body.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.push.MIPushMessageReceiver;

public final class PushTokenCallback extends ToastingCallback {
    final MIPushMessageReceiver receiver;
    public PushTokenCallback(MIPushMessageReceiver receiver, Context context) {
        super(context);
        this.receiver = receiver;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        Logger.e("MiPush", "registPushDeviceToken_code=%d", code);
    }
}
