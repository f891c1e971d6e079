/*
 * Receives a payment outcome as a result code plus a typed message.
 */
package unnamed;

public abstract interface PaymentCallback<T> {
    public abstract void onResult(int code, T msg);
}
