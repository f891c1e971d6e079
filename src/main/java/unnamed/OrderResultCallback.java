/*
 * Handles the reply to an order request by checking the returned InternalOrderInfo against the
 * expected order id and payment URL, then continuing with H5gManager.orderInner. When no activity
 * is held, it reports a user cancel instead. Every other failing path logs, releases the order
 * with code -1100 and dismisses the loading dialog.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.InternalOrderInfo;

import java.util.Map;

final class OrderResultCallback extends RequestCallback2 {

  public OrderResultCallback(H5gManager manager, FragmentActivity activity, String orderId, Map extraParams) {
    super(null);
    this.manager = manager;
    this.activity = activity;
    this.orderId = orderId;
    this.extraParams = extraParams;
  }

  private FragmentActivity activity;

  final H5gManager manager;

  private Map<String, String> extraParams;

  private String orderId;

  @Override
  public final void onResult(int code, String message, Object... args) {
    if (code == 0) {
      InternalOrderInfo info = (InternalOrderInfo) args[0];
      // The activity is checked before the result, so a missing activity counts as a user cancel
      // even when the result is also invalid.
      if (activity == null) {
        Logger.error("H5gManager", "wtf! order error => user cancel.");
        manager.userCancelPay();
        UiUtils.dismissLoadingDialog();
        return;
      }
      if (info == null) {
        Logger.error("H5gManager", "wtf! order error => invalid result.");
        manager.releaseOrderCallbackOnFail(-1100, orderId);
        UiUtils.dismissLoadingDialog();
        return;
      }
      // The returned cp order id must equal the id this callback was created with; a null id
      // counts as a mismatch.
      if (info.getCpOrderID() == null || (!info.getCpOrderID().equals(orderId))) {
        Logger.error("H5gManager", "wtf! order error => unmatched.");
        manager.releaseOrderCallbackOnFail(-1100, orderId);
        UiUtils.dismissLoadingDialog();
        return;
      }
      if (StringUtil.isEmpty(info.getPayUrl())) {
        Logger.error("H5gManager", "wtf! invalid payment url.");
        manager.releaseOrderCallbackOnFail(-1100, orderId);
        UiUtils.dismissLoadingDialog();
        return;
      }
      // This success path leaves the loading dialog open; only the failure paths in this method
      // dismiss it.
      manager.orderInner(activity, orderId, info.getOrderInfoUrl(), extraParams);
      return;
    }
    // Any non-zero code dismisses the dialog first, then logs and releases the order.
    UiUtils.dismissLoadingDialog();
    Logger.debug("H5gManager", "wtf! order error,code=%d, msg=%s", code, message);
    manager.releaseOrderCallbackOnFail(-1100, message);
  }
}
