/*
 * Maps a topic detail GameInfo to its item class: H5GameViewHolder for H5 games, GameListAdapter
 * for attention-type games, and GameListAdapter2 for the rest. H5 is tested first and wins when
 * both flags are set.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.SpecialTopicDetailFragment;
import com.fenrelor.syb.model.GameInfo;

public final class TopicViewTypeResolver implements ItemClassResolver
{
	/**
	 * 构造方法
	 */
	public TopicViewTypeResolver(final SpecialTopicDetailFragment fragment)
	{
		this.topicDetailFragment = fragment;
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

	final SpecialTopicDetailFragment topicDetailFragment;
}
