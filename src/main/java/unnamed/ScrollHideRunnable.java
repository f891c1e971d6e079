/*
 * End action of the fade-out: once alpha reaches 0 it marks the floating view INVISIBLE, which
 * stops onScrolled from starting further fades.
 */
package unnamed;

import android.view.View;

final class ScrollHideRunnable implements Runnable {
    final TradeScrollListener owner;

    ScrollHideRunnable(TradeScrollListener tradeScrollListener) {
        this.owner = tradeScrollListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.fragment.floatingView.setVisibility(View.INVISIBLE);
    }
}
