/*
 * Apache HttpClient request interceptor that writes each HttpUriRequest, formatted by
 * HttpLogger.formatRequest, to the Android log. The logger's logConfig is read on every request,
 * so nothing is logged while it is null, and otherwise Log.isLoggable for its tag and level
 * decides; other request types are never logged.
 */
package unnamed;

import android.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class HttpLogInterceptor implements HttpRequestInterceptor {
    final HttpLogger logger;

    HttpLogInterceptor(HttpLogger logger) {
        this.logger = logger;
    }

    public final void process(HttpRequest request, HttpContext context) {
        LogConfig config = this.logger.logConfig;
        if (config != null) {
            if (Log.isLoggable(config.tag, config.level)) {
                if (request instanceof HttpUriRequest) {
                    String message = HttpLogger.formatRequest((HttpUriRequest) request);
                    Log.println(config.level, config.tag, message);
                }
            }
        }
    }
}
