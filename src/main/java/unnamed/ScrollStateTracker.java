/*
 * Records whether the profile scroll view is at its top, which gates both the header stretch and
 * its shrink-back animation.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;

public final class ScrollStateTracker implements IntValueCallback {
    final MySelfFragment fragment;

    public ScrollStateTracker(final MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(final int value) {
        // Any value of zero or below counts as the top, e.g. 0 or -5 gives true, and 12 gives
        // false.
        this.fragment.isScrollAtTop = (value <= 0);
    }
}
