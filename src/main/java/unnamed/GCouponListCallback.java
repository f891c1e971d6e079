/*
 * Receives the coupon list for a GCouponListFragment, shows it, and switches refresh off whether
 * the request succeeds or reports an error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.detail.GCouponListFragment;

import java.util.List;

public final class GCouponListCallback extends ToastingCallback {
	final GCouponListFragment couponListFragment;

	public GCouponListCallback(GCouponListFragment fragment, Fragment hostFragment) {
		super(hostFragment);
		couponListFragment = fragment;
	}

    @Override
    protected final void onSuccess(int code, String message, Object... results) {
		// Kept on the fragment because GCouponReceiveCallback later searches this list by rule id
		// to flag a claimed coupon.
		couponListFragment.couponList = (List)results[0];
		couponListFragment.setDataListAndRefresh(couponListFragment.couponList);
		couponListFragment.setRefreshEnable(false);
	}

	@Override
	protected final boolean hasSpecialCase(int code) {
		// Returns true whatever the code; onSpecial then shows the request error and stops
		// refresh.
		return true;
	}

	@Override
	protected final void onSpecial(int code, String message, Object... results) {
		UiUtils.showRequestError(couponListFragment.getActivity(), code, message);
		couponListFragment.setRefreshEnable(false);
	}
}
