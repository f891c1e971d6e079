/*
 * Intercepts the back key in the pay center dialog. When the page state is not 0, it returns to
 * the pay page and consumes the key. In state 0 it returns false, so the dialog handles back
 * itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public final class PayCenterBackKeyListener2 implements DialogInterface.OnKeyListener {


    final PayCenterFragment fragment;

    public PayCenterBackKeyListener2(PayCenterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && PayCenterFragment.getPageState(fragment) != 0) {

            PayCenterFragment.backToPayPage(fragment);
            return true;
        }
        return false;
    }
}
