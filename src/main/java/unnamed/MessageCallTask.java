/*
 * Wraps a MessageCallback and a Message so that running it calls callback.call(message); the
 * EventBus owner is held but not read by run.
 */
package unnamed;

import android.os.Message;

final class MessageCallTask implements Runnable {
    final EventBus owner;
    final MessageCallback callback;
    final Message message;

    MessageCallTask(EventBus owner, MessageCallback callback, Message message) {
        this.owner = owner;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        callback.call(message);
    }
}
