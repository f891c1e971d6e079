/*
 * Handles the game detail fetched for channel type 2 in FirstLaunchDialogStep. On success it
 * records the game with ChannelManager and shows a booking dialog, and closing that dialog resumes
 * the chain through the step.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchBookingGameDialog;

final class BookingGameDetailCallback extends ToastingCallback {
    final FirstLaunchDialogStep outer;

    BookingGameDetailCallback(FirstLaunchDialogStep outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    protected final void onSuccess(int i, String s, Object ... data) {
        GameDetailInfo gameDetail = (GameDetailInfo)data[0];
        ChannelManager.cacheChannelInfo(gameDetail.getGameBasicInfo());
        FirstLaunchBookingGameDialog dialog = new FirstLaunchBookingGameDialog();
        dialog.gameDetail = gameDetail;
        dialog.bindData();
        // The step's onDismiss skips the following chain step and runs the one after it.
        dialog.dismissListener = outer;
        dialog.show(outer.activity.getSupportFragmentManager(), null);
    }

    @Override
    protected final void onSpecial(int i, String s, Object ... data) {
        // Only code -1001 records null channel info; every other failure code leaves the channel
        // info unchanged.
        if (i == -1001) {
            ChannelManager.cacheChannelInfo((GameInfo)null);
        }
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }
}
