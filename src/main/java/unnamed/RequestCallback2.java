/*
 * Base callback for server requests. It carries an owner used to group and cancel callbacks, an
 * optional attachment, and an optional nested callback; onResult receives the code, message and
 * any extra values such as the raw response body.
 */
package unnamed;

public abstract class RequestCallback2 {
    private Object owner;
    private Object attach;
    private RequestCallback2 subCallback;

    public RequestCallback2(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }

    protected void setOwner(Object owner) {
        this.owner = owner;
    }

    public RequestCallback2 attach(Object attachment) {
        this.attach = attachment;
        return this;
    }

    public Object getAttach() {
        return attach;
    }

    public RequestCallback2 setSubCallback(RequestCallback2 subCallback) {
        this.subCallback = subCallback;
        return this;
    }

    public RequestCallback2 getSubCallback() {
        return subCallback;
    }

    /**
     * After release, getOwner returns null, so ManagerHost.addCallback skips this callback and
     * ToastingCallback's owner checks no longer match.
     */
    public void release() {
        this.owner = null;
        this.attach = null;
        this.subCallback = null;
    }

    public abstract void onResult(int state, String msg, Object... params);
}
