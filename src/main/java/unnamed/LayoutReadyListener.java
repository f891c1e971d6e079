package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;

/**
 * Finds the list's header (the row at position 0) once it has been laid out, stores it as the
 * page's headerView for the title bar fading, and then stops listening.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GameDetailInfoActivity activity;

    public LayoutReadyListener(GameDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        View child = activity.recyclerView.getChildAt(0);
        if (child != null && activity.recyclerView.getChildAdapterPosition(child) == 0) {
            activity.headerView = child;
            activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
