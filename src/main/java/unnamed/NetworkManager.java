/*
 * Tracks connectivity and a persisted debug-service flag for ConfigService. The constructor
 * registers a connectivity-change receiver on the given context and uninit unregisters it, so the
 * two must pair. Connection queries read the active NetworkInfo on every call; the wifi and mobile
 * checks compare its type and also require an available network. currentNetworkState tests them in
 * the order none, wifi, mobile, other. init loads the flag from the cache.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrelor.syb.manager.network.NetworkConnectChangedReceiver;

public final class NetworkManager
        extends ManagerHost
        implements ConfigService {

    private Context context;

    private NetworkConnectChangedReceiver receiver = new NetworkConnectChangedReceiver();

    /**
     * Null means no preference has been stored; isDebugService treats that as enabled.
     */
    private Boolean debugService;


    public NetworkManager(Context appContext) {
        this.context = appContext;
        registerNetworkChangedReceiver();
    }

    @Override
    public final void init() {
        super.init();
        this.debugService = CacheUtil.get("use_debug_service_flag_cache@NetworkManager", Boolean.class);
    }

    @Override
    public final boolean isDebugService() {
        // The debug service applies only in a debuggable build; there an unset flag or true both
        // give true, and only an explicit false turns it off.
        return (PathManager.isDebuggable(this.context)) && ((this.debugService == null) || (this.debugService.booleanValue()));
    }

    @Override
    public final void setDebugServiceEnable(boolean enabled) {
        this.debugService = Boolean.valueOf(enabled);
        CacheUtil.put("use_debug_service_flag_cache@NetworkManager", this.debugService);
    }

    private void registerNetworkChangedReceiver() {
        Object intentFilter = new IntentFilter();
        ((IntentFilter) intentFilter).addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // With a null context no receiver is registered, and uninit skips the unregister as well.
        if (this.context != null) {
            this.context.registerReceiver(this.receiver, (IntentFilter) intentFilter);
        }
    }

    @Override
    public final void uninit() {
        super.uninit();
        if (this.context != null) {
            this.context.unregisterReceiver(this.receiver);
        }
    }

    // 1: no network, 4: wifi, 3: mobile, 2: other connection
    @Override
    public final int currentNetworkState() {
        if (!isNetworkConnected()) {
            return 1;
        }
        if (isWifiConnected()) {
            return 4;
        }
        if (isMobileConnected()) {
            return 3;
        }
        return 2;
    }

    @Override
    public final boolean isNetworkConnected() {
        if (this.context != null) {
            NetworkInfo networkInfo = getNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public final boolean isWifiConnected() {
        return (this.context != null) && (getConnectedType() == 1) && (isNetworkConnected());
    }

    @Override
    public final boolean isMobileConnected() {
        return (this.context != null) && (getConnectedType() == 0) && (isNetworkConnected());
    }

    private NetworkInfo getNetworkInfo() {
        return ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
    }

    /**
     * getType gives ConnectivityManager.TYPE_WIFI (1) or TYPE_MOBILE (0); -1 means there is no
     * available network.
     */
    private int getConnectedType() {
        if (this.context != null) {
            NetworkInfo networkInfo = getNetworkInfo();
            if ((networkInfo != null) && (networkInfo.isAvailable())) {
                return networkInfo.getType();
            }
        }
        return -1;
    }

    @Override
    public final void onMemoryLow() {
    }
}
