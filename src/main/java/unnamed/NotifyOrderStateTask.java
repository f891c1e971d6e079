/*
 * Delivers an order result on the UI thread. It shows the message, passes the code and message to
 * the pending order callback, then empties the holder so another order can be locked.
 */
package unnamed;

final class NotifyOrderStateTask implements Runnable {
    final H5gManagerImpl manager;
    final String message;
    final int code;

    NotifyOrderStateTask(H5gManagerImpl h5gManagerImpl, String str, int i) {
        this.manager = h5gManagerImpl;
        this.message = str;
        this.code = i;
    }

    @Override
    public final void run() {
        RequestCallback2 resultCallback = this.manager.orderCallbackHolder.callback;
        // With no pending callback the holder is still cleared, so a leftover cpOrderId cannot
        // keep orders locked.
        if (resultCallback == null) {
            Logger.warn("H5gManager", "fail to notify order state => callback not found.");
            this.manager.orderCallbackHolder.clear();
            return;
        }
        ResourceUtil.getContextRef().get();
        UiUtils.showToast(this.message);
        resultCallback.onResult(this.code, this.message, "");
        this.manager.orderCallbackHolder.clear();
    }
}
