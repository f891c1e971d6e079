/*
 * Handles the start-game result. Success does nothing, hasSpecialCase answers true for any status,
 * and onSpecial shows the status and message as a request error through the search delegate's
 * context.
 */
package unnamed;

import android.content.Context;

final class StartGameCallback2 extends ToastingCallback {
    final ProgressButtonClickListener owner;

    StartGameCallback2(ProgressButtonClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override protected final void onSuccess(int status, String msg, Object ... results) { }

    @Override protected final boolean hasSpecialCase(int results) {
        return true;
    }

    @Override protected final void onSpecial(int status, String msg, Object ... results) {
        UiUtils.showRequestError(owner.adapter.owner.context, status, msg);
    }
}
