package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.FocusMsgListActivity;

/**
 * Shows the red point on tabIndex when the returned count is positive. For example, 0 hides it and
 * 3 shows it.
 */
public final class FocusMsgRedPointCallback extends ToastingCallback {
    final FocusMsgListActivity activity;
    final int tabIndex;

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }

    public FocusMsgRedPointCallback(FocusMsgListActivity focusMsgListActivity, Context context, int i) {
        super(context);
        this.activity = focusMsgListActivity;
        this.tabIndex = i;
    }

    /**
     * An error shows a message and leaves the red point as it was.
     */
    @Override
    protected final void onSpecial(int i, String str, Object... objArr) {
        UiUtils.showRequestError(this.activity, i, str);
    }

    @Override
    protected final void onSuccess(int i, String str, Object... objArr) {
        this.activity.showRedPoint(this.tabIndex, ((Integer) objArr[0]).intValue() > 0);
    }
}
