/*
 * Reports the result of a game launch started from the package dialog.
 */
package unnamed;

import android.content.Context;

final class GetPackageStartCallback extends ToastingCallback {
    final GetPackageStartListener listener;

    GetPackageStartCallback(GetPackageStartListener getPackageStartListener, Context context) {
        super(context);
        this.listener = getPackageStartListener;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Every code is special, so any non-success result reaches onSpecial.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
        this.listener.dialog.getContext();
        // Shows the message from the result as the toast text.
        UiUtils.showToast(msg);
    }
}
