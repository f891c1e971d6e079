/*
 * Orders SplashInfo items by descending priority: rhs 5 and lhs 2 give 3, so the higher priority
 * sorts first. The subtraction assumes priorities are far from the int limits.
 */
package unnamed;

import com.fenrelor.syb.model.SplashInfo;

import java.util.Comparator;

//reverse the order
final class PriorityComparator implements Comparator {
    final SplashPopupManager outer;

    PriorityComparator(SplashPopupManager outer) {
        this.outer = outer;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        return ((SplashInfo)rhs).getPriority() - ((SplashInfo)lhs).getPriority();
    }
}
