/*
 * Click listener that dismisses its ListMenuPopup on any click, whatever view was tapped.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.popup.ListMenuPopup;

/**
 * dismiss click listener for {@link ListMenuPopup}.
 */
public final class ListMenuDismissListener implements View.OnClickListener {

    final ListMenuPopup popup;

    public ListMenuDismissListener(ListMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        this.popup.dismiss();
    }
}
