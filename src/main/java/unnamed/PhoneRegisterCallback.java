/*
 * Handles the server reply to a phone-number registration. On success it dismisses the loading
 * dialog, shows a toast and opens the home screen. Code -200 shows an already-registered dialog
 * whose action leads to login through PhoneRegisterExistsLoginListener, and other codes show the
 * generic request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class PhoneRegisterCallback extends ToastingCallback {
    final RegisterWithPhoneFragment fragment;

    public PhoneRegisterCallback(final RegisterWithPhoneFragment fragment, final Fragment hostFragment) {
        super(hostFragment);
        this.fragment = fragment;
    }

    @Override
    protected final boolean hasSpecialCase(final int code) {
        return true;
    }

    @Override
    protected final void onSpecial(final int code, final String message, final Object... results) {
        // Dismissed first, so neither the dialog nor the error message appears over the loading
        // spinner.
        UiUtils.dismissLoadingDialog();
        // Same -200 check and dialog as PhoneVerifyCodeCallback, so a duplicate number is caught
        // at either the code request or the registration step.
        if (code == -200) {
            DialogFactory.createConfirmDialog(this.fragment.getActivity(), null, "该手机号码已经注册过", "取消", "去登录", new PhoneRegisterExistsLoginListener(this)).show();
            return;
        }
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
    }

    @Override
    protected final void onSuccess(final int code, final String message, final Object... results) {
        UiUtils.dismissLoadingDialog();
        this.fragment.getContext();
        UiUtils.showToast("注册成功");
        NavigationUtil.getInstance().toHome(this.fragment.getContext());
    }
}
