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
    public final int compare(Object obj, Object obj1) {
        return ((SplashInfo)obj1).getPriority() - ((SplashInfo)obj).getPriority();
    }
}
