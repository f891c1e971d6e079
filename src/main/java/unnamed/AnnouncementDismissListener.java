/*
 * Forwards a dialog's dismissal to the announcement callback, so closing a popup announcement
 * moves on to the next one.
 */
package unnamed;

import android.content.DialogInterface;

final class AnnouncementDismissListener implements DialogInterface.OnDismissListener {
    AnnouncementDismissListener(AnnouncementPopupItem popup, AnnouncementCallback callback) {
        owner = popup;
        this.callback = callback;
    }

    public final void onDismiss(DialogInterface dialog) {
        callback.next();
    }

    final AnnouncementCallback callback;
    final AnnouncementPopupItem owner;
}
