/*
 * Drives the phone-binding screen against the test accounts. One test reaches the screen from the
 * profile's phone row and binds a fresh number. The other opens it directly and walks the refusals
 * for an empty number, a number another account holds and a wrong code. Each check acts through
 * the visible widgets, then reads the test server's account state and the client's auth info to
 * see what was stored.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Bind a phone with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BindUserPhoneTest extends GuestFirst {

    /**
     * Fails at once if the started intent targets another screen, then creates, starts and resumes
     * the binding activity with that intent.
     */
    private static BindUserPhoneActivity build(Intent intent) {
        assertEquals(BindUserPhoneActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BindUserPhoneActivity.class, intent).setup().get();
    }

    @Test
    public void phoneIsBoundFromTheProfile() {
        String name = Accounts.signedIn();
        NavigationUtil.getInstance().toUserDetailInfo(app());
        UserDetailInfoActivity profile = Robolectric.buildActivity(UserDetailInfoActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        Await.until(() -> true);
        // A signed-in account without a phone shows the unbound label in the profile's phone row.
        assertEquals("未绑定", ((TextView) profile.findViewById(R.id.phone_tv)).getText().toString());
        profile.findViewById(R.id.change_phone_rl).performClick();
        BindUserPhoneActivity bind = build(shadowOf(app()).getNextStartedActivity());
        String phone = Accounts.newPhone();
        bind.phoneEditText.setText(phone);
        bind.getCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        bind.codeEditText.setText(Accounts.code(phone));
        bind.findViewById(R.id.btn_bind_phone).performClick();
        Await.until(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Both the account kept by the test server and the client's cached auth info must carry
        // the new number.
        assertEquals(phone, Accounts.state().byName(name).phone);
        assertEquals(phone, Accounts.users().getAuthInfo().getPhone());
    }

    @Test
    public void bindingChecksTheNumberAndTheCode() {
        // An account with a phone is created and then signed out, so its number is held by another
        // account when the phone-less one signs in next.
        String held = Accounts.signedInWithPhone();
        Accounts.signOut();
        String name = Accounts.signedIn();
        NavigationUtil.getInstance().toBindUserPhone(app());
        BindUserPhoneActivity bind = build(shadowOf(app()).getNextStartedActivity());
        View confirm = bind.findViewById(R.id.btn_bind_phone);
        // No number has been typed yet, so the code request stops locally with a prompt.
        bind.getCodeButton.performClick();
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        // a number another account holds
        bind.phoneEditText.setText(held);
        bind.getCodeButton.performClick();
        Accounts.toastIs("该手机号已被绑定(-1)");
        String phone = Accounts.newPhone();
        bind.phoneEditText.setText(phone);
        bind.getCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        String code = Accounts.code(phone);
        // Types a code sure to differ from the one sent: if the real code is 000000 the field gets
        // 111111, otherwise it gets 000000.
        bind.codeEditText.setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Accounts.toastIs("验证码错误或已过期(-1)");
        // The refused bind leaves the screen open and the account's phone empty on the server.
        assertFalse(bind.isFinishing());
        assertEquals("", Accounts.state().byName(name).phone);
    }
}
