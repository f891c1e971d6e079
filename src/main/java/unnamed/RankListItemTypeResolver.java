/*
 * Chooses the adapter class for each rank list item, which must be a GameInfo: H5 games use
 * GameItemAdapter and all other games use RankItemAdapter, so only non-H5 rows get the rank card.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.rank.GameRankListFragment;
import com.fenrelor.syb.model.GameInfo;

public final class RankListItemTypeResolver implements ItemClassResolver {
    final GameRankListFragment fragment;
    
    public RankListItemTypeResolver(final GameRankListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    @NonNull
    public final Class resolveClass(@NonNull final Object data) {
        GameInfo info = (GameInfo) data;
        return info.isH5Game() ? GameItemAdapter.class : RankItemAdapter.class;
    }
}
