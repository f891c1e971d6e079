/*
 * Intercepts the back key in the MG pay center dialog. When the page state is not 0, it returns to
 * the pay page and consumes the key. In state 0 it returns false, so the dialog handles back
 * itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public final class PayCenterBackKeyListener implements DialogInterface.OnKeyListener {


    final MGPayCenterFragment fragment;

    public PayCenterBackKeyListener(MGPayCenterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && MGPayCenterFragment.getPageState(fragment) != 0) {

            MGPayCenterFragment.backToPayPage(fragment);
            return true;
        }
        return false;
    }
}
