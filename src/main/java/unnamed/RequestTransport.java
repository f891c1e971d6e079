/*
 * Defines the HTTP verbs RequestManager2 uses. Each call sends a URL with string parameters and
 * reports its outcome to the given RequestCallback.
 */
package unnamed;

import java.util.Map;

/**
 * 网络传输接口
 */
public interface RequestTransport {

    void get(String url, Map<String,String> parms, RequestCallback callback);

    void post(String url, Map<String,String> parms,RequestCallback callback);

    void put(String url, Map<String,String> parms,RequestCallback callback);
}
