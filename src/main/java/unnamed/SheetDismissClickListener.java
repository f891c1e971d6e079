/*
 * On click, dismisses the sheet fragment's dialog and ignores any exception from that. No listener
 * is called afterwards; the fragment's own dismiss listener, if any, is left to the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;

public final class SheetDismissClickListener implements View.OnClickListener
{
    final SheetStyleDialogFragment fragment;

    public SheetDismissClickListener(final SheetStyleDialogFragment fragment) {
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
