/*
 * Passes the edit fragment's activity and its text field to UiUtils.focusEditTextDelayed whenever
 * the attached view is clicked. getActivity returns null if the fragment is not attached at that
 * moment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

public final class EditShowKeyboardClickListener implements View.OnClickListener
{
    final TTEditAlertStyleDialogFragment fragment;

    public EditShowKeyboardClickListener(final TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final TTEditAlertStyleDialogFragment ttEditAlertStyleDialogFragment = this.fragment;
        UiUtils.focusEditTextDelayed(ttEditAlertStyleDialogFragment.getActivity(), TTEditAlertStyleDialogFragment.getEditText(ttEditAlertStyleDialogFragment));
    }
}
