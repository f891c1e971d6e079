/*
 * Tests resetting a forgotten password with an SMS code. The login-password path starts as a guest
 * from the login screen's link and ends back at the login screen. The payment-password path starts
 * from the change-payment-password screen's link, where the bound phone is filled in and locked.
 * The third test walks the refusals in the order the screen checks them: no number, an
 * unregistered number, a short password and a wrong code. It then confirms that the stored hash is
 * unchanged.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Forgotten login or payment password, reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForgetPasswordTest extends GuestFirst {

    /**
     * Fails at once if the intent targets another screen, then creates and starts the reset
     * screen.
     */
    private static ForgetPasswordActivity build(Intent intent) {
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
    }

    /** The forgot-password screen as a guest reaches it: the link on the login screen. */
    private static ForgetPasswordActivity fromLogin() {
        // Opens the login screen, taps its forgot-password link and builds the screen that link
        // started.
        NavigationUtil.getInstance().toLogin(app());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        login.findViewById(R.id.forget_password_textView).performClick();
        return build(nextStarted());
    }

    @Test
    public void loginPasswordIsResetWithTheCodeSentToThePhone() {
        String phone = Accounts.signedInWithPhone();
        // The user name is read while signed in, because after signing out the reset runs as a
        // guest and the account is checked by that name.
        String name = Accounts.users().getAuthInfo().getUserName();
        Accounts.signOut();
        ForgetPasswordActivity forget = fromLogin();
        View confirm = forget.findViewById(R.id.button_confirm);
        forget.phoneEdit.setText(phone);
        forget.verifyCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        forget.codeEdit.setText(Accounts.code(phone));
        forget.newPasswordEdit.setText("renewed789");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Accounts.toastIs("密码已修改，请重新登录");
        // After a successful reset, the app starts the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(Accounts.md5("renewed789"), Accounts.state().byName(name).passwordMd5);
        // the new password signs in
        assertEquals(0, Accounts.call(cb -> Accounts.users().login(phone, "renewed789", cb)));
    }

    @Test
    public void paymentPasswordIsResetWithTheCodeSentToTheBoundPhone() {
        String phone = Accounts.signedInWithPhone();
        assertEquals(0, Accounts.call(cb -> Accounts.users().setPaymentPassword("paypass1", cb)));
        // the "forgot" link of the change-payment-password screen
        NavigationUtil.getInstance().toChangePaymentPassword(app());
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, nextStarted()).setup().get();
        change.findViewById(R.id.tv_forget_pass).performClick();
        Intent intent = nextStarted();
        // The link passes activityType 1, the payment mode that the change screen also uses.
        assertEquals(1, intent.getIntExtra("activityType", 0));
        ForgetPasswordActivity forget = build(intent);
        // the bound phone is shown and cannot be changed
        assertEquals(phone, forget.phoneEdit.getText().toString());
        assertFalse(forget.phoneEdit.isEnabled());
        forget.verifyCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        forget.codeEdit.setText(Accounts.code(phone));
        forget.newPasswordEdit.setText("paypass2");
        forget.findViewById(R.id.button_confirm).performClick();
        Await.until(forget::isFinishing);
        assertEquals("修改支付密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Accounts.md5("paypass2"), Accounts.state().byName(phone).payPasswordMd5);
    }

    @Test
    public void theResetChecksPhoneCodeAndPassword() {
        String phone = Accounts.signedInWithPhone();
        Accounts.signOut();
        ForgetPasswordActivity forget = fromLogin();
        View confirm = forget.findViewById(R.id.button_confirm);
        forget.verifyCodeButton.performClick();
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        // a number without an account
        forget.phoneEdit.setText(Accounts.newPhone());
        forget.verifyCodeButton.performClick();
        Accounts.toastIs("该手机号未注册(-1)");
        forget.phoneEdit.setText(phone);
        forget.verifyCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        String code = Accounts.code(phone);
        // Types a code sure to be wrong: 111111 if the real one is 000000, otherwise 000000.
        forget.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        // The five-character password is refused before the code is checked, so this click shows
        // the length prompt rather than the code error.
        forget.newPasswordEdit.setText("12345");
        confirm.performClick();
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        forget.newPasswordEdit.setText("renewed789");
        confirm.performClick();
        Accounts.toastIs("验证码错误或已过期(-1)");
        assertFalse(forget.isFinishing());
        // The account still has the hash of the default password.
        assertEquals(Accounts.md5(Accounts.PASSWORD), Accounts.state().byName(phone).passwordMd5);
    }
}
