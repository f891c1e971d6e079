/*
 * Result callback for starting a game from the task start dialog: every result code is marked as a
 * special case, which shows a request error on the dialog listener's activity, and success does
 * nothing.
 */
package unnamed;

import android.content.Context;

final class GameStartCallback2 extends ToastingCallback {
    
    final GameTaskStartDialogListener parent;
    
    GameStartCallback2(final GameTaskStartDialogListener dialogListener, final Context context) {
        super(context);
        this.parent = dialogListener;
    }
    
    @Override
    protected final boolean hasSpecialCase(int sysgReslutCode) {
        return true;
    }
    
    @Override
    protected final void onSpecial(int sysgResultCode, String sysgResultMsg, Object... ext) {
        UiUtils.showRequestError(parent.activity, sysgResultCode, sysgResultMsg);
    }
    
    @Override
    protected final void onSuccess(int sysgResultCode, String sysgResultMsg, Object... ext) {
    }
}
