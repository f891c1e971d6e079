/*
 * Handles the result of starting a game from the collection dialog.
 */
package unnamed;

import android.content.Context;

final class GameStartCallback3 extends ToastingCallback {
    final GameDownloadButtonListener listener;

    GameStartCallback3(GameDownloadButtonListener gameDownloadButtonListener, Context context) {
        super(context);
        this.listener = gameDownloadButtonListener;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Every code counts as special, so errors are handled in onSpecial.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
        // Shows the result code and message as a request error over the dialog's activity.
        UiUtils.showRequestError(this.listener.adapter.dialog.getActivity(), code, msg);
    }
}
