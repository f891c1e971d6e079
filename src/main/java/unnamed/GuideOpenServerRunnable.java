package unnamed;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;

/**
 * Posted just after the list jumped to the server opening section: the header has left the screen, so the
 * title bar turns opaque.
 */
public final class GuideOpenServerRunnable implements Runnable {
    final GameDetailInfoActivity activity;

    public GuideOpenServerRunnable(GameDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.normalTitleBar();
    }
}
