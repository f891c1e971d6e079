package unnamed;

import android.view.View;

/**
 * Click listener that ignores a click coming within {@link #MIN_INTERVAL} ms of the last one it
 * passed on, so a double tap does not run the action twice.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onFollowClick(v);
        }
    }

    protected abstract void onFollowClick(View v);
}
