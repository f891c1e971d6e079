/*
 * Listens for network changes and asks the manager to refresh its access token whenever the state
 * value is 2 or above.
 */
package unnamed;

import com.fenrelor.syb.manager.event.INetworkEvent;

final class NetworkStateListener implements INetworkEvent
{
    final UserAuthManager manager;

    NetworkStateListener(UserAuthManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onNetworkStateChanged(int state) {
        if (state >= 2) {
            manager.refreshAccessTokenIfNeeded();
        }

    }
}
