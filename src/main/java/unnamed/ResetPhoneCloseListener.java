/*
 * Click handler that closes the phone reset screen by asking ResetUserPhoneFragment to finish its
 * activity; the clicked view is not inspected.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public final class ResetPhoneCloseListener implements View.OnClickListener {
    final ResetUserPhoneFragment fragment;

    public ResetPhoneCloseListener(final ResetUserPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.finishActivity();
    }
}
