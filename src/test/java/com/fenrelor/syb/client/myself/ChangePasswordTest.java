/*
 * Checks the password-change screen for both the login password and the payment password, reached
 * from the profile's rows or opened directly. The helpers open the profile, tap a row and build
 * the screen from the intent that tap started. Each test then fills the three fields and checks
 * the toast and the hashes the test server stores. Where it applies, a test also checks that the
 * new password logs in. ChangeUserPhoneTest also uses fromProfile.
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

/** Change the login or the payment password with the old one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangePasswordTest extends GuestFirst {

    /** The screen a row of the profile screen opens. */
    static Intent fromProfile(int row) {
        // Opens the profile screen, taps the given row and returns the intent that tap started;
        // the caller builds the screen from it.
        NavigationUtil.getInstance().toUserDetailInfo(app());
        UserDetailInfoActivity profile = Robolectric.buildActivity(UserDetailInfoActivity.class, nextStarted()).setup().get();
        Await.until(() -> true);
        profile.findViewById(row).performClick();
        return nextStarted();
    }

    /**
     * Asserts the intent targets the change screen before creating it, so a wrong row fails with a
     * plain class-name mismatch.
     */
    private static ChangePasswordActivity build(Intent intent) {
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    /**
     * Fills the old, new and confirmation fields in that order; an empty string leaves a field
     * blank.
     */
    private static void type(ChangePasswordActivity change, String old, String password, String again) {
        change.oldPasswordEdit.setText(old);
        change.newPasswordEdit.setText(password);
        change.confirmPasswordEdit.setText(again);
    }

    @Test
    public void loginPasswordIsChangedFromTheProfile() {
        String name = Accounts.signedIn();
        ChangePasswordActivity change = build(fromProfile(R.id.change_password_rl));
        View confirm = change.findViewById(R.id.btn_reset_pwd);
        // With nothing typed, the confirm button starts disabled and turns enabled once the fields
        // are filled.
        assertFalse(confirm.isEnabled());
        type(change, Accounts.PASSWORD, "changed456", "changed456");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Await.until(() -> ShadowToast.showedToast("密码已修改，请重新登录"));
        // The server stores the MD5 of the new password, and a fresh login with it returns result
        // code 0.
        assertEquals(Accounts.md5("changed456"), Accounts.state().byName(name).passwordMd5);
        assertEquals(0, Accounts.call(cb -> Accounts.users().login(name, "changed456", cb)));
    }

    @Test
    public void paymentPasswordIsChangedAndThenCleared() {
        String phone = Accounts.signedInWithPhone();
        assertEquals(0, Accounts.call(cb -> Accounts.users().setPaymentPassword("paypass1", cb)));
        ChangePasswordActivity change = build(fromProfile(R.id.change_payment_password_rl));
        // The payment row opens the screen with activityType 1, the payment-password mode.
        assertEquals(1, change.activityType);
        type(change, "paypass1", "paypass2", "paypass2");
        change.findViewById(R.id.btn_reset_pwd).performClick();
        Await.until(change::isFinishing);
        assertEquals("修改支付密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Accounts.md5("paypass2"), Accounts.state().byName(phone).payPasswordMd5);
        // only the old password: the payment password is cleared after a confirmation
        NavigationUtil.getInstance().toChangePaymentPassword(app());
        ChangePasswordActivity clear = build(nextStarted());
        type(clear, "paypass2", "", "");
        clear.findViewById(R.id.btn_reset_pwd).performClick();
        assertEquals("确定清除支付密码吗？", Accounts.dialogText(clear, R.id.tv_title));
        Accounts.tapDialog(clear, R.id.tv_right);
        Await.until(clear::isFinishing);
        // After clearing, the stored payment hash is empty and the auth info no longer reports a
        // payment password.
        assertEquals("", Accounts.state().byName(phone).payPasswordMd5);
        assertFalse(Accounts.users().getAuthInfo().getHasPayPassword());
    }

    @Test
    public void theChangeChecksTheEntries() {
        String name = Accounts.signedIn();
        NavigationUtil.getInstance().toChangePassword(app());
        ChangePasswordActivity change = build(nextStarted());
        View confirm = change.findViewById(R.id.btn_reset_pwd);
        // The entries are checked in this order. A mismatched confirmation and then a new password
        // shorter than six characters (12345 has five) are both refused locally. A wrong old
        // password is refused only by the server.
        type(change, Accounts.PASSWORD, "changed456", "changed457");
        confirm.performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, Accounts.PASSWORD, "12345", "12345");
        confirm.performClick();
        assertEquals("请输入6-16位新密码", ShadowToast.getTextOfLatestToast());
        type(change, "wrong-old", "changed456", "changed456");
        confirm.performClick();
        Accounts.toastIs("原密码错误(-1)");
        assertFalse(change.isFinishing());
        // The stored hash still matches the original password, so none of the refused attempts
        // changed it.
        assertEquals(Accounts.md5(Accounts.PASSWORD), Accounts.state().byName(name).passwordMd5);
    }
}
