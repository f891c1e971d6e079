/*
 * Holds the callback and order id of the one pending order. isIdle is true only when both are
 * null, so a half-set state counts as busy, and clear resets both.
 */
package unnamed;

final class PendingOrderCallback {
  public PendingOrderCallback(H5gManager manager) {
    this.manager = manager;
    callback = null;
    orderId = null;
  }

  public RequestCallback2 callback;

  public String orderId;

  final H5gManager manager;

  public final void clear() {
    callback = null;
    orderId = null;
  }

  public final boolean isIdle() {
    return callback == null && orderId == null;
  }
}
