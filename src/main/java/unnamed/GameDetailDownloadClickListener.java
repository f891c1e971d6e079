/*
 * Dialog button handler that asks the GameDataService found in ManagerRegistry to download the
 * game in the detail info. Forced redownload is always off here. It passes itself to a
 * GameDetailDownloadCallback so the toast can use its activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.GameDetailInfo;

final class GameDetailDownloadClickListener implements DialogInterface.OnClickListener {
    final GameDetailInfo info;
    final boolean forceRedownload;
    final FragmentActivity activity;

    GameDetailDownloadClickListener(GameDetailInfo info, FragmentActivity activity) {
        this.info = info;
        this.forceRedownload = false;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ManagerRegistry.findManager(GameDataService.class).downloadGame(info.getGameBasicInfo().getGameId(), forceRedownload, new GameDetailDownloadCallback(this, activity));
    }
}
