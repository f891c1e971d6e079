package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * A request on the SDK API: a relative URL is prefixed with the SDK base URL, an absolute one is
 * kept.
 */
public final class SdkRequestParams<T> extends RequestParams {

    public SdkRequestParams(int requestCode, String url, Type type, Map<String, String> params) {
        super(requestCode, url.startsWith("http") ? url : ConfirmDialogListenerFactory.getSdkBaseUrl() + url, type, params);
    }

    public SdkRequestParams(int requestCode, String url, Type type, Map<String, String> params,
                            RequestCallback2 callback) {
        super(requestCode, url.startsWith("http") ? url : ConfirmDialogListenerFactory.getSdkBaseUrl() + url, type, params, callback);
    }

    @Override
    public void setUrl(String url) {
        super.setUrl(url.startsWith("http") ? url : ConfirmDialogListenerFactory.getSdkBaseUrl() + url);
    }
}
