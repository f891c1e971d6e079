/*
 * A first-launch popup step chosen by channel info. When ChannelManager's current channel differs
 * from the cached one, it fetches content for the channel type and hands it to a callback that
 * shows a dialog. Each dialog uses this step as its dismiss listener, and onDismiss then skips the
 * next step of the chain. Otherwise the chain simply advances.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

public final class FirstLaunchDialogStep implements DialogInterface.OnDismissListener, AnnouncementAction {

    FragmentActivity activity;
    private AnnouncementCallback chain;

    public FirstLaunchDialogStep(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(AnnouncementCallback chain) {
        this.chain = chain;
        // flag true means no channel dialog. It turns false only when the current channel has a
        // non-zero game, type or theme and the cached channel is null or differs in any of these.
        // Example: current type 1 game 5 and cached type 1 game 5 gives next; a null cache gives a
        // game detail request.
        boolean flag = true;
        if (ChannelManager.currentChannelInfo != null && (ChannelManager.currentChannelInfo.gameId != 0 || ChannelManager.currentChannelInfo.type != 0 || ChannelManager.currentChannelInfo.themeId != 0)) {
            if (ChannelManager.cachedChannelInfo == null) {
                flag = false;
            } else if (ChannelManager.cachedChannelInfo.type != ChannelManager.currentChannelInfo.type) {
                flag = false;
            } else if (ChannelManager.cachedChannelInfo.themeId != ChannelManager.currentChannelInfo.themeId) {
                flag = false;
            } else if (ChannelManager.cachedChannelInfo.gameId != ChannelManager.currentChannelInfo.gameId) {
                flag = false;
            }
        }

        if (!flag) {
            // A null current channel counts as type 0 and takes the default branch.
            switch (ChannelManager.currentChannelInfo == null ? 0 : ChannelManager.currentChannelInfo.type) {
                case 1:
                    // Types 1 and 2 both take the id from ChannelManager.getGameId but use
                    // different callbacks and dialogs.
                    int gameId = ChannelManager.getGameId();
                    ManagerRegistry.findManager(GameDataService.class).requestGameDetailInfo(gameId, new GameDetailDialogCallback(this, activity));
                    break;

                case 2:
                    int prereId = ChannelManager.getGameId();
                    ManagerRegistry.findManager(GameDataService.class).requestGameDetailInfo(prereId, new BookingGameDetailCallback(this, activity));
                    break;

                case 3:
                    int themeId = ChannelManager.currentChannelInfo == null ? 0 : ChannelManager.currentChannelInfo.themeId;
                    ManagerRegistry.findManager(ActivityService.class).requestSpecialTopicDetail(themeId, new SpecialTopicDetailCallback(this, activity));
                    break;

                case 4:
                    ManagerRegistry.findManager(GameDataService.class).requestFirstLaunchGameCollection(new GameCollectionCallback(this, activity));
                    break;

                default:
                    chain.next();
                    break;
            }
        } else {
            chain.next();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // skip moves this chain's index past the following step, so next runs the step after it.
        chain.skip();//skip the next step
        chain.next();
    }
}
