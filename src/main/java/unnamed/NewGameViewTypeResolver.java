/*
 * Maps a GameInfo to an item class for the new-game list: H5NewGameItemAdapter for H5 games,
 * AttentionGameAdapter for attention-type games, and NewGameItemAdapter otherwise. The H5 check
 * comes first and wins when both flags are set.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.NewGameListFragment;
import com.fenrelor.syb.model.GameInfo;

public final class NewGameViewTypeResolver implements ItemClassResolver
{
	/**
	 * 构造方法
	 */
	public NewGameViewTypeResolver(final NewGameListFragment newGameListFragment)
	{
		this.newGameFragment = newGameListFragment;
	}

	@Override
	@NonNull
	public final Class resolveClass(@NonNull final Object data)
	{
		final GameInfo gameInfo = (GameInfo) data;
		if (gameInfo.isH5Game())
		{
			return H5NewGameItemAdapter.class;
		}
		if (gameInfo.isAttentionGameType())
		{
			return AttentionGameAdapter.class;
		}
		return NewGameItemAdapter.class;
	}

	final NewGameListFragment newGameFragment;
}
