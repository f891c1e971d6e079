/*
 * Receiver of an android.os.Message, invoked by the callback message runnables.
 */
package unnamed;

import android.os.Message;

public interface MessageCallback {
    void call(Message message);
}
