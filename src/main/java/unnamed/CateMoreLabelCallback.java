/*
 * Network callback for the "more labels" list. Success and special outcomes each end the
 * fragment's refresh state first, then either pass the list on or show an error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.cate.CateMoreLabelFragment;

import java.util.List;

public final class CateMoreLabelCallback extends ToastingCallback {
  final CateMoreLabelFragment cateFragment;

  public CateMoreLabelCallback(final CateMoreLabelFragment cateFragment, final Fragment fragment) {
    super(fragment);
    this.cateFragment = cateFragment;
  }

  @Override
  protected final void onSuccess(final int flag, final String message, final Object... data) {
    this.cateFragment.notifyRefreshFinish();
    // Expects the first data element to be the list of label infos.
    List infos = (List) data[0];
    this.cateFragment.updateData(infos);
  }

  @Override
  protected final void onSpecial(final int errno, final String defaultMsg, final Object... data) {
    this.cateFragment.notifyRefreshFinish();
    UiUtils.showRequestError(this.cateFragment.getActivity(), errno, defaultMsg);
  }

  @Override
  protected final boolean hasSpecialCase(int i) {
    return true;
  }
}
