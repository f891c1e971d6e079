/*
 * Acts on the password check result after closing the loading dialog. If the first extra is true,
 * it pays through the pay order's channel when one is set. If it is false, it shows a
 * wrong-password toast and resets the input.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public final class PayCenterPasswordCallback2 extends ToastingCallback {

    final PayCenterFragment fragment;

    public PayCenterPasswordCallback2(PayCenterFragment fragment, Fragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(int i, String s, Object... s2) {

        UiUtils.dismissLoadingDialog();
        // The first extra must be a Boolean, since it is unboxed directly.
        if ((Boolean) s2[0]) {

            if (PayCenterFragment.getPayOrder(fragment).getPayChannel() != null) {
                PayCenterFragment.payByChannel(fragment, PayCenterFragment.getPayOrder(fragment).getPayChannel());
            }
        } else {
            // If either call throws, the exception is dropped and the input is still reset.
            try {
                fragment.getActivity();
                UiUtils.showToast("支付密码错误，请重新输入");
            }
            catch(Exception e) {

            }
            PayCenterFragment.resetPasswordInput(fragment);
        }
    }

}
