/*
 * Maps the state of a rank top entry's download button to a GameDataService call or a download
 * start for the game given at construction. Install and start results come back through
 * ToastingCallback subclasses tied to the layout's activity.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.rank.RankTopLinearLayout;

/**
 * Download button of a rank top entry: 0 pauses, 1 installs, 2 and 3 start the download and 4
 * opens the game. Other states do nothing. The layout's context must be a FragmentActivity.
 */
public final class RankTopActionListener implements OnDownloadClickListener {
    final RankTopLinearLayout layout;
    final GameInfo game;

    public RankTopActionListener(RankTopLinearLayout layout, GameInfo game) {
        this.layout = layout;
        this.game = game;
    }

    @Override
    public final void onClick(int state, View view) {
        // The cast runs before the switch, so it happens for every state, including the ones that
        // do nothing.
        final FragmentActivity activity = (FragmentActivity) this.layout.getContext();
        switch (state) {
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(this.game.getGameId());
                break;
            case 1:
                // The callback expects extra[0] to be a Boolean and shows a toast only when it is
                // false.
                ManagerRegistry.findManager(GameDataService.class).installGame(this.game.getGameId(), new ToastingCallback(activity) {
                    @Override
                    protected void onSuccess(int status, String message, Object... extra) {
                        // extra[0] is false when the package file is gone.
                        if (!((Boolean) extra[0]).booleanValue()) {
                            UiUtils.showToast("安装包已被删除，请重新下载。");
                        }
                    }
                });
                break;
            case 2:
            // States 2 and 3 take the same path: DownloadHelper.downloadGame2 with the activity
            // and the game.
            case 3:
                DownloadHelper.downloadGame2(activity, this.game);
                break;
            case 4:
                ManagerRegistry.findManager(GameDataService.class).startGame(this.game.getGameId(), this.game.getGameBundleId(), new ToastingCallback(activity) {
                    @Override
                    protected void onSuccess(int status, String message, Object... extra) {
                    }

                    @Override
                    protected boolean hasSpecialCase(int status) {
                        // Returns true for every status, so whatever status ToastingCallback asks
                        // about is handed to onSpecial.
                        return true;
                    }

                    @Override
                    protected void onSpecial(int status, String message, Object... extra) {
                        // The status and message are shown on the activity captured above; it is
                        // final so this inner class can use it.
                        UiUtils.showRequestError(activity, status, message);
                    }
                });
                break;
            default:
                break;
        }
    }
}
