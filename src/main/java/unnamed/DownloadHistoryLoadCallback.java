/*
 * Turns a loaded list of games into download-history entries. Each game the download manager is
 * not already tracking becomes a new GameDownloadInfo appended to the activity's list, and the
 * adapter is then refreshed once. Errors only reach showRequestError.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

import java.util.Map;

public final class DownloadHistoryLoadCallback extends ToastingCallback {
    final DownloadHistoryActivity activity;

    public DownloadHistoryLoadCallback(DownloadHistoryActivity downloadHistoryActivity, Context context) {
        super(context);
        this.activity = downloadHistoryActivity;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        // This path dismisses no loading dialog.
        UiUtils.showRequestError(this.activity, code, message);
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        // args[0] is cast to GameInfoList. A null result or an empty game list ends here without
        // refreshing the adapter.
        GameInfoList gameInfoList = (GameInfoList) args[0];
        if (gameInfoList != null && !ListUtil.isEmpty(gameInfoList.getGameInfoList())) {
            Map<Integer, GameDownloadInfo> downloadInfoMap = ManagerRegistry.findManager(GameDataService.class).getDownloadInfoMap();
            // Only games that are not already tracked by the download manager are added
            for (GameInfo gameInfo : gameInfoList.getGameInfoList()) {
                // A null or empty map lets every game through. For example, with map keys {7} and
                // games 7 and 9, only 9 is appended; an untracked game listed twice is appended
                // twice.
                if (downloadInfoMap == null || downloadInfoMap.isEmpty() || !downloadInfoMap.containsKey(gameInfo.getGameId())) {
                    GameDownloadInfo gameDownloadInfo = new GameDownloadInfo();
                    gameDownloadInfo.state = 5;
                    gameDownloadInfo.gameInfo = gameInfo;
                    this.activity.downloadItems.add(gameDownloadInfo);
                }
            }
            this.activity.adapter.setData(this.activity.downloadItems);
        }
    }
}
