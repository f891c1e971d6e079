package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.InternalOrderInfo;

import java.util.Map;

/**
 * Answer of the SDK order request of H5gManagerImpl. A valid order (same cpOrderID, a pay URL)
 * goes on to fetch the pay info for the pay center; anything else releases the pending order with
 * -1100.
 */
final class OrderResponseCallback extends RequestCallback2 {
    final H5gManagerImpl manager;
    private final FragmentActivity activity;
    private final String orderId;
    private final Map<String, String> params;

    OrderResponseCallback(H5gManagerImpl manager, FragmentActivity activity, String orderId, Map<String, String> params) {
        super(null);
        this.manager = manager;
        this.activity = activity;
        this.orderId = orderId;
        this.params = params;
    }

    @Override
    public final void onResult(int code, String message, Object... args) {
        if (code == 0) {
            InternalOrderInfo info = (InternalOrderInfo) args[0];
            if (this.activity == null) {
                Logger.error("H5gManager", "wtf! order error => user cancel.");
                this.manager.userCancelPay();
                UiUtils.dismissLoadingDialog();
                return;
            }
            if (info == null) {
                Logger.error("H5gManager", "wtf! order error => invalid result.");
                this.manager.releaseOrderCallbackOnFail(-1100, this.orderId);
                UiUtils.dismissLoadingDialog();
                return;
            }
            if (info.getCpOrderID() == null || !info.getCpOrderID().equals(this.orderId)) {
                Logger.error("H5gManager", "wtf! order error => unmatched.");
                this.manager.releaseOrderCallbackOnFail(-1100, this.orderId);
                UiUtils.dismissLoadingDialog();
                return;
            }
            if (StringUtil.isEmpty(info.getPayUrl())) {
                Logger.error("H5gManager", "wtf! invalid payment url.");
                this.manager.releaseOrderCallbackOnFail(-1100, this.orderId);
                UiUtils.dismissLoadingDialog();
                return;
            }
            this.manager.orderInner(this.activity, this.orderId, info.getOrderInfoUrl(), this.params);
            return;
        }
        UiUtils.dismissLoadingDialog();
        Logger.debug("H5gManager", "wtf! order error,code=%d, msg=%s", code, message);
        this.manager.releaseOrderCallbackOnFail(-1100, message);
    }
}
