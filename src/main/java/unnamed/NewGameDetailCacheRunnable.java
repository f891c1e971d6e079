/*
 * Runnable that calls initCacheData on its NewGameDetailActivity, so that step can be run by
 * whoever executes this runnable.
 */
package unnamed;

import com.fenrelor.syb.client.game.NewGameDetailActivity;

/**
 * 描述: 初始化缓存数据
 */
public final class NewGameDetailCacheRunnable implements Runnable {

    final NewGameDetailActivity activity;

    public NewGameDetailCacheRunnable(NewGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.initCacheData();
    }
}
