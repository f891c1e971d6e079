/*
 * Opens a loading dialog over the authentication dialog's activity, using that dialog's loading
 * text. AuthenticationResultCallback closes it again.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

public final class AuthenticationNavListener implements View.OnClickListener {
    final AuthenticationDialog dialog;

    public AuthenticationNavListener(AuthenticationDialog authenticationDialog) {
        this.dialog = authenticationDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only shows the indicator; the click starts no other work here.
        UiUtils.showLoadingDialog(this.dialog.getActivity(), AuthenticationDialog.getLoadingText(this.dialog));
    }
}
