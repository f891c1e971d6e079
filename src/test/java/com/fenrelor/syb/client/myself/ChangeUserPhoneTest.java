/*
 * Tests changing the bound phone in two steps. The change screen first verifies an SMS code sent
 * to the old number. It then finishes and starts a generic host activity carrying the reset
 * fragment, where a new number is bound or the old one is unbound. verifyOldPhone walks the first
 * step and returns the host, and fragment finds the reset fragment inside it. A third test checks
 * that a wrong code for the old phone keeps the first screen open.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.Await;
import com.fenrelor.syb.client.comm.NormalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Change the bound phone (the old phone's code first), or unbind it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangeUserPhoneTest extends GuestFirst {

    /** The change screen from the profile's phone row, with the old phone's code checked. */
    private static NormalActivity verifyOldPhone(String phone) {
        // When the account already has a phone, the profile's phone row opens this change screen.
        ChangeUserPhoneActivity change = Robolectric.buildActivity(ChangeUserPhoneActivity.class,
                ChangePasswordTest.fromProfile(R.id.change_phone_rl)).setup().get();
        assertEquals(phone, change.currentPhoneText.getText().toString());
        change.getCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        // The code for the old phone goes into the field named phoneEditText, which on this screen
        // takes the code.
        change.phoneEditText.setText(Accounts.code(phone));
        change.findViewById(R.id.btn_bind_phone).performClick();
        Await.until(change::isFinishing);
        // The next screen is a NormalActivity whose extra names the fragment class it hosts.
        Intent intent = nextStarted();
        assertEquals(ResetUserPhoneFragment.class.getName(), intent.getStringExtra("extra_fragment_class"));
        return Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
    }

    /**
     * Returns the first ResetUserPhoneFragment among the host's fragments, and fails the test if
     * there is none.
     */
    private static ResetUserPhoneFragment fragment(NormalActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ResetUserPhoneFragment) {
                return (ResetUserPhoneFragment) f;
            }
        }
        throw new AssertionError("no ResetUserPhoneFragment");
    }

    @Test
    public void boundPhoneIsChangedOnceTheOldOneIsVerified() {
        String old = Accounts.signedInWithPhone();
        NormalActivity reset = verifyOldPhone(old);
        ResetUserPhoneFragment fragment = fragment(reset);
        View view = fragment.getView();
        assertEquals(old, ((TextView) view.findViewById(R.id.current_phone_number)).getText().toString());
        String phone = Accounts.newPhone();
        ((EditText) view.findViewById(R.id.phone)).setText(phone);
        fragment.requestCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        ((EditText) view.findViewById(R.id.code)).setText(Accounts.code(phone));
        assertTrue(view.findViewById(R.id.confirm).isEnabled());
        view.findViewById(R.id.confirm).performClick();
        Await.until(reset::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The test server finds the account under the new number and finds nothing under the old
        // one.
        assertEquals(phone, Accounts.state().byName(phone).phone);
        assertEquals(null, Accounts.state().byName(old));
        assertEquals(phone, Accounts.users().getAuthInfo().getPhone());
    }

    @Test
    public void theOldPhoneCanBeUnbound() {
        String old = Accounts.signedInWithPhone();
        // The user name is read first, because the unbind dialog tells the user to remember it and
        // the account is looked up by it once the phone is gone.
        String name = Accounts.users().getAuthInfo().getUserName();
        NormalActivity reset = verifyOldPhone(old);
        fragment(reset).getView().findViewById(R.id.unbind_phone_text).performClick();
        assertTrue(Accounts.dialogText(reset).endsWith("务必记住你的登录账号" + name));
        // Taps the dialog's right-hand button to confirm the unbinding.
        Accounts.tapDialog(reset, R.id.tv_right);
        Await.until(reset::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", Accounts.state().byName(name).phone);
        assertEquals("", Accounts.users().getAuthInfo().getPhone());
    }

    @Test
    public void aWrongCodeForTheOldPhoneStopsTheChange() {
        String old = Accounts.signedInWithPhone();
        ChangeUserPhoneActivity change = Robolectric.buildActivity(ChangeUserPhoneActivity.class,
                ChangePasswordTest.fromProfile(R.id.change_phone_rl)).setup().get();
        // Before any code is typed, the confirm button is disabled.
        assertFalse(change.findViewById(R.id.btn_bind_phone).isEnabled());
        change.getCodeButton.performClick();
        Accounts.toastIs("验证码已发送");
        String code = Accounts.code(old);
        // Types a code sure to be wrong: 111111 if the real one is 000000, otherwise 000000.
        change.phoneEditText.setText(code.equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.btn_bind_phone).performClick();
        Accounts.toastIs("验证码校验失败");
        assertFalse(change.isFinishing());
        assertEquals(old, Accounts.users().getAuthInfo().getPhone());
    }
}
