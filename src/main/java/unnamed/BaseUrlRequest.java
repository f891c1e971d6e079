/*
 * Builds request parameters with an absolute URL. Any URL that does not start with "http" gets
 * ConfirmDialogListenerFactory.getBaseUrl() prepended, in both constructors and in setUrl, so the
 * stored URL is never a bare path.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 基本Url请求封装
 */
public final class BaseUrlRequest<T> extends RequestParams{

    public BaseUrlRequest(int method, String url, Type type, Map<String, String> params){
        // For example, "/user" becomes the base URL followed by "/user", while a value starting
        // with "http" passes through unchanged.
        super(method, url.startsWith("http") ? url : ConfirmDialogListenerFactory.getBaseUrl() + url, type, params);
    }

    public BaseUrlRequest(int method, String url, Type type, Map<String, String> params,
                          RequestCallback2 callback){
        super(method, url.startsWith("http") ? url : url.startsWith("http") ? url : ConfirmDialogListenerFactory.getBaseUrl() + url, type, params, callback);
    }

    @Override
    public void setUrl(String url) {
        super.setUrl(url.startsWith("http") ? url : ConfirmDialogListenerFactory.getBaseUrl() + url);
    }
}
