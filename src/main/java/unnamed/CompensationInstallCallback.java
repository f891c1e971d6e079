/*
 * Success handler whose only action is for one case: the first result reporting false.
 */
package unnamed;

import android.content.Context;

final class CompensationInstallCallback extends ToastingCallback {
    final CompensationButtonClickListener listener;

    CompensationInstallCallback(CompensationButtonClickListener listener, Context activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected final void onSuccess(int what, String msg, Object... objs) {
        // objs[0] must be a Boolean; false means the package was deleted, so the user is asked to
        // download it again.
        if (!((Boolean) objs[0]).booleanValue()) {
            UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
}
