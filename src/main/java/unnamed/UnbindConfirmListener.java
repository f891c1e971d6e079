/*
 * The dialog's confirm button listener for unbinding. Any button click calls unbindPhone on the
 * fragment, which holds the unbind logic.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

/* 确认解绑 */
public final class UnbindConfirmListener implements DialogInterface.OnClickListener {
    final ResetUserPhoneFragment fragment;

    public UnbindConfirmListener(ResetUserPhoneFragment resetUserPhoneFragment) {
        this.fragment = resetUserPhoneFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.unbindPhone();
    }
}
