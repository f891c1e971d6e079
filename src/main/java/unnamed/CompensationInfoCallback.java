/*
 * Handles the compensation info response for the game screen. It hides the adapter's loading
 * state, rebuilds the activity's dataList from the response's detail list and hands the list to
 * the adapter. When there are no details, a single empty-view placeholder is used instead. Every
 * error code is treated as a special case and shown as a request error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.model.CompensationInfo;
import com.fenrelor.syb.model.EmptyViewInfo;

public final class CompensationInfoCallback extends ToastingCallback {
    final CompensationGameActivity activity;

    public CompensationInfoCallback(CompensationGameActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int what, String msg, Object... objs) {
        this.activity.adapter.hideLoading();
        CompensationInfo compensation = (CompensationInfo) objs[0];
        // The list is cleared first, so a repeated response replaces the earlier rows instead of
        // adding to them.
        this.activity.dataList.clear();
        if (compensation == null || compensation.getDetailList().size() <= 0) {
            // One placeholder item takes the place of the list when there are no details.
            this.activity.dataList.add(new EmptyViewInfo("暂无"));
        } else {
            this.activity.dataList.addAll(compensation.getDetailList());
        }
        this.activity.adapter.addData(this.activity.dataList);
    }

    @Override
    protected final boolean hasSpecialCase(int error_code) {
        return true;
    }

    @Override
    protected final void onSpecial(int what, String message, Object... objs) {
        this.activity.adapter.hideLoading();
        // The code passed in as what is shown as the error code.
        UiUtils.showRequestError(this.activity, what, message);
    }
}
