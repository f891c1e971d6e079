/*
 * A CommonViewHolder2 that keeps the GameListAdapter3 passed in with its view.
 */
package unnamed;

import android.view.View;

final class GameListViewHolder3 extends CommonViewHolder2 {
	public GameListViewHolder3(GameListAdapter3 gamelistadapter3, View view) {
		super(view);
		adapter = gamelistadapter3;
	}

	final GameListAdapter3 adapter;
}
