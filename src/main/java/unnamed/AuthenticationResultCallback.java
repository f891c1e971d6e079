package unnamed;

import android.content.Context;

import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

public final class AuthenticationResultCallback extends ToastingCallback {
    final AuthenticationDialog dialog;

    public AuthenticationResultCallback(AuthenticationDialog authenticationDialog, Context context) {
        super(context);
        this.dialog = authenticationDialog;
    }

    /**
     * Only a success result closes the dialog.
     */
    @Override
    protected final void onSuccess(int i, String str, Object... objArr) {
        this.dialog.dismiss();
    }

    @Override
    protected final void onSpecial(int i, String str, Object... objArr) {
        super.onSpecial(i, str, objArr);
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }

    @Override
    public final void onResult(int i, String str, Object... objArr) {
        // The loading dialog is dismissed after the base handling, for every result code,
        // including failures.
        super.onResult(i, str, objArr);
        UiUtils.dismissLoadingDialog();
    }
}
