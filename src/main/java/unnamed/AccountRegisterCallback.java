/*
 * Handles the server reply to an account registration. On success it dismisses the loading dialog,
 * shows a success toast and opens the home screen. Code -201 shows an already-registered dialog
 * whose action leads to login through AccountExistsLoginListener. Any other special code shows the
 * generic request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class AccountRegisterCallback extends ToastingCallback {
    final RegisterWithAccountFragment fragment;

    public AccountRegisterCallback(final RegisterWithAccountFragment fragment, final Fragment hostFragment) {
        super(hostFragment);
        this.fragment = fragment;
    }

    /**
     * Answers true for any code, so no code is left out of special handling here.
     */
    @Override
    protected final boolean hasSpecialCase(final int code) {
        return true;
    }

    @Override
    protected final void onSpecial(final int code, final String message, final Object... results) {
        // The loading dialog is dismissed before branching, so it closes on both the dialog path
        // and the error path.
        UiUtils.dismissLoadingDialog();
        // -201 is the only code given its own dialog; every other code falls through to the
        // generic error display below.
        if (code == -201) {
            DialogFactory.createConfirmDialog(this.fragment.getActivity(), null, "该账号已经注册过", "取消", "去登录", new AccountExistsLoginListener(this)).show();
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
