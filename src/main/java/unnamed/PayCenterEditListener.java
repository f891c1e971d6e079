/*
 * When input is completed, logs a fixed message and passes the entered string to the MG pay
 * center's checkPassword.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public final class PayCenterEditListener implements InputCallback {

    final MGPayCenterFragment fragment;

    public PayCenterEditListener(MGPayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInput(String s) {

        Logger.info("PayCenterFragment", "onEditCompleted: ");
        MGPayCenterFragment.checkPassword(fragment, s);
    }
}
