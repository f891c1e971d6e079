/*
 * Compares category label rows for a DiffUtil-style update driven by CateFragment.
 */
package unnamed;

import com.fenrelor.syb.client.cate.CateFragment;
import com.fenrelor.syb.model.CateLabelInfo;

public final class CateLabelDiffCallback extends DiffCallback {
  final CateFragment cateFragment;

  public CateLabelDiffCallback(final CateFragment cateFragment) {
    this.cateFragment = cateFragment;
  }

  @Override
  public final boolean areItemsTheSame(final Object oldItem, final Object newItem) {
    final CateLabelInfo oldItem1 = (CateLabelInfo) oldItem;
    final CateLabelInfo newItem1 = (CateLabelInfo) newItem;
    if (oldItem1.getGameInfos().size() == newItem1.getGameInfos().size()) {
      for (int i = 0; i < oldItem1.getGameInfos().size(); i++) {
        if (!oldItem1.getGameInfos().get(i).toString().equals(newItem1.getGameInfos().get(i).toString())) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
    CateLabelInfo oldCateLabelInfo = (CateLabelInfo) oldItem;
    CateLabelInfo newCateLabelInfo = (CateLabelInfo) newItem;
    return oldCateLabelInfo != null && newCateLabelInfo != null
        && (oldCateLabelInfo == newCateLabelInfo && oldCateLabelInfo.getGamelabelName().equals(newCateLabelInfo.getGamelabelName()));
  }
}
