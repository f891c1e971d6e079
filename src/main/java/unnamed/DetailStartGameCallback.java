package unnamed;

import android.content.Context;

/**
 * Result of opening the game from the legacy detail page: nothing to do on success, every failure
 * is shown as a request error.
 */
final class DetailStartGameCallback extends ToastingCallback {
    final DownloadBtnClickListener listener;

    DetailStartGameCallback(DownloadBtnClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... data) {
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... data) {
        UiUtils.showRequestError(listener.activity, code, msg);
    }
}
