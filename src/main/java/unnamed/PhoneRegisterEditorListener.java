/*
 * Turns a keyboard Done, Next or Previous action on the phone registration form into a click on
 * the register button, after hiding the soft keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public final class PhoneRegisterEditorListener implements TextView.OnEditorActionListener {
    final RegisterWithPhoneFragment fragment;

    public PhoneRegisterEditorListener(final RegisterWithPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        UiUtils.hideKeyboard(this.fragment.getActivity(), this.fragment.passwordEdit);
        // 6, 5 and 7 are IME_ACTION_DONE, IME_ACTION_NEXT and IME_ACTION_PREVIOUS; if the button
        // is null or disabled, returning false leaves the action to default handling.
        if ((actionId == 6 || actionId == 5 || actionId == 7) && this.fragment.registerButton != null && this.fragment.registerButton.isEnabled()) {
            this.fragment.registerButton.performClick();
            return true;
        }
        return false;
    }
}
