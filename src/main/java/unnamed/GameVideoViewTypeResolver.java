/*
 * Picks the item class for a HomeGameVideoInfo entry. It returns HomeFishingVideoAdapter when the
 * entry's game item has game info marked as an H5 game, and HomeVideoAdapter otherwise.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;

public final class GameVideoViewTypeResolver implements ItemClassResolver
{
	/**
	 * 构造方法
	 */
	public GameVideoViewTypeResolver(final GameListFragment listFragment)
	{
		this.listFragment = listFragment;
	}

	@Override
	@NonNull
	public final Class resolveClass(@NonNull final Object data)
	{
		final HomeGameVideoInfo videoInfo = (HomeGameVideoInfo) data;
		final GameItemInfo gameItemInfo = videoInfo.getGameItemInfo();
		// A missing game item or game info falls back to HomeVideoAdapter instead of failing.
		if (gameItemInfo != null && gameItemInfo.getGameInfo() != null && gameItemInfo.getGameInfo().isH5Game())
		{
			return HomeFishingVideoAdapter.class;
		}
		return HomeVideoAdapter.class;
	}

	final GameListFragment listFragment;
}
