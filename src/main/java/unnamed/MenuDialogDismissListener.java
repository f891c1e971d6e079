/*
 * Click listener that dismisses its MenuDialogPopup on any click, whatever view was tapped.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.popup.MenuDialogPopup;

/**
 * dismiss click listener for {@link MenuDialogPopup}.
 */
public final class MenuDialogDismissListener implements View.OnClickListener {

    final MenuDialogPopup popup;

    public MenuDialogDismissListener(MenuDialogPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        this.popup.dismiss();
    }
}
