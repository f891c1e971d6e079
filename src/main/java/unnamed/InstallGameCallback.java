/*
 * Handles the result of an install request by showing a fixed toast when the first returned value
 * is false.
 */
package unnamed;

import android.content.Context;

final class InstallGameCallback extends ToastingCallback {
    final DownloadButtonListener listener;

    InstallGameCallback(DownloadButtonListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected final void onSuccess(int pid, String msg, Object... ret) {
        // ret[0] must be a Boolean; a missing or differently typed value throws.
        if (!(Boolean) ret[0]) {
            UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
}
