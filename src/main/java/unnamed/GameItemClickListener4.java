/*
 * Opens a game from the download list. Attention-type games go to the new game detail page with a
 * false flag, and the rest go to the H5 detail page with a fixed source label. The activity comes
 * from the adapter's owning provider.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameItemClickListener4 implements android.view.View.OnClickListener {
	GameItemClickListener4(GameListAdapter3 gamelistadapter3, GameInfo gameinfo) {
		adapter = gamelistadapter3;
		game = gameinfo;
	}

	@Override
	public final void onClick(View view) {
		if (game.isAttentionGameType()) {
			NavigationUtil.getInstance().toNewGameDetail(adapter.owner.activity, Integer.valueOf(game.getGameId()), Boolean.valueOf(false));
		} else {
			NavigationUtil.getInstance().toH5Detail(adapter.owner.activity, game.getGameId(), "\u6211\u7684\u6E38\u620F-\u5DF2\u5B89\u88C5");
		}
	}

	final GameListAdapter3 adapter;
	final GameInfo game;
}
