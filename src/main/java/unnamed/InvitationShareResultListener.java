/*
 * Reacts to share results from the invitation flow. Each successful share is tracked with its
 * share type as the label. A successful share of type "WechatMoments" also asks UserService to
 * request the share score task.
 */
package unnamed;

import com.fenrelor.syb.client.myself.InvitationActivity;
import com.fenrelor.syb.manager.event.IShareResultEvent;

public final class InvitationShareResultListener implements IShareResultEvent {
    final InvitationActivity activity;

    public InvitationShareResultListener(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShareResult(boolean success, String shareType) {
        if (success) {
            StatisticsUtil.trackEventWithLabel("event_invite_success", shareType);
        }
        if (success && shareType.equals("WechatMoments")) {
            ManagerRegistry.findManager(UserService.class).requestScoreTaskShare();
        }
    }
}
