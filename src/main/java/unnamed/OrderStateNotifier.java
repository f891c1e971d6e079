/*
 * Runnable that shows the message as a toast, delivers the code and message to the callback held
 * in the manager's orderLock, then clears the lock.
 */
package unnamed;

final class OrderStateNotifier implements Runnable {
  final H5gManager manager;
  final String message;
  final int code;

  OrderStateNotifier(H5gManager manager, String message, int code) {
    this.manager = manager;
    this.message = message;
    this.code = code;
  }

  @Override
  public final void run() {
    RequestCallback2 callback = manager.orderLock.callback;
    if (callback == null) {
      Logger.debug("H5gManager", "fail to notify order state => callback not found.");
      // The lock is cleared even when no callback is registered, so a leftover order id does not
      // remain.
      manager.orderLock.clear();
      return;
    }
    ResourceUtil.getReference().get();
    UiUtils.showToast(message);
    callback.onResult(code, message, "");
    // Clearing happens after the callback, so the lock is still set while the callback runs.
    manager.orderLock.clear();
  }
}
