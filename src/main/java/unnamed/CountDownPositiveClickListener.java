package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

/**
 * Dismisses the count-down dialog and logs any failure. It then reports -1,
 * DialogInterface.BUTTON_POSITIVE, even when dismiss threw.
 */
public final class CountDownPositiveClickListener implements View.OnClickListener
{
    final TTTimeCountDownFragment fragment;

    public CountDownPositiveClickListener(final TTTimeCountDownFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final TTTimeCountDownFragment ttTimeCountDownFragment = this.fragment;
        final DialogInterface dialog = ttTimeCountDownFragment.getDialog();
        try {
            dialog.dismiss();
        }
        catch (Exception ex) {
            Logger.e(ttTimeCountDownFragment.tagName, ex.getMessage());
        }
        if (ttTimeCountDownFragment.positiveListener != null) {
            ttTimeCountDownFragment.positiveListener.onClick(dialog, -1);
        }
    }
}
