/*
 * Picks the row type for each game in a list: H5 games use H5GameViewHolder and every other game
 * GameListAdapter2. The data passed in must be a GameInfo, or the cast fails.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;
import com.fenrelor.syb.model.GameInfo;

public final class GameViewTypeResolver implements ItemClassResolver {
    final TopUpPkgDetailFragment fragment;

    public GameViewTypeResolver(TopUpPkgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public final Class resolveClass(@NonNull Object data) {
        GameInfo gameInfo = (GameInfo) data;
        return gameInfo.isH5Game() ? H5GameViewHolder.class : GameListAdapter2.class;
    }
}
