package unnamed;

import com.fenrelor.syb.client.gameservice.GameServiceListFragment;
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.Comparator;

public final class ServiceTimeComparator implements Comparator {
    final GameServiceListFragment fragment;

    public ServiceTimeComparator(GameServiceListFragment GameServiceListFragment) {
        super();
        fragment = GameServiceListFragment;
    }


    @Override
    public final int compare(Object obj1, final Object obj2) {
        GameServiceInfo info = (GameServiceInfo) obj1;
        GameServiceInfo dataCompare = (GameServiceInfo) obj2;

        int i;
        if (info == null || dataCompare == null) {
            i = info == dataCompare ? 0 : (info == null ? 1 : -1);
        } else {
            long l = info.getGameServiceTimeByLong();
            long l1 = dataCompare.getGameServiceTimeByLong();
            if (l > l1)
                i = 1;
            else if (l < l1)
                i = -1;
            else
                i = 0;
        }

        return i;
    }
}
