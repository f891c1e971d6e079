/*
 * Tests SetPaymentPasswordActivity for users with and without a bound phone. build() checks that
 * the started intent names this screen and then brings the screen up. The screen is reached either
 * from the profile row, through ChangePasswordTest.fromProfile, or directly through
 * NavigationUtil. With a bound phone no prompt shows, and the password's MD5 is stored on the
 * server. Without one, a prompt offers binding first, and both the client's length rule and the
 * server refuse the password.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Set the payment password (with a bound phone). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetPaymentPasswordTest extends GuestFirst {

    private static SetPaymentPasswordActivity build(Intent intent) {
        assertEquals(SetPaymentPasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SetPaymentPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void paymentPasswordIsSetFromTheProfile() {
        String phone = Accounts.signedInWithPhone();
        SetPaymentPasswordActivity set = build(ChangePasswordTest.fromProfile(R.id.change_payment_password_rl));
        // a bound phone: no prompt
        assertNull(Accounts.dialog(set));
        // Confirm stays disabled until a password is typed.
        assertFalse(set.findViewById(R.id.confirm).isEnabled());
        set.passwordEdit.setText("paypass1");
        set.findViewById(R.id.confirm).performClick();
        Await.until(set::isFinishing);
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
        // The server keeps only the password's MD5, so Accounts.md5 recomputes it for the
        // comparison.
        assertEquals(Accounts.md5("paypass1"), Accounts.state().byName(phone).payPasswordMd5);
        // The app's saved auth info must learn that a payment password now exists.
        assertTrue(Accounts.users().getAuthInfo().getHasPayPassword());
    }

    @Test
    public void withoutAPhoneTheAppAsksToBindOneFirst() {
        String name = Accounts.signedIn();
        NavigationUtil.getInstance().toSetPaymentPassword(app());
        SetPaymentPasswordActivity set = build(shadowOf(app()).getNextStartedActivity());
        assertEquals("您还没有绑定手机\n可能导致无法找回支付密码", Accounts.dialogText(set));
        // "取消": the user tries without a phone
        Accounts.tapDialog(set, R.id.tv_left);
        assertNull(Accounts.dialog(set));
        set.passwordEdit.setText("123");
        set.findViewById(R.id.confirm).performClick();
        // "123" has three characters, under the 6 to 16 rule, so the client rejects it.
        assertEquals("请输入6-16位支付密码", ShadowToast.getTextOfLatestToast());
        // the server needs the phone too
        set.passwordEdit.setText("paypass1");
        set.findViewById(R.id.confirm).performClick();
        // The server also refuses without a phone, and the stored hash stays empty.
        Accounts.toastIs("请先绑定手机(-1)");
        assertEquals("", Accounts.state().byName(name).payPasswordMd5);
        // "去绑定手机" opens the bind-phone screen
        NavigationUtil.getInstance().toSetPaymentPassword(app());
        SetPaymentPasswordActivity again = build(shadowOf(app()).getNextStartedActivity());
        // A fresh screen is needed because the first prompt was dismissed; tv_right follows the
        // prompt to the bind-phone screen.
        Accounts.tapDialog(again, R.id.tv_right);
        assertEquals(BindUserPhoneActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
