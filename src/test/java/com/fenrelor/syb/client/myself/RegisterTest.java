/*
 * Tests RegisterActivity, whose two forms are fragments of one screen: one takes a phone with an
 * SMS code, the other a user name with a password. form() finds each form by its type among the
 * activity's fragments. open() reaches the register screen the way a user would, through the
 * register entry on the login screen. A successful registration must toast, start HomeActivity and
 * leave the new account both on the stub server and in the app's saved auth info. The failure
 * cases check the client-side field rules by their toasts, and the server's refusals by a toast or
 * by dialog text.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.app.Screens;
import com.fenrelor.syb.app.TestRAsstApplication;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.ConfirmDialogListenerFactory;

/** Register with phone and SMS code, or with a user name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest extends GuestFirst {

    private static State state() {
        return TestRAsstApplication.server().state;
    }

    /** The register screen, reached from the login screen's menu. */
    private static RegisterActivity open() {
        NavigationUtil.getInstance().toLogin(app());
        // The login screen is built from the intent toLogin started, as a user arriving there
        // would see it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        // Screens.withText finds the view in the login window that shows this text.
        Screens.withText(login.getWindow().getDecorView(), "注册").performClick();
        Intent intent = nextStarted();
        // The register entry must start RegisterActivity and nothing else.
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T form(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the given type. A missing form fails here with its class
        // name, not with a null pointer in a later step.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void registerWithPhoneAndCodeGoesHome() {
        RegisterActivity register = open();
        RegisterWithPhoneFragment phoneForm = form(register, RegisterWithPhoneFragment.class);
        // The phone form is the one shown first; the user-name form is present but hidden.
        assertTrue(phoneForm.isVisible());
        assertFalse(form(register, RegisterWithAccountFragment.class).isVisible());
        String phone = Accounts.newPhone();
        phoneForm.phoneEdit.setText(phone);
        phoneForm.getCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        // The code is taken for this number through Accounts.code, so no SMS is needed.
        phoneForm.verifyCodeEdit.setText(Accounts.code(phone));
        phoneForm.passwordEdit.setText(Accounts.PASSWORD);
        assertTrue(phoneForm.registerButton.isEnabled());
        phoneForm.registerButton.performClick();
        // peek leaves the intent queued for the check on the started screen below.
        Await.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The server finds the new account by the phone number as its name.
        assertEquals(phone, state().byName(phone).phone);
        assertEquals(phone, Accounts.users().getAuthInfo().getPhone());
        // The phone is also saved as the last login account, for the login screen to fill in.
        assertEquals(phone, Accounts.users().getLastLoginAccount());
    }

    @Test
    public void registerWithUserNameGoesHome() {
        RegisterActivity register = open();
        form(register, RegisterWithPhoneFragment.class).getView().findViewById(R.id.user_name_register).performClick();
        // The switch link sits in the phone form; idling the main looper lets the fragment swap
        // finish before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        RegisterWithAccountFragment accountForm = form(register, RegisterWithAccountFragment.class);
        assertTrue(accountForm.isVisible());
        assertFalse(form(register, RegisterWithPhoneFragment.class).isVisible());
        String name = Accounts.newName();
        accountForm.usernameEdit.setText(name);
        accountForm.passwordEdit.setText(Accounts.PASSWORD);
        accountForm.confirmButton.performClick();
        Await.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotNull(state().byName(name));
        assertEquals(name, Accounts.users().getAuthInfo().getUserName());
    }

    @Test
    public void userNameFormChecksItsFields() {
        String taken = Accounts.register();
        RegisterActivity register = open();
        form(register, RegisterWithPhoneFragment.class).getView().findViewById(R.id.user_name_register).performClick();
        RegisterWithAccountFragment accountForm = form(register, RegisterWithAccountFragment.class);
        // The confirm button starts off disabled while both fields are empty.
        assertFalse(accountForm.confirmButton.isEnabled());
        accountForm.usernameEdit.setText(Accounts.newName());
        accountForm.passwordEdit.setText("12345");
        accountForm.confirmButton.performClick();
        // "12345" has five characters, under the 6 to 16 rule, so the client rejects it.
        assertEquals("请输入6-16位登录密码", ShadowToast.getTextOfLatestToast());
        accountForm.usernameEdit.setText("ab1");
        accountForm.passwordEdit.setText(Accounts.PASSWORD);
        accountForm.confirmButton.performClick();
        // "ab1" has three characters, under the 4 to 16 name rule, while the password now passes.
        assertEquals("请输入4-16位，字母开头的用户名", ShadowToast.getTextOfLatestToast());
        // a name someone holds: the app offers to log in instead
        accountForm.usernameEdit.setText(taken);
        accountForm.confirmButton.performClick();
        // A taken name can only be caught by the server, so its dialog is awaited, and the app
        // must still be a guest.
        Await.until(() -> "该账号已经注册过".equals(Accounts.dialogText(register)));
        assertTrue(Accounts.users().isGuest());
        // the agreement link opens the agreement page
        accountForm.getView().findViewById(R.id.user_agreement_btn).performClick();
        // The agreement page is started with the URL that ConfirmDialogListenerFactory gives.
        assertEquals(ConfirmDialogListenerFactory.getAgreementUrl(), nextStarted().getStringExtra("url"));
    }

    @Test
    public void phoneFormChecksTheCodeAndTheNumber() {
        RegisterActivity register = open();
        RegisterWithPhoneFragment phoneForm = form(register, RegisterWithPhoneFragment.class);
        phoneForm.phoneEdit.setText("1380000");
        phoneForm.getCodeButton.performClick();
        // Seven digits fail the client's number check before any code is requested.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        String phone = Accounts.newPhone();
        phoneForm.phoneEdit.setText(phone);
        phoneForm.getCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        String code = Accounts.code(phone);
        // Picks a code that cannot match the one issued: "000000", or "111111" if "000000" was the
        // code issued.
        phoneForm.verifyCodeEdit.setText(code.equals("000000") ? "111111" : "000000");
        phoneForm.passwordEdit.setText(Accounts.PASSWORD);
        phoneForm.registerButton.performClick();
        Accounts.toastIs("验证码错误或已过期(-1)");
        // No account was made under the number.
        assertNull(state().byName(phone));
        // a number that already has an account
        String held = Accounts.signedInWithPhone();
        // The account holding the number is signed out again, so the form is still used as a
        // guest.
        Accounts.signOut();
        phoneForm.phoneEdit.setText(held);
        phoneForm.getCodeButton.performClick();
        // A number that is already held is refused, by dialog, as soon as a code is requested.
        Await.until(() -> "该手机号码已经注册过".equals(Accounts.dialogText(register)));
    }
}
