package unnamed;

import android.content.Context;

/**
 * Start-game result handler of {@link GameDetailButtonListener}. Success is silent and every
 * special code shows a request error on the detail page.
 */
final class GameDetailStartGameCallback extends ToastingCallback {
    final GameDetailButtonListener listener;

    GameDetailStartGameCallback(GameDetailButtonListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... ret) {
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... data) {
        UiUtils.showRequestError(listener.activity, code, msg);
    }
}
