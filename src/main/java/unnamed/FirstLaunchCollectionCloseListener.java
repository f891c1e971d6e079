/*
 * Closes the collection dialog's underlying Dialog on click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FirstLaunchGameCollectionDialog;

public final class FirstLaunchCollectionCloseListener implements View.OnClickListener {
    final FirstLaunchGameCollectionDialog dialog;

    public FirstLaunchCollectionCloseListener(FirstLaunchGameCollectionDialog firstLaunchGameCollectionDialog) {
        this.dialog = firstLaunchGameCollectionDialog;
    }

    @Override
    public final void onClick(View view) {
        // Guards against a fragment that has no Dialog or one that is not showing, so dismiss is
        // called only on a visible dialog.
        if (this.dialog.getDialog() != null && this.dialog.getDialog().isShowing()) {
            this.dialog.getDialog().dismiss();
        }
    }
}
