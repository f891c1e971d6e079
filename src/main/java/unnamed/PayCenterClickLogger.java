/*
 * A dialog click listener for the MG pay center. Whichever button is pressed, it only logs a fixed
 * onClick message under the PayCenterFragment tag.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public final class PayCenterClickLogger implements DialogInterface.OnClickListener {

    final MGPayCenterFragment fragment;

    public PayCenterClickLogger(MGPayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.info("PayCenterFragment", "onClick: ");
    }
}
