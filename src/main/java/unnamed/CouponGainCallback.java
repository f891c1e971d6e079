/*
 * Handles the result of a coupon claim made from the coupon detail screen and passes a success on
 * to another callback. It dismisses the loading dialog first, then reports any error on the
 * fragment's activity.
 */
package unnamed;

import android.widget.Toast;

import com.fenrelor.syb.client.act.CouponDetailFragment;

public final class CouponGainCallback extends RequestCallback2 {
    final CouponDetailFragment fragment;
    final RequestCallback2 callback;

    public CouponGainCallback(CouponDetailFragment fragment, Object requestBody, RequestCallback2 callback) {
        super(requestBody);
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onResult(int errCode, String errMsg, Object... params) {
        UiUtils.dismissLoadingDialog();

        // params[0] must be the claimed count as an Integer; success needs errCode 0 and a count
        // above zero, and is forwarded with code 0.
        int couponReturn = (int) params[0];
        if (errCode == 0 && couponReturn > 0) {
            callback.onResult(0, "", couponReturn);
        } else if (!StringUtil.isBlank(errMsg)) {
            UiUtils.showRequestError(fragment.getActivity(), errCode, errMsg);
        } else {
            Toast.makeText(fragment.getActivity(), "领取失败", Toast.LENGTH_SHORT).show();
        }

    }
}
