/*
 * Acts on the choice made in a dialog for one download-history entry. Index 0 starts the game's
 * download with options, and index 1 cancels the download and removes the entry from the
 * activity's list. Other indexes only close the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;

public final class DownloadHistoryItemDialogListener implements DialogInterface.OnClickListener {
    final DownloadHistoryActivity activity;
    final GameInfo gameInfo;

    public DownloadHistoryItemDialogListener(DownloadHistoryActivity downloadHistoryActivity, GameInfo gameInfo) {
        this.activity = downloadHistoryActivity;
        this.gameInfo = gameInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is closed before any branch runs, including unhandled indexes.
        dialogInterface.dismiss();
        switch (which) {
            case 0:
                DownloadHelper.downloadGameWithOptions(this.activity, this.gameInfo, true, "");
                return;
            case 1:
                // Cancellation goes to GameDataService first, by game id; the list is searched
                // only afterwards.
                ManagerRegistry.findManager(GameDataService.class).cancelDownloadGame(this.gameInfo.getGameId());
                // Find the list entry of the cancelled game by its bundle id, -1 if absent
                int position = 0;
                // Entries may be GameInfo or GameDownloadInfo, and both are matched on bundle id;
                // a GameDownloadInfo without gameInfo never matches. For example, with [GameInfo
                // X, GameDownloadInfo Y], cancelling Y stops at position 1.
                while (true) {
                    if (position >= this.activity.downloadItems.size()) {
                        position = -1;
                        break;
                    }
                    Object item = this.activity.downloadItems.get(position);
                    if ((item instanceof GameInfo) && ((GameInfo) item).getGameBundleId().equals(this.gameInfo.getGameBundleId())) {
                        break;
                    } else if ((item instanceof GameDownloadInfo) && ((GameDownloadInfo) item).gameInfo != null && ((GameDownloadInfo) item).gameInfo.getGameBundleId().equals(this.gameInfo.getGameBundleId())) {
                        break;
                    } else {
                        position++;
                    }
                }
                // Only the first match is removed. With no match, neither the list nor the adapter
                // is touched.
                if (position != -1) {
                    this.activity.downloadItems.remove(position);
                    this.activity.adapter.setData(this.activity.downloadItems);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
