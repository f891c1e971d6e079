/*
 * Shows the first-launch game dialog for channel type 1 after recording the game's basic info with
 * ChannelManager. The step is the dismiss listener, so closing the dialog resumes the chain past
 * the next step.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchGameDialog;

final class GameDetailDialogCallback extends ToastingCallback {
    final FirstLaunchDialogStep outer;

    GameDetailDialogCallback(FirstLaunchDialogStep outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    protected final void onSuccess(int i, String s, Object ... data) {
        GameDetailInfo gameDetail = (GameDetailInfo)data[0];
        ChannelManager.cacheChannelInfo(gameDetail.getGameBasicInfo());
        FirstLaunchGameDialog dialog = new FirstLaunchGameDialog();
        dialog.gameDetail = gameDetail;
        dialog.bindData();
        // Unlike the booking dialog, this one is made non-cancelable and cannot be dismissed by a
        // touch outside it.
        dialog.setCancelable(false);
        dialog.dismissOnTouchOutside = false;
        dialog.dismissListener = outer;
        dialog.show(outer.activity.getSupportFragmentManager(), null);
    }

    @Override
    protected final void onSpecial(int i, String s, Object ... data) {
        // Only code -1001 records null channel info; other codes change nothing.
        if (i == -1001) {
            ChannelManager.cacheChannelInfo((GameInfo)null);
        }
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }
}
