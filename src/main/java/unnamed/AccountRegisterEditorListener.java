/*
 * Turns a keyboard Done, Next or Previous action on the account registration form into a click on
 * the confirm button, hiding the soft keyboard first.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;

public final class AccountRegisterEditorListener implements TextView.OnEditorActionListener {
    final RegisterWithAccountFragment fragment;

    public AccountRegisterEditorListener(final RegisterWithAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // The keyboard is hidden for every editor action, including the ones that are not handled
        // below.
        UiUtils.hideKeyboard(this.fragment.getActivity(), this.fragment.passwordEdit);
        // 6, 5 and 7 are EditorInfo's IME_ACTION_DONE, IME_ACTION_NEXT and IME_ACTION_PREVIOUS; a
        // missing or disabled confirm button leaves the action unconsumed by returning false.
        if ((actionId == 6 || actionId == 5 || actionId == 7) && this.fragment.confirmButton != null && this.fragment.confirmButton.isEnabled()) {
            this.fragment.confirmButton.performClick();
            return true;
        }
        return false;
    }
}
