/*
 * Drives the confirmation dialog DialogFactory builds with the sign-out listener, inside a bare
 * FragmentActivity and for a user signed in on the stub server. The helpers idle the main looper
 * after showing or tapping so the dialog's state has settled before any assertion. The test checks
 * that the left button closes the dialog without signing out, that the right button signs out, and
 * that an empty cancel text hides the left button and makes the dialog non-cancelable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.TestRAsstApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The confirmation dialog: its confirm button runs the action, its cancel button only closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestRAsstApplication.class)
public class DialogFactoryTest {

    /**
     * The same service handles the sign-in, the profile refresh and the guest checks.
     */
    private final UserService users = ManagerRegistry.findManager(UserService.class);

    private void signIn() {
        String name = "dlg" + System.nanoTime() % 100000000;
        TestRAsstApplication.server().state.register(name, CryptoUtil.md5("secret1"));
        // The code starts at 1, so the wait ends only on the success code 0; a failed login keeps
        // the wait from ending.
        int[] result = {1};
        users.login(name, "secret1", new RequestCallback2(this) {
            @Override
            public void onResult(int code, String msg, Object... args) {
                result[0] = code;
            }
        });
        Await.until(() -> result[0] == 0);
    }

    /** The sign-out confirmation as the Mine tab builds it. */
    private static DialogFragment signOutDialog(FragmentActivity activity, String cancelText) {
        // The arguments are the title, the message, the cancel text and the confirm text, in that
        // order, followed by the listener run on confirm.
        DialogFragment dialog = DialogFactory.createConfirmDialog(activity, "退出登录", "确定退出当前账号吗？", cancelText, "确定",
                ConfirmDialogListenerFactory.createSignOutListener()).getDialogFragment();
        // The dialog fragment is shown by a transaction run on the main looper; getDialog is only
        // non-null after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private static void tap(DialogFragment dialog, int button) {
        dialog.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelOnlyClosesAndConfirmSignsOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        signIn();
        DialogFragment dialog = signOutDialog(activity, "取消");
        // The content view shows the message with a leading newline.
        assertEquals("\n确定退出当前账号吗？", ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
        assertTrue(dialog.isCancelable());
        tap(dialog, R.id.tv_left);
        // Once the dialog is dismissed, the fragment no longer holds a dialog.
        assertNull(dialog.getDialog());
        // still signed in, on the server too
        int[] profile = {1};
        // Refreshing the profile is a server round trip; a code of 0 shows the server still
        // accepts the session after the cancel.
        users.updateUserInfo(new RequestCallback2(this) {
            @Override
            public void onResult(int code, String msg, Object... args) {
                profile[0] = code;
            }
        });
        Await.until(() -> profile[0] != 1);
        assertEquals(0, profile[0]);
        assertFalse(users.isGuest());

        dialog = signOutDialog(activity, "取消");
        tap(dialog, R.id.tv_right);
        assertNull(dialog.getDialog());
        // Sign-out can finish after the tap returns, so the test polls for guest state.
        Await.until(users::isGuest);

        // without a cancel text there is no cancel button and no way out but confirming
        dialog = signOutDialog(activity, "");
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_left).getVisibility());
        assertFalse(dialog.isCancelable());
        // The dialog is dismissed by hand because it cannot be cancelled and would otherwise stay
        // open.
        dialog.dismiss();
    }
}
