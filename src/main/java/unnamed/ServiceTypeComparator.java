package unnamed;

import com.fenrelor.syb.client.gameservice.GameServiceListFragment;
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.Comparator;

public final class ServiceTypeComparator implements Comparator {
    final GameServiceListFragment fragment;

    public ServiceTypeComparator(GameServiceListFragment gameservicelistfragment) {
        super();
        fragment = gameservicelistfragment;
    }


    @Override
    public final int compare(Object obj1, final Object obj2) {
        GameServiceInfo info = (GameServiceInfo) obj1;
        GameServiceInfo info2 = (GameServiceInfo) obj2;
        int i;
        if (info != null && ApkInstaller.isInstalled(info.getGameBundleId())) {
            info.setGameServiceType(-1);
            i = -1;
        } else {
            i = 1;
        }
        if (info2 != null && ApkInstaller.isInstalled(info2.getGameBundleId())) {
            info2.setGameServiceType(-1);
            i += 1;
        } else {
            i -= 1;
        }

        return i;
    }
}
