/*
 * Dialog button handler that asks the GameDataService from ManagerRegistry to download the game in
 * the new-style detail info. Forced redownload is always off. It passes itself to a
 * NewDetailDownloadCallback so the toast can reach its activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.GameDetailNewInfo;

final class NewDetailDownloadClickListener implements DialogInterface.OnClickListener {
    final GameDetailNewInfo info;
    final boolean forceRedownload;
    final FragmentActivity activity;

    NewDetailDownloadClickListener(GameDetailNewInfo info, FragmentActivity activity) {
        this.info = info;
        this.forceRedownload = false;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ManagerRegistry.findManager(GameDataService.class).downloadGame(info.getGameBasicInfo().getGameId(), forceRedownload, new NewDetailDownloadCallback(this, activity));
    }
}
