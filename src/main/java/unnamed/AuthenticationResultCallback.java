/*
 * Handles the authentication result: on success it closes the authentication dialog, and on any
 * outcome it closes the loading dialog.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

public final class AuthenticationResultCallback extends ToastingCallback {
    final AuthenticationDialog dialog;

    public AuthenticationResultCallback(AuthenticationDialog authenticationDialog, Context context) {
        super(context);
        this.dialog = authenticationDialog;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        this.dialog.dismiss();
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        super.onSpecial(code, message, args);
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Marks every result code as a special case for the ToastingCallback base class.
        return true;
    }

    @Override
    public final void onResult(int code, String message, Object... args) {
        // The base class handles the result first; the loading dialog opened by
        // AuthenticationNavListener is then closed whatever the outcome.
        super.onResult(code, message, args);
        UiUtils.dismissLoadingDialog();
    }
}
