/*
 * Runs when the logout dialog is confirmed. It shows loading on the user detail activity and asks
 * the user service to log out, and LogoutCallback handles the reply.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener parent;

    LogoutConfirmListener(LogoutClickListener listener) {
        this.parent = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UiUtils.showLoading(parent.activity);
        ManagerRegistry.findManager(UserService.class).logout(new LogoutCallback(this, parent.activity));
    }
}
