/*
 * Counts down a limited-time coupon, writing the formatted time left into the referenced TextView
 * once a minute and the out-of-date text at the end. The view is held weakly and is set after
 * construction.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.fenrelor.syb.R;
import java.lang.ref.WeakReference;

final class DiscountLimitCountDownTimer2 extends CountDownTimer {

    /** Update time per minute. */
    private static final long COUNT_DOWN_INTERVAL = 60 * 1000;

    /** View showing the remaining time. */
    WeakReference<TextView> textRef;

    final DiscountLimitAdapter2 adapter;

    DiscountLimitCountDownTimer2(DiscountLimitAdapter2 adapter, long millisInFuture) {
        super(millisInFuture, COUNT_DOWN_INTERVAL);

        this.adapter = adapter;
    }

    @Override public final void onTick(long millisUntilFinished) {
        // Until textRef is set, or once its view has been collected, a tick changes nothing.
        if (textRef != null && textRef.get() != null) {
            textRef.get()
                .setText(ResourceUtil.getFormattedString(R.string.coupon_limit_time_left,
                    DateUtil.formatDuration(millisUntilFinished)));
        }
    }

    @Override public final void onFinish() {
        if (textRef != null && textRef.get() != null) {
            textRef.get().setText(ResourceUtil.getString(R.string.coupon_status_out_of_date));
        }
    }
}
