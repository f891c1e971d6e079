/*
 * Completes a follow or booking request for NewGameDetailActivity. On success it dismisses the
 * loading dialog, sets the booking button from the activity's followed flag, shows a confirmation
 * dialog when followed, may call plusConcern, and notifies IFollowEvent listeners. On the special
 * path it dismisses the dialog and reacts by result code.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * 描述: 关注游戏的回调
 */
public final class NewGameDetailFollowCallback extends ToastingCallback {

    final NewGameDetailActivity activity;
    /**
     * When true, success also calls plusConcern on the activity.
     */
    final boolean needConcern;

    public NewGameDetailFollowCallback(NewGameDetailActivity activity, Context context, boolean needConcern) {
        super(context);
        this.activity = activity;
        this.needConcern = needConcern;
    }

    @Override
    protected final void onSuccess(int resultCode, String desc, Object... payload) {
        UiUtils.dismissLoadingDialog();
        // The button reflects the followed flag set before the request, e.g. true gives a selected
        // button reading 已预约.
        activity.bookingButton.setSelected(activity.followed);
        activity.bookingButton.setText(activity.followed ? "已预约" : "预约");

        if (activity.followed) {
            DialogBuilder dialogView = DialogFactory.createAlertDialog(activity, "预约成功", activity.getString(R
                    .string.first_time_book_tip));
            dialogView.show();
        }

        if (needConcern) {
            activity.plusConcern();
        }
        // Listeners registered for IFollowEvent receive onFollow with the game id and the current
        // followed flag.
        EventCenter.notifyClients(IFollowEvent.class, "onFollow", activity.gameId, activity.followed);
    }

    @Override
    protected final void onSpecial(int resultCode, String desc, Object... payload) {
        UiUtils.dismissLoadingDialog();
        // -802 requests the detail data again, -1001 shows the error and closes the activity, and
        // any other code only shows the error.
        if (resultCode == -802) {
            activity.requestData();
        } else if (resultCode == -1001) {
            UiUtils.showRequestError(activity, resultCode, desc);
            activity.finish();
        } else {
            UiUtils.showRequestError(activity, resultCode, desc);
        }
    }

    @Override
    protected final boolean hasSpecialCase(int resultCode) {
        return true;
    }
}
