/*
 * Holds countdown state shared with CountdownTicker, which decrements remainingSeconds and reposts
 * itself on handler.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

/**
 * 倒计时类。<br>
 * 每秒把剩余秒数显示到textView上，倒计时结束时回调listener。
 */
public final class CountdownTimer {
    public TextView textView;
    public long remainingSeconds = 0;
    public String suffix;
    public int state = 1;
    public CountDownEndListener listener;

    /**
     * new Handler() binds to the constructing thread's Looper, so that thread needs one, e.g. the
     * UI thread.
     */
    public Handler handler = new Handler();
    public Runnable tickTask = new CountdownTicker(this);

    public CountdownTimer(TextView textView) {
        this.textView = textView;
        state = 1;
    }

    /**
     * 重置倒计时
     */
    public final void reset() {
        textView.setText("");
        // Only a state above 1 clears the background.
        if (state > 1) {
            textView.setBackgroundResource(0);
        }

        handler.removeCallbacks(tickTask);
    }
}
