package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;
import unnamed.UserService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Users of the trade tests, made and signed in through the app's own request code (UserService), and small
 * steps a user takes on screens (follow the screen the app started, tap a list row). Names and phones are unique
 * per run: the server keeps its state across the tests of one JVM.
 */
final class Traders {

    static final String PASSWORD = "secret123";
    static final String PAY_PASSWORD = "pay123456";
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Traders() {
    }

    static UserService users() {
        return ManagerRegistry.findManager(UserService.class);
    }

    static State state() {
        return TestRAsstApplication.server().state;
    }

    /** Runs one request of the app and waits for its result code. */
    static int call(Request request) {
        final int[] result = {Integer.MIN_VALUE};
        request.send(new RequestCallback2(null) {
            @Override
            public void onResult(int state, String msg, Object... params) {
                result[0] = state;
            }
        });
        Await.until(() -> result[0] != Integer.MIN_VALUE);
        return result[0];
    }

    interface Request {
        void send(RequestCallback2 callback);
    }

    static void signOut() {
        if (!users().isGuest()) {
            assertEquals(0, call(cb -> users().logout(cb)));
        }
    }

    /** Signs out whoever is in, registers a new user by name and stays signed in; returns the server's account. */
    static State.Account signedIn() {
        signOut();
        String name = "trade" + NEXT.incrementAndGet();
        assertEquals(0, call(cb -> users().register(1, name, PASSWORD, "", cb)));
        return state().byName(name);
    }

    /** A signed-in user with a bound phone and a pay password. */
    static State.Account seller() {
        State.Account account = signedIn();
        String phone = String.format("137%08d", NEXT.incrementAndGet());
        assertEquals(0, call(cb -> users().requestVerifyCode(phone, "bindingPhone", 0, cb)));
        assertEquals(0, call(cb -> users().bindPhone(phone, state().codes.get(phone), cb)));
        assertEquals(0, call(cb -> users().setPaymentPassword(PAY_PASSWORD, cb)));
        return account;
    }

    /** Builds the activity the app asked for last, as the system would. */
    static <T extends Activity> T follow(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The content fragment of an activity (a NormalActivity's screen). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T content(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** Lets the main looper run (layout, posted work). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view bound to adapter position, laid out by the list. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** The first view of the type under root, depth first. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
