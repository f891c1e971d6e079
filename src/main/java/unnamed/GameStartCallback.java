/*
 * Result callback for starting a game from the task dialog. hasSpecialCase answers true for any
 * code, and onSpecial shows the request error using the ScoreTaskAdapter's context; success takes
 * no action.
 */
package unnamed;

import android.content.Context;

final class GameStartCallback extends ToastingCallback {
    final GameStartDialogListener owner;

    GameStartCallback(final GameStartDialogListener owner, final Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected final boolean hasSpecialCase(final int n) {
        return true;
    }

    @Override
    protected final void onSpecial(final int n, final String s, final Object... array) {
        UiUtils.showRequestError(this.owner.owner.context, n, s);
    }

    @Override
    protected final void onSuccess(final int n, final String s, final Object... array) {
    }
}
