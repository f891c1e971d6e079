/*
 * Turns one transport result into RequestManager2 notifications. On success it stores the
 * timestamp, runs the optional parser, and skips the success notification when the body equals the
 * cached copy already replayed. Otherwise it notifies success and caches the body under the MD5 of
 * request.toString(). Each path, including parser errors and transport failures, ends with a
 * completed notification.
 */
package unnamed;

import com.google.gson.JsonParseException;

final class RequestCallbackImpl implements RequestCallback {

    final RequestManager2 manager;

    final ResponseParser parser;

    final RequestParams request;

    final String lastResponse;

    RequestCallbackImpl(RequestManager2 manager, ResponseParser parser, RequestParams request, String lastResponse) {
        this.manager = manager;
        this.parser = parser;
        this.request = request;
        this.lastResponse = lastResponse;
    }

    @Override
    public final void onSuccess(String data, long timestamp) {
        // The timestamp is written to the shared manager before parsing, so it updates even when
        // parsing then fails. Later cache replays report this value.
        manager.cacheTime = timestamp;
        //判断是否需要解析返回的数据
        if (this.parser != null) {
            try {
                data = this.parser.parse(data);
            } catch (JsonParseException e) {
                // A parser exception becomes failure code -20001 with null data. Completion still
                // reports code 0 and an empty message, and nothing is cached.
                RequestManager2.notifyFailure(-20001, e.getMessage(), null, request);
                RequestManager2.notifyCompleted(0, "", request);
                return;
            } catch (Exception e) {
                RequestManager2.notifyFailure(-20001, e.getMessage(), null, request);
                RequestManager2.notifyCompleted(0, "", request);
                return;
            }

        }
        // A fresh body equal to the replayed cached string produces only completion, so listeners
        // see no second identical success. lastResponse is non-null only for active requests.
        if (lastResponse != null && lastResponse.equals(data)) {
            RequestManager2.notifyCompleted(0, "", request);
        } else {
            RequestManager2.notifySuccess(data, timestamp, request, false);
            RequestManager2.notifyCompleted(0, "", request);
            CacheUtil.put(CryptoUtil.md5(request.toString()), data);
        }
    }

    @Override
    public final void onFailure(int code, String message, String data) {
        RequestManager2.notifyFailure(code, message, data, request);
        RequestManager2.notifyCompleted(code, message, request);
    }
}
