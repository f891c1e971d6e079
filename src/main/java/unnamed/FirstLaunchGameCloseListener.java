/*
 * Closes the first-launch game dialog when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FirstLaunchGameDialog;

public final class FirstLaunchGameCloseListener implements View.OnClickListener {
    final FirstLaunchGameDialog dialog;

    public FirstLaunchGameCloseListener(FirstLaunchGameDialog firstLaunchGameDialog) {
        this.dialog = firstLaunchGameDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
