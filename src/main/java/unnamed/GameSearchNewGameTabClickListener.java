/*
 * Opens the new-game detail page for the game with true as the flag, without recording a statistic
 * or passing a source label, unlike the row click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameSearchNewGameTabClickListener implements View.OnClickListener {
    final GameSearchItemAdapter adapter;
    final GameInfo gameInfo;

    GameSearchNewGameTabClickListener(GameSearchItemAdapter gameSearchItemAdapter, GameInfo gameInfo2) {
        this.adapter = gameSearchItemAdapter;
        this.gameInfo = gameInfo2;
    }

    public final void onClick(View view) {
        NavigationUtil.getInstance().toNewGameDetail(this.adapter.owner.context, Integer.valueOf(this.gameInfo.getGameId()), Boolean.valueOf(true));
    }
}
