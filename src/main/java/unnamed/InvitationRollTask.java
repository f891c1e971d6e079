/*
 * Runs one tick of the invitation screen's recurring animation: it shakes the packet image, shows
 * the next roll message in the tip switcher, then posts refreshRunnable again on the activity's
 * handler after 3000 ms.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.fenrelor.syb.client.myself.InvitationActivity;

public final class InvitationRollTask implements Runnable {
    final InvitationActivity activity;

    public InvitationRollTask(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The shake runs only while packetState is 0. The 400 ms swing repeats 3 more times, four
        // swings in all.
        if (this.activity.packetImage != null && this.activity.packetState == 0) {
            ObjectAnimator shake = ObjectAnimator.ofFloat(this.activity.packetImage, "rotation", 0.0f, 8.0f, -8.0f, 0.0f).setDuration(400);
            shake.setRepeatCount(3);
            shake.setRepeatMode(1);
            shake.start();
        }
        if (!(this.activity.tipSwitcher == null || this.activity.invitationInfo == null || this.activity.invitationInfo.getRollMsg() == null || this.activity.invitationInfo.getRollMsg().size() <= 0)) {
            this.activity.tipSwitcher.setVisibility(View.VISIBLE);
            // inviteCount is post-incremented and taken modulo the list size, so messages cycle:
            // with 3 messages, counts 0, 1, 2, 3 show items 0, 1, 2, 0.
            this.activity.tipSwitcher.setText((CharSequence) this.activity.invitationInfo.getRollMsg().get(this.activity.inviteCount++ % this.activity.invitationInfo.getRollMsg().size()));
        }
        // This is posted even when neither block above ran, so the tick keeps recurring while the
        // view or data are missing.
        this.activity.handler.postDelayed(this.activity.refreshRunnable, 3000);
    }
}
