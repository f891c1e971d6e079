/*
 * Maps three state callbacks onto the H5 game activity. Start closes the activity. Stop opens the
 * game's H5 package with the activity's game id and its current requested orientation. Release
 * asks the H5 game service to create a desktop icon from the activity's game name, id and icon
 * URL.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class H5gNavigator implements StateCallback {

    final H5gActivity activity;

    public H5gNavigator(H5gActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.finish();
    }

    @Override
    public final void onStop() {

        NavigationUtil.getInstance().toH5Pkg(activity, activity.getWebConfig().gameId, activity.getRequestedOrientation());
    }

    @Override
    public final void onRelease() {

        ManagerRegistry.findManager(H5GameService.class).toGenDesktopIcon(activity, activity.gameName, activity.gameId, activity.gameIconUrl);
    }
}
