/*
 * Handles the result of a gift package claim sent by ReceiveGiftClickListener. On success it
 * closes the loading dialog, updates the package button, shows a dialog with the redeem code and
 * lowers the displayed stock by one. It then broadcasts the gain. Every other code is treated as
 * special: the error is shown and the activity closes.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;

final class ReceiveGiftCallback2 extends ToastingCallback {

  final ReceiveGiftClickListener receiveGiftClickListener;

  ReceiveGiftCallback2(ReceiveGiftClickListener clickListener, Context context) {
    super(context);
    receiveGiftClickListener = clickListener;
  }

  @Override protected final void onSuccess(int i, String message, Object... objects) {
    UiUtils.dismissLoadingDialog();
    final GiftPkgInfo info = (GiftPkgInfo) objects[0];
    receiveGiftClickListener.activity.updatePkgButton(info);

    DialogFactory.createGetPackageDialog(info.getGameId(), info.getRedeemCode(),
        receiveGiftClickListener.activity.gameBundleId, receiveGiftClickListener.activity.isH5Game)
        .show(receiveGiftClickListener.activity.getSupportFragmentManager(), null);

    if (receiveGiftClickListener.activity.packageRemainView != null
        && receiveGiftClickListener.activity.packageInfo != null) {
      // Only the displayed remainder drops by one and packageInfo itself is unchanged, e.g. 10 of
      // 50 left is shown as 9 of 50.
      GameCardBinder.setStockText(receiveGiftClickListener.activity.packageRemainView,
          receiveGiftClickListener.activity.packageInfo.getPackageRemain() - 1,
          receiveGiftClickListener.activity.packageInfo.getPackageTotal());
    }
    // Every IPkgEvent client receives onPackageGained with the package id and redeem code.
    EventCenter.notifyClients(IPkgEvent.class, "onPackageGained", info.getPackageId(),
        info.getRedeemCode());
  }

  @Override protected final boolean hasSpecialCase(int i) {
    return true;
  }

  /**
   * Like onSuccess, this dismisses the loading dialog first, since the click listener showed it
   * before sending the request.
   */
  @Override protected final void onSpecial(int code, String message, Object... objects) {
    UiUtils.dismissLoadingDialog();
    UiUtils.showRequestError(receiveGiftClickListener.activity, code, message);
    receiveGiftClickListener.activity.finish();
  }
}
