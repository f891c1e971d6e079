/*
 * Dialog handler from PhoneRegisterCallback for an already registered phone number: closes the
 * registration activity, then opens login using the fragment's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

final class PhoneRegisterExistsLoginListener implements DialogInterface.OnClickListener {
    final PhoneRegisterCallback owner;

    PhoneRegisterExistsLoginListener(final PhoneRegisterCallback owner) {
        this.owner = owner;
    }

    /**
     * The which argument is not checked, so whichever button gets this listener goes to login.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.owner.fragment.finishActivity();
        NavigationUtil.getInstance().toLogin(this.owner.fragment.getActivity());
    }
}
