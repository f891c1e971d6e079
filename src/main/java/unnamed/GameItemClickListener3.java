/*
 * Maps a click on a video row's download button to an action chosen by the button state: 0 pauses
 * the download, 1 installs, 2 and 3 start a download through DownloadHelper, and 4 launches the
 * game. Any other state does nothing.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameItemInfo;

final class GameItemClickListener3 implements OnDownloadClickListener
{
    final HomeVideoAdapter adapter;
    final GameItemInfo gameItem;

    GameItemClickListener3(HomeVideoAdapter adapter, GameItemInfo gameItem){
        this.adapter = adapter;
        this.gameItem = gameItem;
    }

    /**
     * 处理点击事件
     */
    @Override
    public final void onClick(int state, View view)
    {
        switch (state)
        {
            case 0:
                ManagerRegistry.findManager(GameDataService.class).pauseDownloadGame(gameItem.getGameInfo().getGameId());
                break;
            case 1:
                ManagerRegistry.findManager(GameDataService.class).installGame(gameItem.getGameInfo().getGameId(), new InstallCallback2(this, adapter.activity));
                break;
            case 2:
            case 3:
                // downloadGame2 takes a FragmentActivity, so this cast throws for an adapter built
                // with any other Activity type.
                DownloadHelper.downloadGame2((FragmentActivity) adapter.activity, gameItem.getGameInfo());
                break;
            case 4:
            {
                // HomeVideoAdapter sets state 4 whenever the game is installed, so an installed
                // game's click reaches this launch.
                ManagerRegistry.findManager(GameDataService.class)
                        .startGame(gameItem.getGameInfo().getGameId(), gameItem.getGameInfo().getGameBundleId(), new LaunchCallback(this, adapter.activity));
                break;
            }
            default:
                break;
        }
    }
}
