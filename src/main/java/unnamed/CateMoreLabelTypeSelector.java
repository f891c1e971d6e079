/*
 * Chooses the adapter class used for each game in the "more label" lists.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.cate.CateMoreLabelBaseFragment;
import com.fenrelor.syb.model.GameInfo;

public final class CateMoreLabelTypeSelector implements ItemClassResolver {
  final CateMoreLabelBaseFragment cateFragment;

  public CateMoreLabelTypeSelector(final CateMoreLabelBaseFragment cateFragment) {
    this.cateFragment = cateFragment;
  }

  @Override
  @NonNull
  public final Class resolveClass(
      @NonNull
      final Object data) {
    final GameInfo gameInfo = (GameInfo) data;
    // The H5 flag wins over the attention flag. For example, an H5 attention game maps to
    // GameItemAdapter, and any other game falls back to SearchGameListAdapter.
    return gameInfo.isH5Game() ? GameItemAdapter.class : gameInfo.isAttentionGameType() ? AttentionGameAdapter.class : SearchGameListAdapter.class;
  }
}
