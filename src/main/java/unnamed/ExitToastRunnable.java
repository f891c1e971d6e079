/*
 * Runnable that, when run, sets the home activity's backExitPending flag to true and logs a resume
 * message under the activity's log tag.
 */
package unnamed;

import com.fenrelor.syb.client.home.HomeActivity;

public final class ExitToastRunnable implements Runnable {
    final HomeActivity activity;

    public ExitToastRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.backExitPending = true;

        Logger.info(activity.logTag, "resume showExitToast");
    }
}
