package unnamed;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Logs HTTP requests as curl command lines while logConfig is set (see HttpLogInterceptor).
 */
final class HttpLogger {
    LogConfig logConfig;

    /**
     * e.g. curl -X GET --header "Accept: *&#47;*" "https://host/path".
     */
    static String formatRequest(HttpUriRequest request) {
        StringBuilder builder = new StringBuilder("curl -X ").append(request.getMethod());
        for (Header header : request.getAllHeaders()) {
            builder.append(" --header \"").append(header.toString().trim()).append('"');
        }
        builder.append(" \"").append(request.getURI()).append('"');
        return builder.toString();
    }
}
