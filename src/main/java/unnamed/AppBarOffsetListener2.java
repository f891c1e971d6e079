/*
 * Turns the app bar's vertical offset into calls on a GameStyleFl: a zero offset reports expanded,
 * an offset at or past the full scroll range reports collapsed, and an offset in between passes
 * the scrolled fraction.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

public final class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {
    final GameStyleFl styleFl;

    public AppBarOffsetListener2(GameStyleFl styleFl) {
        this.styleFl = styleFl;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Zero is the fully expanded position, and no fraction is pushed in that case.
        if (verticalOffset == 0) {
            GameStyleFl.getStyleDelegate(styleFl).onExpand();
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // The fraction is pinned to 1.0 before the collapse is reported.
            GameStyleFl.updateScrollOffset(styleFl, 1.0f, verticalOffset < 0);
            GameStyleFl.getStyleDelegate(styleFl).onCollapse();
        } else {
            // Example: an offset of -150 with a range of 300 gives a scale of 0.5, and the flag is
            // true because the offset is negative.
            float scale = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
            if (scale <= 1.0f) {
                GameStyleFl.updateScrollOffset(styleFl, scale, verticalOffset < 0);
            }
        }
    }
}
