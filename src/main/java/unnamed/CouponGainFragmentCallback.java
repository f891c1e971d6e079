/*
 * Handles a claim made from the coupon detail fragment itself. A success switches the fragment's
 * gain button to its claimed, selected state with no listener, so it can't be pressed again.
 * Errors are shown on the fragment's activity. Both paths dismiss the loading dialog first.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.act.CouponDetailFragment;

public final class CouponGainFragmentCallback extends ToastingCallback {
    final CouponDetailFragment fragment;

    public CouponGainFragmentCallback(CouponDetailFragment fragment, Fragment request) {
        super(request);
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(int errCode, String errMsg, Object... params) {
        UiUtils.dismissLoadingDialog();

        // As for rows, params[0] must be an Integer count; only errCode 0 with a count above zero
        // counts as claimed, and a blank message falls back to a fixed toast.
        int couponReturn = (int) params[0];
        if (errCode == 0 && couponReturn > 0) {
            fragment.gainButton.setSelected(true);
            fragment.gainButton.setText(ResourceUtil.getString(R.string.group_bought_got));
            fragment.gainButton.setOnClickListener(null);
        } else if (!StringUtil.isBlank(errMsg)) {
            UiUtils.showRequestError(fragment.getActivity(), errCode, errMsg);
        } else {
            Toast.makeText(fragment.getActivity(), "领取失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final boolean hasSpecialCase(int errCode) {
        return true;
    }

    @Override
    protected final void onSpecial(int errCode, String errMsg, Object... params) {
        // Shows errMsg as given, without the blank check that onSuccess applies.
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(fragment.getActivity(), errCode, errMsg);
    }
}
