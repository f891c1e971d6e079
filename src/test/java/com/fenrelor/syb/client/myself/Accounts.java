package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.State;
import unnamed.CryptoUtil;
import unnamed.ManagerRegistry;
import unnamed.RequestCallback2;
import unnamed.UserService;

/**
 * Accounts for the account tests, made and signed in through the app's own request code (UserService), so each
 * test starts from the state a user would be in. Names and phones are unique per run: the server keeps its state
 * across the tests of one JVM.
 */
final class Accounts {

    static final String PASSWORD = "secret123";
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Accounts() {
    }

    static UserService users() {
        return ManagerRegistry.findManager(UserService.class);
    }

    /** A user name the server does not know yet. */
    static String newName() {
        return "acct" + NEXT.incrementAndGet();
    }

    /** A phone number no account holds yet. */
    static String newPhone() {
        return String.format("139%08d", NEXT.incrementAndGet());
    }

    /** The code the server last sent to the phone (no SMS goes out). */
    static String code(String phone) {
        return TestRAsstApplication.server().state.codes.get(phone);
    }

    /** Runs one UserService request and waits for its result code. */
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

    /** Registers a new account by user name and signs out again: the app is left a guest. */
    static String register() {
        String name = newName();
        assertEquals(0, call(cb -> users().register(1, name, PASSWORD, "", cb)));
        signOut();
        return name;
    }

    /** Registers and stays signed in. */
    static String signedIn() {
        String name = newName();
        assertEquals(0, call(cb -> users().register(1, name, PASSWORD, "", cb)));
        return name;
    }

    /** Signs in, binds a new phone (with the code the server sent) and returns the phone. */
    static String signedInWithPhone() {
        signedIn();
        String phone = newPhone();
        assertEquals(0, call(cb -> users().requestVerifyCode(phone, "bindingPhone", 0, cb)));
        assertEquals(0, call(cb -> users().bindPhone(phone, code(phone), cb)));
        return phone;
    }

    static void signOut() {
        if (!users().isGuest()) {
            assertEquals(0, call(cb -> users().logout(cb)));
        }
    }

    static State state() {
        return TestRAsstApplication.server().state;
    }

    /** The password as the server keeps it. */
    static String md5(String password) {
        return CryptoUtil.md5(password);
    }

    /** Waits until the app shows this toast; the toasts seen so far are then forgotten. */
    static void toastIs(String text) {
        Await.until(() -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    /** The alert dialog the screen shows last, or null. */
    static TTAlertStyleDialogFragment dialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TTAlertStyleDialogFragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TTAlertStyleDialogFragment && f.getView() != null) {
                found = (TTAlertStyleDialogFragment) f;
            }
        }
        return found;
    }

    /** A text view of the last dialog (R.id.tv_title, tv_content, ...), trimmed; null without a dialog. */
    static String dialogText(FragmentActivity activity, int id) {
        TTAlertStyleDialogFragment dialog = dialog(activity);
        return dialog == null ? null : ((TextView) dialog.getView().findViewById(id)).getText().toString().trim();
    }

    static String dialogText(FragmentActivity activity) {
        return dialogText(activity, R.id.tv_content);
    }

    /** Taps a button of the last dialog (R.id.tv_right is the positive one). */
    static void tapDialog(FragmentActivity activity, int id) {
        View button = dialog(activity).getView().findViewById(id);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
