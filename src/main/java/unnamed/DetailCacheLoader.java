/*
 * Runnable that, when run, makes the game detail activity load its cached data through
 * initCacheData.
 */
package unnamed;

import com.fenrelor.syb.client.game.NewGameDetailActivity;

public final class DetailCacheLoader implements Runnable
{
	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            游戏详情 Activity
	 */
	public DetailCacheLoader(final NewGameDetailActivity activity)
	{
		this.detailActivity = activity;
	}

	@Override
	public final void run()
	{
		this.detailActivity.initCacheData();
	}

	final NewGameDetailActivity detailActivity;
}
