package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app messages keyed by an int: callbacks register for a message id and every post of that id
 * reaches them on the main thread as a {@link Message} (what = id, obj = the payload).
 */
public final class EventBus {
    private static EventBus instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private EventBus() {
    }

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * A callback registered twice for the same id is called once.
     */
    public void register(int what, MessageCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (registrations) {
            for (Registration registration : registrations) {
                if (registration.what == what && registration.callback == callback) {
                    return;
                }
            }
            registrations.add(new Registration(what, callback));
        }
    }

    /**
     * Removes the callback from every id.
     */
    public void unregister(MessageCallback callback) {
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).callback == callback) {
                    registrations.remove(i);
                }
            }
        }
    }

    public void post(int what) {
        post(what, null);
    }

    /**
     * On the main thread the callbacks run at once, otherwise they are posted to it.
     */
    public void post(int what, Object payload) {
        List<MessageCallback> targets = new ArrayList<>();
        synchronized (registrations) {
            for (Registration registration : registrations) {
                if (registration.what == what) {
                    targets.add(registration.callback);
                }
            }
        }
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (MessageCallback callback : targets) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = payload;
            if (onMainThread) {
                new CallbackMessageJob(this, callback, message).run();
            } else {
                mainHandler.post(new CallbackMessageTask(this, callback, message));
            }
        }
    }

    private static final class Registration {
        final int what;
        final MessageCallback callback;

        Registration(int what, MessageCallback callback) {
            this.what = what;
            this.callback = callback;
        }
    }
}
