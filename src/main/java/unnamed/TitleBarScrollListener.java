package unnamed;

import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;

/**
 * Fades the title bar in while the header scrolls away: within the first scrollHeight pixels the
 * bar keeps its light icons and its alpha follows the scrolled distance; past that (or once the
 * header has left the screen) it is the opaque bar.
 */
public final class TitleBarScrollListener extends RecyclerView.OnScrollListener {
    final GameDetailInfoActivity activity;
    final int scrollHeight;

    public TitleBarScrollListener(GameDetailInfoActivity activity, int scrollHeight) {
        this.activity = activity;
        this.scrollHeight = scrollHeight;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int distance = activity.getTopViewScrollDistance();
        if (distance >= scrollHeight) {
            activity.normalTitleBar();
        } else {
            activity.transparentTitleBar();
            activity.titlebarAlphaChange(distance, scrollHeight);
        }
    }
}
