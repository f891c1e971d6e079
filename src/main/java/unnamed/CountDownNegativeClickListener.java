package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

/**
 * Dismisses the count-down dialog and logs any failure. It then reports -2,
 * DialogInterface.BUTTON_NEGATIVE, even when dismiss threw.
 */
public final class CountDownNegativeClickListener implements View.OnClickListener
{
    final TTTimeCountDownFragment fragment;

    public CountDownNegativeClickListener(final TTTimeCountDownFragment fragment) {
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
        if (ttTimeCountDownFragment.negativeListener != null) {
            ttTimeCountDownFragment.negativeListener.onClick(dialog, -2);
        }
    }
}
