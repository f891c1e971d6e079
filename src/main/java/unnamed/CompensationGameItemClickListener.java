/*
 * Click handler for one compensation-game row: it opens the compensation game screen for the row's
 * game id with the adapter's context, then logs "event_compensation_game" with the game's name.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class CompensationGameItemClickListener implements View.OnClickListener {

    CompensationGameItemClickListener(CompensationGameAdapter compensationGameAdapter, GameInfo game) {
        adapter = compensationGameAdapter;
        info = game;
    }

    @Override
    public final void onClick(View v) {
        NavigationUtil.getInstance().toCompensationGameActivity(adapter.context, info.getGameId());
        StatisticsUtil.logEvent("event_compensation_game", info.getGameName());
    }
    final CompensationGameAdapter adapter;
    final GameInfo info;
}
