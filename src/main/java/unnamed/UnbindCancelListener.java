/*
 * The dialog's cancel button listener for unbinding. Its click handler is empty, so pressing it
 * does nothing beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

/* 取消解绑 */
public final class UnbindCancelListener implements DialogInterface.OnClickListener {
    final ResetUserPhoneFragment fragment;

    public UnbindCancelListener(ResetUserPhoneFragment resetUserPhoneFragment) {
        this.fragment = resetUserPhoneFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
