/*
 * Runnable that, when run, sets the given home activity's backExitPending flag to true and logs
 * that the exit toast is resumed.
 */
package unnamed;

import com.fenrelor.syb.client.home.HomeActivity;

public final class ExitToastResetTask implements Runnable {
    /**
     * Held from construction until run; run writes to this activity's field.
     */
    final HomeActivity activity;

    public ExitToastResetTask(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        this.activity.backExitPending = true;
        Logger.info(this.activity.logTag, "resume showExitToast");
    }
}
