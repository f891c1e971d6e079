/*
 * Maps a recommended GameInfo to its item class: H5GameViewHolder for H5 games, GameListAdapter
 * for attention-type games, and GameListAdapter2 otherwise. The H5 test comes first, so it wins
 * when both flags are set.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.RecommendGameListActivity;
import com.fenrelor.syb.model.GameInfo;

public final class RecommendViewTypeResolver implements ItemClassResolver
{
	/**
	 * 构造方法
	 */
	public RecommendViewTypeResolver(final RecommendGameListActivity activity)
	{
		this.recommendActivity = activity;
	}

	@Override
	@NonNull
	public final Class resolveClass(@NonNull final Object data)
	{
		final GameInfo gameInfo = (GameInfo) data;
		if (gameInfo.isH5Game())
		{
			return H5GameViewHolder.class;
		}
		if (gameInfo.isAttentionGameType())
		{
			return GameListAdapter.class;
		}
		return GameListAdapter2.class;
	}

	final RecommendGameListActivity recommendActivity;
}
