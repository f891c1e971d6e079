/*
 * Maps each game in a special-topic list to its row class by its H5 and attention-type flags, the
 * same way RecommendGameItemTypeResolver does.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.SpecialTopicDetailFragment;
import com.fenrelor.syb.model.GameInfo;

/**
 * 描述: 专题详情列表的Item类型解析器
 */
public final class SpecialTopicItemTypeResolver implements ItemClassResolver {

    final SpecialTopicDetailFragment fragment;

    public SpecialTopicItemTypeResolver(SpecialTopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public final Class resolveClass(@NonNull Object data) {
        // Every row must be a GameInfo; e.g. a non-H5 attention-type game gets GameListAdapter,
        // and the fragment field plays no part in the choice.
        GameInfo gameInfo = (GameInfo) data;
        // H5 wins over attention type, and every other game uses GameListAdapter2.
        return gameInfo.isH5Game() ? GameItemAdapter.class : gameInfo.isAttentionGameType() ?
                GameListAdapter.class : GameListAdapter2.class;
    }
}
