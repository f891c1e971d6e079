/*
 * Dismiss listener for the popup dialog that calls the callback's next method, so the announcement
 * chain moves on only after the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

final class SplashPopupDismissListener implements DialogInterface.OnDismissListener {
	final SplashPopupManager presenter;

	final AnnouncementCallback callback;

	SplashPopupDismissListener(SplashPopupManager presenter, AnnouncementCallback callback) {
		this.presenter = presenter;
		this.callback = callback;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		callback.next();
	}
}
