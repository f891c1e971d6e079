/*
 * Shows the first-launch game collection dialog for channel type 4, with FirstLaunchDialogStep as
 * its dismiss listener.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchGameCollectionDialog;

import java.util.List;

final class GameCollectionCallback extends ToastingCallback {
    final FirstLaunchDialogStep outer;

    GameCollectionCallback(FirstLaunchDialogStep outer, Context context) {
        super(context);
        this.outer = outer;
    }


    @Override
    protected final void onSuccess(int i, String s, Object ... data) {
        List gameList = (List)data[0];
        // The null channel info is recorded before the list is checked, so this happens even when
        // no dialog follows.
        ChannelManager.cacheChannelInfo((GameInfo)null);
        if (!ListUtil.isEmpty(gameList)) {
            FirstLaunchGameCollectionDialog dialog = new FirstLaunchGameCollectionDialog();
            // At most six games are shown; subList is a view of the first six items of the
            // original list.
            dialog.gameList = gameList.size() > 6 ? gameList.subList(0, 6) : gameList;
            dialog.dismissListener = outer;
            dialog.show(outer.activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * A failure leaves the channel info untouched and shows no dialog.
     */
    @Override
    protected final void onSpecial(int i, String s, Object ... data) {
        // no op
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }
}
