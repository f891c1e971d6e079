/*
 * Maps a GameInfo to an item class: H5GameHolder for H5 games, BookedGameAdapter for
 * attention-type games, and ScoreTaskListAdapter otherwise. The H5 check runs first, so a game
 * that has both flags gets H5GameHolder.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.GameInfo;

public final class GameViewTypeResolver2 implements ItemClassResolver
{
	/**
	 * 构造方法
	 */
	public GameViewTypeResolver2(final GameListFragment listFragment)
	{
		this.listFragment = listFragment;
	}

	@Override
	@NonNull
	public final Class resolveClass(@NonNull final Object data)
	{
		final GameInfo gameInfo = (GameInfo) data;
		if (gameInfo.isH5Game())
		{
			return H5GameHolder.class;
		}
		if (gameInfo.isAttentionGameType())
		{
			return BookedGameAdapter.class;
		}
		return ScoreTaskListAdapter.class;
	}

	final GameListFragment listFragment;
}
