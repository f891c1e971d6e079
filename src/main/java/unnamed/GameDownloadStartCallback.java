/*
 * Result callback for GameDownloadClickListener: success does nothing, hasSpecialCase answers true
 * for every status, and onSpecial shows the request error on the activity reached through the
 * listener's adapter owner.
 */
package unnamed;

import android.content.Context;

final class GameDownloadStartCallback extends ToastingCallback {
    final GameDownloadClickListener listener;

    GameDownloadStartCallback(GameDownloadClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected final void onSuccess(int status, String msg, Object... results) {

    }

    @Override
    protected final boolean hasSpecialCase(int status) {
        return true;
    }

    @Override
    protected final void onSpecial(int status, String msg, Object... results) {
        UiUtils.showRequestError(listener.adapter.owner.activity, status, msg);
    }
}
