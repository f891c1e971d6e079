/*
 * Launches an H5 game directly through H5GameService with its game id and bundle id, from an H5
 * row's open button. The delegate's context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class OpenGameClickListener implements View.OnClickListener {
    final GameInfo gameInfo;
    final SearchGameAdapter adapter;

    OpenGameClickListener(SearchGameAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override public final void onClick(View v) {
        ManagerRegistry.findManager(H5GameService.class).openGame((Activity) adapter.owner.context, gameInfo.getGameId(), gameInfo.getGameBundleId());
    }
}
