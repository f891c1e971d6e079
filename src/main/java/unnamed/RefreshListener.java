/*
 * Turns a pull-to-refresh on the game list into a first-page request, calling firstRequestGameList
 * with true each time.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

public final class RefreshListener implements OnRefreshDataListener
{
	/**
	 * 构造函数
	 * 
	 * @param listFragment
	 *            游戏列表 Fragment
	 */
	public RefreshListener(final GameListFragment listFragment)
	{
		this.listFragment = listFragment;
	}

	@Override
	public final void onRefresh()
	{
		this.listFragment.firstRequestGameList(true);
	}

	final GameListFragment listFragment;
}
