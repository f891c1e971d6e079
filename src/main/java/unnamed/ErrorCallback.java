package unnamed;

/**
 * Error callback that receives an integer code and a message.
 */
public interface ErrorCallback {
    void onError(int i, String str);
}
