/*
 * Handles the server reply to a coupon claim started from DetailCouponAdapter: on success it marks
 * the matching coupon in the fragment's list as gained, otherwise it reports the failure.
 */
package unnamed;

import android.widget.Toast;

import com.fenrelor.syb.model.CouponActInfo;

final class BgCouponReceiveCallback extends RequestCallback2 {
	final DetailCouponAdapter adapter;
	final CouponActInfo couponInfo;

	BgCouponReceiveCallback(DetailCouponAdapter adapter, Object caller, CouponActInfo couponInfo) {
		super(caller);
		this.adapter = adapter;
		this.couponInfo = couponInfo;
	}

	@Override
	public final void onResult(int code, String message, Object... results) {
		int count = ((int)(((Integer)results[0])));
		// Success needs both a zero code and a positive count; a zero code with a count of zero
		// falls through to the error branches.
		if(code == 0 && count > 0) {
			if(adapter.couponListFragment.couponList != null) {
				int idx;
				for(idx = 0; idx < adapter.couponListFragment.couponList.size(); ++idx) {
					CouponActInfo item = adapter.couponListFragment.couponList.get(idx);
					if(item.getRuleId() == couponInfo.getRuleId()) {
						item.setGained(true);
						adapter.couponListFragment.onDataChanged();
						break;
					}
				}
			}
		}
		else if(StringUtil.isEmpty(message)) {
			Toast.makeText(adapter.couponListFragment.getActivity(), "领取失败", Toast.LENGTH_SHORT).show();
		}
		else {
			UiUtils.showRequestError(adapter.couponListFragment.getActivity(), code, message);
		}

		// Reached on every outcome, so the loading dialog the adapter showed before sending the
		// request is always closed.
		UiUtils.dismissLoadingDialog();
	}
}
