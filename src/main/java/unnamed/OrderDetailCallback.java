/*
 * Delivers an order-detail request result to the fragment, closing the loading dialog on both the
 * success and the special path.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.trade.OrderDetailFragment;
import com.fenrelor.syb.model.OrderDetailInfo;

public final class OrderDetailCallback extends ToastingCallback {
    final OrderDetailFragment fragment;

    public OrderDetailCallback(OrderDetailFragment orderDetailFragment, Fragment baseFragment) {
        super(baseFragment);
        this.fragment = orderDetailFragment;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // args[0] must be an OrderDetailInfo.
        this.fragment.updateData((OrderDetailInfo) args[0]);
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // The error is shown through the fragment's activity, using the given code and message.
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // True for every code, with no filtering by value.
        return true;
    }
}
