/*
 * Fades the trade fragment's floating view out while the list scrolls down and back in otherwise.
 * It uses 200 ms alpha animations whose end actions set the final visibility.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import com.fenrelor.syb.client.trade.TradeFragment;

public final class TradeScrollListener extends RecyclerView.OnScrollListener {
    final TradeFragment fragment;

    public TradeScrollListener(TradeFragment tradeFragment) {
        this.fragment = tradeFragment;
    }

    @Override // android.support.v7.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            // Because this checks visibility rather than a flag, repeated down-scroll events keep
            // restarting the fade until the end action hides the view.
            if (this.fragment.floatingView.getVisibility() != View.INVISIBLE) {
                ViewCompat.animate(this.fragment.floatingView).alpha(0.0f).setDuration(200).withEndAction(new ScrollHideRunnable(this)).start();
            }
        } else if (this.fragment.floatingView.getVisibility() != View.VISIBLE) {
            // A dy of 0 also lands here. The view is made visible before animating because an
            // INVISIBLE view would not draw the fade-in.
            this.fragment.floatingView.setVisibility(View.VISIBLE);
            ViewCompat.animate(this.fragment.floatingView).alpha(1.0f).setDuration(200).withEndAction(new ScrollShowRunnable(this)).start();
        }
    }
}
