/*
 * Delayed retry of a main API request. ManagerHost.JsonRequest posts it with a 1000 ms delay when
 * the network is down or a token refresh is under way, and run calls JsonRequest again with the
 * stored arguments and a retry count one higher.
 */
package unnamed;

import java.util.Map;

final class JsonRetryTask implements Runnable {
    final ManagerHost host;
    final String path;
    final int method;
    final Map params;
    /**
     * run passes this value in JsonRequest's userId position, and ManagerHost puts the request's
     * userId here, so the same value goes back on each retry.
     */
    final String salt;
    final RequestCallback2 callback;
    /**
     * This holds the count of the attempt that deferred; run adds one, and JsonRequest sends
     * without further checks once the count reaches 6.
     */
    final int retryCount;

    JsonRetryTask(ManagerHost host, String path, int method, Map params, String salt, RequestCallback2 callback,
                  int retryCount) {
        this.host = host;
        this.path = path;
        this.method = method;
        this.params = params;
        this.salt = salt;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    public final void run() {
        host.JsonRequest(this.path, this.method, this.params,
                this.salt, this.callback, this.retryCount + 1);
    }
}
