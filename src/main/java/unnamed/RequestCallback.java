/*
 * Receives the outcome of one transport call: either a failure code and message, or the response
 * body with its timestamp.
 */
package unnamed;

/**
 * 请求回调接口
 */
public interface RequestCallback {

    void onFailure(int code,String errorMessage,String source);

    void onSuccess(String data,long timestamp);

}
