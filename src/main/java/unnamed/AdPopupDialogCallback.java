/*
 * Ties a request callback to an AdPopupDialog and passes the owner object up to the
 * RequestCallback2 constructor.
 */
package unnamed;

import com.fenrelor.syb.widget.dialog.AdPopupDialog;

public final class AdPopupDialogCallback extends RequestCallback2 {
    final AdPopupDialog dialog;

    public AdPopupDialogCallback(AdPopupDialog adPopupDialog, Object owner) {
        super(owner);
        this.dialog = adPopupDialog;
    }

    public void onResult(int responseCode, String message, Object... args) {
    }
}
