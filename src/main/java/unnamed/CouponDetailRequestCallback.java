/*
 * Request callback for a CouponDetailFragment that closes the loading dialog on every outcome,
 * then either hands the CouponActInfo result to the fragment or shows the request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.act.CouponDetailFragment;
import com.fenrelor.syb.model.CouponActInfo;

public final class CouponDetailRequestCallback extends ToastingCallback {

    final CouponDetailFragment fragment;

    public CouponDetailRequestCallback(CouponDetailFragment frag, Fragment parent) {
        super(parent);
        fragment = frag;
    }

    @Override protected final void onSuccess(int responseId, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        CouponActInfo model = (CouponActInfo) args[0];
        fragment.updateData(model);
    }

    @Override
    protected final void onSpecial(int responseId, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(fragment.getActivity(), responseId, message);
    }

    @Override
    protected final boolean hasSpecialCase(int responseId) {
        return true;
    }

}
