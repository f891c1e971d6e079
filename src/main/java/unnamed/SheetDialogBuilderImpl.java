/*
 * Sheet variant of the builder. It overrides only buildDialog, so the inherited getDialogFragment
 * and show produce a SheetStyleDialogFragment. Only the title, item array, selected color and
 * position, and negative text go into the Bundle; content, positive settings and styling in params
 * are not passed.
 */
package unnamed;

import android.os.Bundle;

import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;
import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

public final class SheetDialogBuilderImpl extends DialogBuilderImpl implements SheetDialogBuilder
{
    @Override
    public final TTAlertStyleDialogFragment buildDialog() {
        final SheetStyleDialogFragment sheetStyleDialogFragment = new SheetStyleDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putCharSequence("title", this.params.title);
        arguments.putStringArray("sheet_content_array", this.params.sheetContentArray);
        arguments.putInt("SHEET_SELECTED_COLOR", this.params.sheetSelectedColor);
        arguments.putInt("SHEET_SELECTED_POSITION", this.params.sheetSelectedPosition);
        arguments.putCharSequence("NegationButtonText", this.params.negativeButtonText);
        sheetStyleDialogFragment.setArguments(arguments);
        sheetStyleDialogFragment.setDismissListener(this.params.dismissListener);
        sheetStyleDialogFragment.setNegativeListener(this.params.negativeListener);
        sheetStyleDialogFragment.dismissOnTouchOutside = this.params.dismissOnTouchOutside;
        sheetStyleDialogFragment.setCancelable(this.params.cancelable);
        // The sheet's selection listener is set as a field, taken from params.sheetListener.
        sheetStyleDialogFragment.listener = this.params.sheetListener;
        return sheetStyleDialogFragment;
    }
    
    public SheetDialogBuilderImpl(final DialogParams dialogParams) {
        super(dialogParams);
    }
}
