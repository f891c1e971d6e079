/*
 * Picks the item class used to render a GameInfo entry in a list.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.search.SearchMoreNameFragment;
import com.fenrelor.syb.model.GameInfo;

public final class GameItemClassResolver implements ItemClassResolver {
    final SearchMoreNameFragment fragment;

    public GameItemClassResolver(SearchMoreNameFragment searchMoreNameFragment) {
        this.fragment = searchMoreNameFragment;
    }

    @Override
    @NonNull
    public final Class resolveClass(@NonNull Object object) {
        // The object must be a GameInfo. The H5 check wins: a game that is both H5 and attention
        // type gets H5GameViewHolder, and one that is neither gets GameListAdapter2.
        GameInfo gameInfo = (GameInfo) object;
        return gameInfo.isH5Game() ? H5GameViewHolder.class : gameInfo.isAttentionGameType() ? GameListAdapter.class : GameListAdapter2.class;
    }
}
