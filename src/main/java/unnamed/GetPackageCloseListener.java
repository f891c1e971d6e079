/*
 * Closes the package dialog when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.GetPackageDialog;

public final class GetPackageCloseListener implements View.OnClickListener {
    final GetPackageDialog dialog;

    public GetPackageCloseListener(GetPackageDialog getPackageDialog) {
        this.dialog = getPackageDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
