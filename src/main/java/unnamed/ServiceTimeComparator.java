/*
 * Orders GameServiceInfo items by getGameServiceTimeByLong, ascending, and places null items after
 * all non-null ones. Two nulls compare as equal.
 */
package unnamed;

import com.fenrelor.syb.client.gameservice.GameServiceListFragment;
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.Comparator;

public final class ServiceTimeComparator implements Comparator {
    final GameServiceListFragment fragment;

    public ServiceTimeComparator(GameServiceListFragment listFragment) {
        super();
        fragment = listFragment;
    }


    @Override
    public final int compare(Object first, final Object second) {
        GameServiceInfo info = (GameServiceInfo) first;
        GameServiceInfo dataCompare = (GameServiceInfo) second;

        int result;
        if (info == null || dataCompare == null) {
            // A null first argument returns 1, so it sorts after the other item. A null second
            // argument returns -1.
            result = info == dataCompare ? 0 : (info == null ? 1 : -1);
        } else {
            long firstTime = info.getGameServiceTimeByLong();
            long secondTime = dataCompare.getGameServiceTimeByLong();
            // Explicit comparisons avoid the overflow that subtracting two longs and casting to
            // int could cause. Times 5 and 9 give -1, so the earlier one comes first.
            if (firstTime > secondTime)
                result = 1;
            else if (firstTime < secondTime)
                result = -1;
            else
                result = 0;
        }

        return result;
    }
}
