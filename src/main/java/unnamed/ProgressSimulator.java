/*
 * Advances a progress bar in simulated steps while a page loads.
 */
package unnamed;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

import java.util.Random;

public final class ProgressSimulator implements Runnable {

        final BaseWebViewActivity activity;

        public ProgressSimulator(BaseWebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity.progressBar != null) {
                int progress = activity.progressBar.getProgress();
                int upper = 95;
                if (activity.random == null) {
                    activity.random = new Random();
                }
                // Each step adds 3 plus a random 0 to 9, capped at 95, and reschedules
                // activity.pendingRunnable 500 ms later while uncapped. For example, 80 plus 2
                // gives 85 and another step, while 90 plus 4 gives 97, which is shown as 95 and
                // stops.
                int val = progress + 3 + activity.random.nextInt(10);
                int newProgress = val > upper ? upper : val;
                if(val<=upper){
                    activity.handler.postDelayed(activity.pendingRunnable, 500);
                }
                activity.progressBar.setProgress(newProgress);
            }
        }
    }
