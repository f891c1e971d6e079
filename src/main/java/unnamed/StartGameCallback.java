/*
 * Handles the result of a start-game request: it ignores success and shows errors through UiUtils
 * with the adapter's context.
 */
package unnamed;

import android.content.Context;

final class StartGameCallback extends ToastingCallback {
    final DownloadButtonListener listener;

    StartGameCallback(DownloadButtonListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSuccess(int pid, String msg, Object... ret) {
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... data) {
        UiUtils.showRequestError(listener.adapter.context, code, msg);
    }

}
