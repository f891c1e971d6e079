/*
 * Handles the reply to a game start request from the search list. Success does nothing,
 * hasSpecialCase answers true for every code, and onSpecial shows the code and message as a
 * request error in the adapter's context.
 */
package unnamed;

import android.content.Context;

final class GameSearchStartGameCallback extends ToastingCallback {
    final GameSearchDownloadButtonListener parent;

    GameSearchStartGameCallback(GameSearchDownloadButtonListener gameSearchDownloadButtonListener, Context context) {
        super(context);
        this.parent = gameSearchDownloadButtonListener;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
        UiUtils.showRequestError(this.parent.adapter.owner.context, code, msg);
    }
}
