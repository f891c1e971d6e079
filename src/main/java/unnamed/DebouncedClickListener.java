/*
 * Click listener base that forwards a click to onDebouncedClick only if more than 1000 ms have
 * passed since the last forwarded click.
 */
package unnamed;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        // Clicks at t, t+600 and t+1100 ms forward the first and third; the second is dropped and
        // does not move lastClickTime.
        if (currentClickTime - lastClickTime > 1000) {
            lastClickTime = currentClickTime;
            onDebouncedClick(v);
        }
    }

    protected abstract void onDebouncedClick(View view);
}
