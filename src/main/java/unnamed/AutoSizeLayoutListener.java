package unnamed;

import android.view.View;

/**
 * Fits the text again when the view's size changes.
 */
final class AutoSizeLayoutListener implements View.OnLayoutChangeListener {
    final AutoSizeHelper helper;

    /**
     * The byte argument only tells this constructor apart, as in AutoSizeTextWatcher.
     */
    AutoSizeLayoutListener(AutoSizeHelper helper, byte unused) {
        this.helper = helper;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            helper.autoSize();
        }
    }
}
