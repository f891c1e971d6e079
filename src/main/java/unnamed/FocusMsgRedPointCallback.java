/*
 * Handles the reply to an unread-count request for one tab of the focus message screen. A positive
 * count turns that tab's red point on, and zero or less turns it off. A special code shows the
 * request error on the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.FocusMsgListActivity;

public final class FocusMsgRedPointCallback extends ToastingCallback {
    final FocusMsgListActivity activity;
    /**
     * The tab this request was made for, fixed at construction so replies for different tabs stay
     * apart.
     */
    final int tabIndex;

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    public FocusMsgRedPointCallback(FocusMsgListActivity focusMsgListActivity, Context context, int tabPosition) {
        super(context);
        this.activity = focusMsgListActivity;
        this.tabIndex = tabPosition;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
        UiUtils.showRequestError(this.activity, code, msg);
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        // args[0] is the count as an Integer; 3 shows the point and 0 hides it.
        this.activity.showRedPoint(this.tabIndex, ((Integer) args[0]).intValue() > 0);
    }
}
