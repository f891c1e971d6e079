/*
 * Handles the phone unbind request. On success it clears loading, toasts "unbind succeeded" and
 * closes the host activity. On failure it clears loading and shows the request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public final class UnbindPhoneCallback extends ToastingCallback {
    final ResetUserPhoneFragment fragment;

    public UnbindPhoneCallback(ResetUserPhoneFragment resetUserPhoneFragment, Fragment fragment) {
        super(fragment);
        this.fragment = resetUserPhoneFragment;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... params) {
        UiUtils.dismissLoadingDialog();
        fragment.getActivity();
        UiUtils.showToast("解绑成功");
        fragment.finishActivity();
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... params) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(fragment.getActivity(), code, message);
    }
}
