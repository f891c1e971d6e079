/*
 * End action of the fade-in, which sets the floating view VISIBLE after onScrolled has already
 * done so before animating.
 */
package unnamed;

import android.view.View;

final class ScrollShowRunnable implements Runnable {
    final TradeScrollListener owner;

    ScrollShowRunnable(TradeScrollListener tradeScrollListener) {
        this.owner = tradeScrollListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.fragment.floatingView.setVisibility(View.VISIBLE);
    }
}
