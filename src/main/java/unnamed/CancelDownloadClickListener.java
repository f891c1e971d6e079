/*
 * Answers a cancel-download dialog: choosing item 0 cancels the game's download through
 * GameDataService, then drops the matching entry from the fragment's downloading list and
 * refreshes the view.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;

public final class CancelDownloadClickListener implements DialogInterface.OnClickListener {
    final DownLoadGameFragment fragment;
    final GameInfo gameInfo;
    final GameDownloadInfo downloadInfo;
    
    public CancelDownloadClickListener(final DownLoadGameFragment fragment, final GameInfo gameInfo, final GameDownloadInfo downloadInfo) {
        this.fragment = fragment;
        this.gameInfo = gameInfo;
        this.downloadInfo = downloadInfo;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog closes whatever was chosen, and any which other than 0 does nothing more.
        dialog.dismiss();
        switch (which) {
        case 0: 
            ManagerRegistry.findManager(GameDataService.class).cancelDownloadGame(gameInfo.getGameId());
            // contains and remove match by equals, so the list is changed and redrawn only when it
            // holds this download entry.
            if (!ListUtil.isEmpty(fragment.downloadingGames) && fragment.downloadingGames.contains(downloadInfo)) {
                fragment.downloadingGames.remove(downloadInfo);
                fragment.onDataChanged();
            }
            break;
        }
    }
}
