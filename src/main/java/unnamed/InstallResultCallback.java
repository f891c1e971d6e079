/*
 * Reports the result of an install request from the recommend list. When the first result is
 * false, a toast says the package was deleted and must be downloaded again. When it is true,
 * nothing is shown.
 */
package unnamed;

import android.content.Context;

final class InstallResultCallback extends ToastingCallback {
    final GameDownloadClickListener listener;

    InstallResultCallback(GameDownloadClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected final void onSuccess(int status, String msg, Object... results) {
        if (!(Boolean)(results[0])) {
            UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
}
