/*
 * Dialog button handler that asks the GameDataService found in ManagerRegistry to download the
 * game by id. It uses the redownload flag given at construction and hands itself to a
 * GameInfoDownloadCallback so the toast can reach its activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.GameInfo;

final class GameInfoDownloadClickListener implements DialogInterface.OnClickListener {
    final GameInfo info;
    final boolean forceRedownload;
    final FragmentActivity activity;

    GameInfoDownloadClickListener(GameInfo info, boolean forceRedownload, FragmentActivity activity) {
        this.info = info;
        this.forceRedownload = forceRedownload;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ManagerRegistry.findManager(GameDataService.class).downloadGame(info.getGameId(), forceRedownload, new GameInfoDownloadCallback(this, activity));
    }
}
