/*
 * Orders GameServiceInfo items so that games whose bundle is installed come before those that are
 * not. As a side effect, each installed item's service type is set to -1 while it is compared. A
 * null item counts as not installed.
 */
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
    public final int compare(Object first, final Object second) {
        GameServiceInfo info = (GameServiceInfo) first;
        GameServiceInfo secondInfo = (GameServiceInfo) second;
        int result;
        // First installed adds -1, otherwise 1; second installed adds 1, otherwise -1. Only the
        // first installed gives -2, only the second gives 2, and both or neither gives 0.
        if (info != null && ApkInstaller.isInstalled(info.getGameBundleId())) {
            info.setGameServiceType(-1);
            result = -1;
        } else {
            result = 1;
        }
        if (secondInfo != null && ApkInstaller.isInstalled(secondInfo.getGameBundleId())) {
            secondInfo.setGameServiceType(-1);
            result += 1;
        } else {
            result -= 1;
        }

        return result;
    }
}
