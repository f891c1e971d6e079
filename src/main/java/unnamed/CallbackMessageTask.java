/*
 * Wraps a MessageCallback and a Message so the call can be posted as a Runnable; run() only
 * invokes callback.call with the stored message.
 */
package unnamed;

import android.os.Message;

final class CallbackMessageTask implements Runnable {
    final EventBus owner;
    final MessageCallback callback;
    final Message message;

    CallbackMessageTask(EventBus dispatcher, MessageCallback messageCallback, Message message) {
        owner = dispatcher;
        callback = messageCallback;
        this.message = message;
    }

    @Override
    public final void run() {
        callback.call(message);
    }
}
