/*
 * Chooses the row adapter class for each home-list item from its GameItemInfo: FishingGameAdapter
 * for H5 games, ScoreTaskListAdapter for the rest.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.GameItemInfo;

/**
 * 描述: 游戏首页列表的Item类型解析器
 */
public final class GameListItemTypeResolver implements ItemClassResolver {

    final GameListFragment fragment;

    public GameListItemTypeResolver(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public final Class resolveClass(@NonNull Object data) {
        // The cast requires every row in this list to be a GameItemInfo; any other type throws
        // ClassCastException.
        GameItemInfo info = (GameItemInfo) data;
        // Items without game info, and games that are not H5, use ScoreTaskListAdapter.
        return info.getGameInfo() != null && info.getGameInfo().isH5Game() ? FishingGameAdapter.class : ScoreTaskListAdapter.class;
    }
}
