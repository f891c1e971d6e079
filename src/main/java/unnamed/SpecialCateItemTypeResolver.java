/*
 * Picks the row class for each game in the special category list: H5 games get SpecialCateH5Item,
 * attention-type games get AttentionGameAdapter, and all others get SpecialCateDownloadItem.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.cate.page.SpecialCateMoreFragment;
import com.fenrelor.syb.model.GameInfo;

public final class SpecialCateItemTypeResolver implements ItemClassResolver {
    final SpecialCateMoreFragment fragment;

    public SpecialCateItemTypeResolver(SpecialCateMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public final Class resolveClass(@NonNull Object item) {
        GameInfo gameInfo;
        // H5 is checked first, so a game flagged both H5 and attention type gets the H5 row. Items
        // must be GameInfo or the cast throws.
        Class itemClass = (gameInfo = (GameInfo) item).isH5Game() ? SpecialCateH5Item.class : (gameInfo.isAttentionGameType() ? AttentionGameAdapter.class : SpecialCateDownloadItem.class);
        return itemClass;
    }
}
