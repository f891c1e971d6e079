/*
 * Receives the result of a coupon-list request for BGCouponListFragment. On success it stores the
 * list on the fragment and shows it. On a special case it shows a request error. Both paths then
 * turn refreshing off.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.detail.BGCouponListFragment;

import java.util.List;

public final class CouponListCallback extends ToastingCallback {
    final BGCouponListFragment fragment;

    public CouponListCallback(BGCouponListFragment fragment, Fragment cycleScreen) {
        super(cycleScreen);
        this.fragment = fragment;
    }

    @Override protected final void onSuccess(int code, String tips, Object... results) {
        // The first result is taken as the coupon list and kept on the fragment as well as handed
        // to its list view.
        fragment.couponList = (List) results[0];

        fragment.setDataListAndRefresh(fragment.couponList);
        fragment.setRefreshEnable(false);
    }

    /**
     * Returns true for every code, so this check never keeps a code out of onSpecial.
     */
    @Override protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override protected final void onSpecial(int code, String tips, Object... results) {
        UiUtils.showRequestError(fragment.getActivity(), code, tips);
        fragment.setRefreshEnable(false);
    }
}
