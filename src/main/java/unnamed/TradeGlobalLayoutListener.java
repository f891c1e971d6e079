/*
 * One-shot layout listener: on the first global layout it removes itself from the floating view's
 * tree observer and does nothing else.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.fenrelor.syb.client.trade.TradeFragment;

public final class TradeGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TradeFragment fragment;

    public TradeGlobalLayoutListener(TradeFragment tradeFragment) {
        this.fragment = tradeFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.fragment.floatingView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
