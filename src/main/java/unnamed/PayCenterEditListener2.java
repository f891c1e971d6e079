/*
 * When input is completed, logs a fixed message and passes the entered string to the pay center's
 * checkPassword.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public final class PayCenterEditListener2 implements InputCallback {

    final PayCenterFragment fragment;

    public PayCenterEditListener2(PayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInput(String s) {

        Logger.info("PayCenterFragment", "onEditCompleted: ");
        PayCenterFragment.checkPassword(fragment, s);
    }
}
