/*
 * Runs when the count-down fragment's timer ends. It logs the event and copies the fragment's
 * negativeText onto the positive button, but only when that text is non-empty. It then enables
 * that button and marks the fragment finished.
 */
package unnamed;

import android.text.TextUtils;

import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

public final class CountDownFragmentEndListener implements CountDownEndListener
{
    final TTTimeCountDownFragment fragment;

    public CountDownFragmentEndListener(final TTTimeCountDownFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCountDownEnd() {
        Logger.logMessage(TTTimeCountDownFragment.getMyTag(this.fragment), "TimerAnimation EndListener");
        if (!TextUtils.isEmpty(this.fragment.negativeText)) {
            this.fragment.positiveButton.setText(this.fragment.negativeText);
        }
        this.fragment.positiveButton.setEnabled(true);
        TTTimeCountDownFragment.markFinished(this.fragment);
    }
}
