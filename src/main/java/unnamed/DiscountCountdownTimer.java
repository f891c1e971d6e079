/*
 * Countdown for one discount row that writes the remaining time into its text view once a minute
 * and shows a finished text at the end. The item adapter sets the view reference before starting
 * it.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.fenrelor.syb.R;

import java.lang.ref.WeakReference;

final class DiscountCountdownTimer extends CountDownTimer {
    final DiscountLimitAdapter owner;
    /**
     * Weak, so a running timer doesn't keep a scrolled-away row view alive; ticks after the view
     * is gone do nothing.
     */
    WeakReference<TextView> textRef;

    DiscountCountdownTimer(DiscountLimitAdapter owner, long ms) {
        // Ticks every 60 000 ms, so the text changes once a minute.
        super(ms, 60 * 1000);
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (textRef != null && textRef.get() != null) {
            textRef.get().setText(ResourceUtil.formatString(R.string.remain_time, DateUtil.formatCountdown(millisUntilFinished)));
        }
    }

    @Override
    public final void onFinish() {
        if (textRef != null && textRef.get() != null) {
            textRef.get().setText(ResourceUtil.getString(R.string.buy_finished));
        }

    }
}
