/*
 * Result handler that does nothing on success and routes failures to onSpecial, which shows the
 * request error in the listener's activity.
 */
package unnamed;

import android.content.Context;

final class CompensationStartGameCallback extends ToastingCallback {
    final CompensationButtonClickListener listener;

    CompensationStartGameCallback(CompensationButtonClickListener listener, Context activity) {
        super(activity);
        this.listener = listener;
    }
    @Override
    protected final boolean hasSpecialCase(int error_code) {
        return true;
    }

    @Override
    protected final void onSuccess(int what, String msg, Object... objs) {

    }

    @Override
    protected final void onSpecial(int what, String message, Object... objs) {
        UiUtils.showRequestError(this.listener.activity, what, message);
    }
}
