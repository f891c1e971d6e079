/*
 * Handles the gift package page response. Both outcomes end the activity's refresh, and failures
 * show the request error. On success the payload's gift package list is appended; a null payload
 * adds nothing.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.comm.MorePageActivity;
import com.fenrelor.syb.model.ActInfo;

public final class GiftPkgCallback extends ToastingCallback {
    final MorePageActivity activity;

    public GiftPkgCallback(MorePageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
        // The refresh is ended before the error is shown, so the indicator also stops on failure.
        this.activity.notifyRefreshFinish();
        UiUtils.showRequestError(this.activity, code, msg);
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        this.activity.notifyRefreshFinish();
        ActInfo actInfo;
        if((actInfo = (ActInfo) args[0]) != null) {
            this.activity.addToDataListAndRefresh(actInfo.getGiftPkgInfos());
        }

    }
}
