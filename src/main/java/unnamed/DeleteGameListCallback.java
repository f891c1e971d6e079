/*
 * Handles the game list response for the delete-games screen. Each non-H5 game that has no local
 * download record, or whose record is in state 3, is added to the activity's downloadedGames as a
 * new record with state 3. The activity is then told that its data changed. Errors dismiss the
 * loading dialog and show the request error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

public final class DeleteGameListCallback extends ToastingCallback {
    final DeleteGameListActivity activity;

    public DeleteGameListCallback(DeleteGameListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int what, String msg, Object... objs) {
        UiUtils.dismissLoadingDialog();
        GameInfoList gameInfoList = (GameInfoList) objs[0];
        // A null or empty list skips both the loop and onDataChanged; the loading dialog is still
        // dismissed above.
        if (gameInfoList != null && !ListUtil.isEmpty(gameInfoList.getGameInfoList())) {
            for (GameInfo gameInfo : gameInfoList.getGameInfoList()) {
                GameDownloadInfo info = ManagerRegistry.get(GameDataService.class).getDownloadInfo(gameInfo.getGameId());
                // 只收录本地无下载记录或处于状态3的非H5游戏
                if ((info != null && info.state != 3) || gameInfo.isH5Game()) {
                    // A game whose stored record is in state 1 is skipped here, while a game with
                    // no record goes on to get a new record.
                    continue;
                }
                // A new record is built instead of reusing the stored one, so the download
                // service's records are left unchanged.
                GameDownloadInfo downloadInfo = new GameDownloadInfo();
                downloadInfo.state = 3;
                downloadInfo.gameInfo = gameInfo;
                this.activity.downloadedGames.add(downloadInfo);
            }
            // The activity is notified once, after all games are processed.
            this.activity.onDataChanged();
        }
    }

    @Override
    protected final void onSpecial(int error_code, String message, Object... objs) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.activity, error_code, message);
    }

    @Override
    protected final boolean hasSpecialCase(int error_code) {
        return true;
    }
}
