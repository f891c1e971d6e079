/*
 * A dialog click listener for the pay center. Whichever button is pressed, it only logs a fixed
 * onClick message and changes no state.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public final class PayCenterDismissLogger2 implements DialogInterface.OnClickListener {

    final PayCenterFragment fragment;

    public PayCenterDismissLogger2(PayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.info("PayCenterFragment", "onClick: ");
    }
}
