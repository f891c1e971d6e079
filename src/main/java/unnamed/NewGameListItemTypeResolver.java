/*
 * Picks the row class for each new-game entry: H5 games use H5GameItemViewHolder, other
 * attention-type games use AttentionGameAdapter, and the rest use GameItemViewHolder.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.NewGameListFragment;
import com.fenrelor.syb.model.GameInfo;

/**
 * 描述: 新游列表的Item类型解析器
 */
public final class NewGameListItemTypeResolver implements ItemClassResolver {

    final NewGameListFragment fragment;

    public NewGameListItemTypeResolver(NewGameListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public final Class resolveClass(@NonNull Object data) {
        GameInfo gameInfo = (GameInfo) data;
        // H5 is tested first, so a game that is both H5 and attention type gets
        // H5GameItemViewHolder.
        return gameInfo.isH5Game() ? H5GameItemViewHolder.class : gameInfo.isAttentionGameType() ?
                AttentionGameAdapter.class : GameItemViewHolder.class;
    }
}
