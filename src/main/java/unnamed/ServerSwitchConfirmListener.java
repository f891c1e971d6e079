/*
 * Dialog handler that performs the server switch through the profile fragment reached via the
 * owning click listener; the which argument is not checked.
 */
package unnamed;

import android.content.DialogInterface;

final class ServerSwitchConfirmListener implements DialogInterface.OnClickListener {
    final ServerSwitchClickListener owner;

    ServerSwitchConfirmListener(final ServerSwitchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.owner.fragment.changeCurrentService();
    }
}
