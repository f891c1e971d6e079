package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;

/**
 * Per-game options dialog. Item 0 downloads the game, and item 1 cancels its download and drops it
 * from the list.
 */
public final class DownloadHistoryItemDialogListener implements DialogInterface.OnClickListener {
    final DownloadHistoryActivity activity;
    final GameInfo gameInfo;

    public DownloadHistoryItemDialogListener(DownloadHistoryActivity downloadHistoryActivity, GameInfo gameInfo) {
        this.activity = downloadHistoryActivity;
        this.gameInfo = gameInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before either action, whatever the item index.
        dialogInterface.dismiss();
        switch (i) {
            case 0:
                DownloadHelper.downloadGameWithOptions(this.activity, this.gameInfo, true, "");
                return;
            case 1:
                ManagerRegistry.findManager(GameDataService.class).cancelDownloadGame(this.gameInfo.getGameId());
                // Find the list entry of the cancelled game by its bundle id, -1 if absent
                int i2 = 0;
                while (true) {
                    if (i2 >= this.activity.downloadItems.size()) {
                        i2 = -1;
                        break;
                    }
                    Object obj = this.activity.downloadItems.get(i2);
                    // Entries may be plain GameInfo or a GameDownloadInfo wrapper. Both match on
                    // bundle id, and a wrapper without gameInfo is skipped.
                    if ((obj instanceof GameInfo) && ((GameInfo) obj).getGameBundleId().equals(this.gameInfo.getGameBundleId())) {
                        break;
                    } else if ((obj instanceof GameDownloadInfo) && ((GameDownloadInfo) obj).gameInfo != null && ((GameDownloadInfo) obj).gameInfo.getGameBundleId().equals(this.gameInfo.getGameBundleId())) {
                        break;
                    } else {
                        i2++;
                    }
                }
                // The cancel has already been sent to the service. When no entry matches, the list
                // stays as it is.
                if (i2 != -1) {
                    this.activity.downloadItems.remove(i2);
                    this.activity.adapter.setData(this.activity.downloadItems);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
