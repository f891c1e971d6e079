/*
 * Handles the gift package detail result: on success the first extra argument is cast to
 * GiftPkgInfo and passed to the activity's updateView. hasSpecialCase is true for every code, so
 * onSpecial shows the request error on the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.model.GiftPkgInfo;

public final class GiftPkgRequestCallback extends ToastingCallback {

  final GiftPkgDetailActivity activity;

  public GiftPkgRequestCallback(GiftPkgDetailActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override protected final void onSuccess(int code, String message, Object... args) {
    GiftPkgInfo giftPkgInfo = (GiftPkgInfo) args[0];
    activity.updateView(giftPkgInfo);
  }

  @Override protected final boolean hasSpecialCase(int code) {
    return true;
  }

  @Override protected final void onSpecial(int code, String message, Object... args) {
    UiUtils.showRequestError(activity, code, message);
  }
}
