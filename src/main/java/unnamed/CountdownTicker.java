/*
 * One countdown step, reposted every 1000 ms on the timer's handler until the count runs out.
 */
package unnamed;

//倒计时任务，用于周期性callback到ui线程
final class CountdownTicker implements Runnable {
    final CountdownTimer timer;

    CountdownTicker(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        // At zero or below, reset() clears the text and removes pending ticks, and the listener,
        // if set, is told the count ended.
        if (this.timer.remainingSeconds <= 0) {
            this.timer.reset();
                    if (this.timer.listener != null) {
                        this.timer.listener.onCountDownEnd();
                    }
        } else {
            this.timer.remainingSeconds--;
            // Only the seconds within the minute are shown: 75 remaining becomes 74, displayed as
            // "14".
            long remainingSeconds = this.timer.remainingSeconds % 60;
            if (StringUtil.isEmpty(timer.suffix)) {
                this.timer.textView.setText(String.format("%02d", remainingSeconds));
            } else {
                timer.textView.setText(timer.suffix + "（"
                        + String.format("%02d", remainingSeconds) + "）");
            }
            this.timer.handler.postDelayed(this, 1000);
        }
    }
}
