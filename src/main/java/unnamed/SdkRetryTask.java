/*
 * Delayed retry of an SDK request: SDKJsonRequest posts it with a 1000 ms delay, and run calls
 * SDKJsonRequest again with a retry count one higher.
 */
package unnamed;

import java.util.Map;

final class SdkRetryTask implements Runnable {
    final ManagerHost host;
    final String path;
    final int method;
    /**
     * Holds the copy made in SDKJsonRequest, or null when the caller passed no params.
     */
    final Map params;
    final RequestCallback2 callback;
    final int retryCount;

    SdkRetryTask(ManagerHost host, String path, int method, Map params, RequestCallback2 callback,
                 int retryCount) {
        this.host = host;
        this.path = path;
        this.method = method;
        this.params = params;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    public final void run() {
        host.SDKJsonRequest(this.path, this.method, this.params, this.callback, this.retryCount + 1);
    }
}
