/*
 * Single pending-order slot for H5gManagerImpl.
 */
package unnamed;

final class OrderCallbackHolder {
    final H5gManagerImpl manager;
    public RequestCallback2 callback;
    public String cpOrderId;

    public OrderCallbackHolder(H5gManagerImpl h5gManagerImpl) {
        this.manager = h5gManagerImpl;
        this.callback = null;
        this.cpOrderId = null;
    }

    public final void clear() {
        this.callback = null;
        this.cpOrderId = null;
    }

    public final boolean isIdle() {
        // Idle only when both fields are null; a set callback or a set cpOrderId on its own counts
        // as busy.
        return this.callback == null && this.cpOrderId == null;
    }
}
