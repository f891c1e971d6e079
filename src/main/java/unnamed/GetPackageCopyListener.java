/*
 * Copies the package dialog's code to the clipboard and shows the copy-success message.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.GetPackageDialog;

public final class GetPackageCopyListener implements View.OnClickListener {
    final GetPackageDialog dialog;

    public GetPackageCopyListener(GetPackageDialog getPackageDialog) {
        this.dialog = getPackageDialog;
    }

    @Override
    public final void onClick(View view) {
        // Copies the code taken from the dialog at click time.
        UiUtils.copyToClipboard(this.dialog.getContext(), GetPackageDialog.getPackageCode(this.dialog));
        UiUtils.showToastRes(this.dialog.getContext(), R.string.string_copy_success);
    }
}
