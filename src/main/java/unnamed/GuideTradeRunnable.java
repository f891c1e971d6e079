package unnamed;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;

/**
 * Posted just after the list jumped to the trade section: the header has left the screen, so the
 * title bar turns opaque.
 */
public final class GuideTradeRunnable implements Runnable {
    final GameDetailInfoActivity activity;

    public GuideTradeRunnable(GameDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.normalTitleBar();
    }
}
