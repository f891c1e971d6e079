/*
 * After a share, sends the score task share request through UserService, but only when the share
 * succeeded on the WechatMoments channel; all other results are ignored.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.DailyTaskFragment;
import com.fenrelor.syb.manager.event.IShareResultEvent;

public final class ShareResultListener implements IShareResultEvent {
    final DailyTaskFragment fragment;
    
    public ShareResultListener(final DailyTaskFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onShareResult(boolean isSuccess, String channelName) {
        if (isSuccess && channelName.equals("WechatMoments")) {
            ManagerRegistry.findManager(UserService.class).requestScoreTaskShare();
        }
    }
}
