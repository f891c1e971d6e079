/*
 * Closes the sheet dialog on click by dismissing the fragment's dialog and ignoring any exception.
 * It calls no negative or selection listener afterwards.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;

public final class SheetCloseClickListener implements View.OnClickListener
{
    final SheetStyleDialogFragment fragment;

    public SheetCloseClickListener(final SheetStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final SheetStyleDialogFragment sheetStyleDialogFragment = this.fragment;
        final DialogInterface dialog = sheetStyleDialogFragment.getDialog();
        try {
            dialog.dismiss();
        }
        catch (Exception ex) {}
    }
}
