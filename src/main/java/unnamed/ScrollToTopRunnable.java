package unnamed;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;

/**
 * Posted just after the list jumped back to its first row: the header is on screen again, so the
 * title bar turns transparent.
 */
public final class ScrollToTopRunnable implements Runnable {
    final GameDetailInfoActivity activity;

    public ScrollToTopRunnable(GameDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.transparentTitleBar();
    }
}
