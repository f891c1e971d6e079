/*
 * Opens the new game detail page from an attention row's data link without logging an event,
 * passing true where AttentionGameClickListener passes false.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameDetailClickListener2 implements View.OnClickListener {
    final GameInfo gameInfo;
    final SearchGameAdapter adapter;

    GameDetailClickListener2(SearchGameAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override public final void onClick(View v) {
        NavigationUtil.getInstance().toNewGameDetail(adapter.owner.context, gameInfo.getGameId(), true);
    }
}
