/*
 * Handles the edit dialog's confirm button. It clears focus and hides the keyboard, dismisses the
 * dialog, and passes the trimmed input to the fragment's InputCallback if one is set. Finally it
 * notifies the positive listener with which = -1, which is DialogInterface.BUTTON_POSITIVE.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

public final class EditConfirmClickListener implements View.OnClickListener
{
    final TTEditAlertStyleDialogFragment fragment;

    public EditConfirmClickListener(final TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final TTEditAlertStyleDialogFragment ttEditAlertStyleDialogFragment = this.fragment;
        UiUtils.clearFocusAndHideKeyboard((Context)ttEditAlertStyleDialogFragment.getActivity(), (View)TTEditAlertStyleDialogFragment.getEditText(ttEditAlertStyleDialogFragment));
        final DialogInterface dialog = ttEditAlertStyleDialogFragment.getDialog();
        // Dismissal and the callback share one try block, so if dismiss throws the callback is
        // skipped, while the positive listener below still runs.
        try {
            dialog.dismiss();
            if (TTEditAlertStyleDialogFragment.getCallback(ttEditAlertStyleDialogFragment) != null) {
                final InputCallback callback = TTEditAlertStyleDialogFragment.getCallback(ttEditAlertStyleDialogFragment);
                ttEditAlertStyleDialogFragment.titleView.getText().toString();
                String trim;
                if (ttEditAlertStyleDialogFragment.editText != null) {
                    // For example, input "  abc  " reaches the callback as "abc", and a missing
                    // field gives "".
                    trim = ttEditAlertStyleDialogFragment.editText.getText().toString().trim();
                }
                else {
                    trim = "";
                }
                callback.onInput(trim);
            }
        }
        catch (Exception ex) {}
        if (ttEditAlertStyleDialogFragment.positiveListener != null) {
            ttEditAlertStyleDialogFragment.positiveListener.onClick(dialog, -1);
        }
    }
}
