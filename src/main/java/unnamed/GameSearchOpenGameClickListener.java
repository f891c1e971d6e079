/*
 * Opens an H5 game by id and bundle id through the H5 game service, casting the outer adapter's
 * context to an Activity, so the list must live inside one.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class GameSearchOpenGameClickListener implements View.OnClickListener {
    final GameSearchItemAdapter adapter;
    final GameInfo gameInfo;

    GameSearchOpenGameClickListener(GameSearchItemAdapter gameSearchItemAdapter, GameInfo gameInfo2) {
        this.adapter = gameSearchItemAdapter;
        this.gameInfo = gameInfo2;
    }

    public final void onClick(View view) {
        ManagerRegistry.findManager(H5GameService.class).openGame((Activity) this.adapter.owner.context, this.gameInfo.getGameId(), this.gameInfo.getGameBundleId());
    }
}
