/*
 * Receives the result of the install request made by ProgressButtonClickListener. A success whose
 * first result is false shows a toast; any other success stays silent.
 */
package unnamed;

import android.content.Context;

final class InstallCallback extends ToastingCallback {
    final ProgressButtonClickListener owner;

    InstallCallback(ProgressButtonClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }


    @Override protected final void onSuccess(int status, String msg, Object ... params) {
        if (!(Boolean) params[0]) {
            UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
}
