/*
 * Handles the result of starting a game from a game-service entry. It claims every status as a
 * special case and shows each one as a request error through the owning adapter's activity.
 */
package unnamed;

import android.content.Context;

final class StartGameCallback6 extends ToastingCallback {
    final GameServiceActionListener parent;

    StartGameCallback6(GameServiceActionListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    protected void onSuccess(int status, String message, Object... args) {
    }

    @Override
    protected boolean hasSpecialCase(int status) {
        // Returns true for every status, so onSpecial gets the result.
        return true;
    }

    @Override
    protected void onSpecial(int status, String message, Object... args) {
        UiUtils.showRequestError(parent.owner.activity, status, message);
    }
}
