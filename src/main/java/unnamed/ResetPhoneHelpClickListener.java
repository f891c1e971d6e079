/*
 * On click, copies the fragment's userName to the clipboard through UiUtils, using the fragment's
 * context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public final class ResetPhoneHelpClickListener implements View.OnClickListener {
    final ResetUserPhoneFragment fragment;

    public ResetPhoneHelpClickListener(ResetUserPhoneFragment resetUserPhoneFragment) {
        this.fragment = resetUserPhoneFragment;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.copyToClipboard(fragment.getContext(), fragment.userName);
    }
}
