/*
 * Singleton that sends GET, POST and PUT requests through a RequestTransport, created as a
 * JsonRequestSender. Results go to the request's own callback, or, when it has none, out as
 * IRequestResultEvent events through EventCenter. Before sending, an active request replays any
 * cached response, stored under the MD5 of request.toString(), as a success flagged fromCache.
 * RequestCallbackImpl then compares the fresh response against that cached string. Response
 * strings are converted to the request's Type with Gson unless that type is String. cacheTime is
 * one field shared by every request.
 */
package unnamed;

import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.util.base.EventCenter;

import com.google.gson.JsonParseException;

/**
 * Http请求过滤转发器
 */
public final class RequestManager2 {

    private static RequestManager2 INSTANCE = new RequestManager2();

    private RequestTransport transport;

    public static RequestManager2 getInstance() {
        return INSTANCE;
    }

    private RequestManager2() {
        transport = new JsonRequestSender();
    }

    /**
     * Timestamp of the most recent successful response of any request. It is reported as the
     * timestamp of later cache replays.
     */
    long cacheTime;

    /**
     * Completion always goes through EventCenter, even for requests that have their own callback.
     */
    static void notifyCompleted(int code, String text, RequestParams request) {
        CompletionEnvelope completionEnvelope = new CompletionEnvelope();
        completionEnvelope.request = request;
        completionEnvelope.text = text;
        completionEnvelope.code = code;
        EventCenter.notifyClients(IRequestResultEvent.class, "onRequestCompleted", completionEnvelope);
    }

    public void execute(RequestParams request) {
        execute(request, null);
    }

    /**
     * The cache replay runs synchronously before transport.get is called, so a cached success
     * reaches listeners ahead of the network result.
     */
    public void execute(RequestParams request, ResponseParser responseParser) {
        String lastData = getCachedResult(request);
        RequestCallback callback = createCallback(request, responseParser, lastData);
        transport.get(request.getUrl(), request.getParams(), callback);
    }


    public void post(RequestParams request) {
        post(request, null);
    }

    public void post(RequestParams request, ResponseParser responseParser) {
        String lastData = getCachedResult(request);
        transport.post(request.getUrl(), request.getParams(), createCallback(request, responseParser,lastData));
    }


    public void put(RequestParams request) {
        put(request, null);
    }

    public void put(RequestParams request, ResponseParser responseParser) {
        String lastData = getCachedResult(request);
        transport.put(request.getUrl(), request.getParams(), createCallback(request, responseParser,lastData));
    }

    private String getCachedResult(RequestParams request){
        String lastData = null;
        // Only requests with active set read the cache. Others pass null as lastData, so every
        // successful network response is delivered and cached.
        if (request.active){
            lastData = CacheUtil.get(CryptoUtil.md5(request.toString()), String.class);
            // A cached value that StringUtil treats as empty is still returned for comparison, but
            // it is not delivered.
            if (!StringUtil.isEmpty(lastData)) {
                notifySuccess(lastData, cacheTime, request, true);
            }
        }
        return lastData;
    }
    private RequestCallback createCallback(
            RequestParams request, ResponseParser responseParser,String lastData) {
        return new RequestCallbackImpl(this,responseParser,request, lastData);
    }

    static void notifyFailure(int code, String message, String data, RequestParams request) {
        // Without a request callback, a failure becomes an onRequestFailure event whose token
        // field carries the message. With one, the callback gets the code, the message and the
        // parsed data.
        if (request.getCallback() == null) {
            FailureEnvelope failureEnvelope = new FailureEnvelope();
            failureEnvelope.request = request;
            failureEnvelope.token = message;
            failureEnvelope.data = parseResponse(data, request);
            failureEnvelope.code = code;
            EventCenter.notifyClients(IRequestResultEvent.class, "onRequestFailure", failureEnvelope);
        } else {
            request.getCallback().onResult(code, message, parseResponse(data, request));
        }
    }

    static void notifySuccess(String data, long timestamp, RequestParams request, boolean fromCache) {
        if (request.getCallback() == null) {
            ResponseEnvelope successEnvelope = new ResponseEnvelope();
            successEnvelope.timestamp = timestamp;
            successEnvelope.request = request;
            successEnvelope.data = parseResponse(data, request);
            // The envelope's success field carries fromCache, so true marks a replayed cached
            // response.
            successEnvelope.success = fromCache;
            EventCenter.notifyClients(IRequestResultEvent.class, "onRequestSuccess", successEnvelope);
        } else {
            // Callbacks see code 0 and the timestamp as decimal text in the message slot, so 12345
            // arrives as "12345".
            request.getCallback().onResult(0, String.valueOf(timestamp), parseResponse(data, request));
        }
    }

    private static Object parseResponse(String responseString, RequestParams request) {
        Object data = responseString;
        try {
            // The check compares Type.toString() with the text for String.class, so plain strings
            // skip Gson. A JSON parse error yields null data instead of an exception.
            if (!request.getType().toString().equals("class java.lang.String")) {
                data = GsonFactory.getGson().fromJson(responseString, request.getType());
            }
        } catch (JsonParseException e) {
            data = null;
            e.printStackTrace();
        }
        return data;
    }
}
