/*
 * Comparator over SplashInfo that puts higher priority first by subtracting lhs from rhs priority;
 * priorities 5 and 2 give 2 − 5 = −3, so 5 sorts ahead.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;
import com.fenrelor.syb.model.SplashInfo;

import java.util.Comparator;

public final class SplashPriorityComparator implements Comparator {
    final SplashActivity activity;

    public SplashPriorityComparator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return ((SplashInfo) rhs).getPriority() - ((SplashInfo) lhs).getPriority();
    }
}
