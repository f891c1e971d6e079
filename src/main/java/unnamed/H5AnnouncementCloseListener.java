/*
 * Closes the H5 announcement dialog when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

public final class H5AnnouncementCloseListener implements View.OnClickListener {
    final H5AnnouncementDialog dialog;

    public H5AnnouncementCloseListener(H5AnnouncementDialog h5AnnouncementDialog) {
        this.dialog = h5AnnouncementDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
