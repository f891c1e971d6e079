/*
 * Handles the phone binding request for ResetUserPhoneFragment. On success it clears the loading
 * dialog, toasts "bind succeeded" and closes the host activity. Failures clear the dialog and show
 * the request error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

/* 绑定手机 */
public final class BindPhoneCallback extends ToastingCallback {
    final ResetUserPhoneFragment fragment;

    public BindPhoneCallback(ResetUserPhoneFragment resetUserPhoneFragment, Fragment fragment) {
        super(fragment);
        this.fragment = resetUserPhoneFragment;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... params) {
        UiUtils.dismissLoadingDialog();
        fragment.getActivity();
        UiUtils.showToast("绑定成功");
        fragment.finishActivity(); // 完成绑定.退出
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
