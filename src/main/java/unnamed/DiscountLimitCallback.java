/*
 * Handles the discount-limit list response for a paging activity. Both outcomes end the activity's
 * refresh, and failures show the request error. On success every entry is stamped with the
 * response's server time before the list is appended to the activity's data.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.comm.MorePageActivity;
import com.fenrelor.syb.model.ActInfo;
import com.fenrelor.syb.model.DiscountLimitInfo;

import java.util.Iterator;

public final class DiscountLimitCallback extends ToastingCallback {
    final MorePageActivity activity;

    public DiscountLimitCallback(MorePageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
        // Ending the refresh here means a failed request still clears the refreshing state.
        this.activity.notifyRefreshFinish();
        UiUtils.showRequestError(this.activity, code, msg);
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        this.activity.notifyRefreshFinish();
        ActInfo actInfo = (ActInfo) args[0];
        // A null payload skips both stamping and appending, so the list stays as it was.
        if (actInfo != null) {
            if(actInfo.getDiscountLimitInfos() != null && !actInfo.getDiscountLimitInfos().isEmpty()) {
                // Every entry gets the same server time from the enclosing ActInfo, so all entries
                // share one time reference from this response.
                Iterator iterator = actInfo.getDiscountLimitInfos().iterator();

                while(iterator.hasNext()) {
                    ((DiscountLimitInfo)iterator.next()).setServerTime(actInfo.getServerTime());
                }
            }

            // Runs even when the list is null or empty; only the stamping above is guarded.
            activity.addToDataListAndRefresh(actInfo.getDiscountLimitInfos());
        }

    }
}
