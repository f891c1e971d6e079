/*
 * Network status queries and a switch that PaymentManager reads to choose test or live payment
 * URLs.
 */
package unnamed;

public abstract interface ConfigService
        extends BaseService {
    public abstract boolean isNetworkConnected();

    public abstract boolean isWifiConnected();

    public abstract boolean isMobileConnected();

    public abstract boolean isDebugService();

    public abstract void setDebugServiceEnable(boolean enable);

    public abstract int currentNetworkState();
}
