package unnamed;

import android.content.Context;

final class InstallResultCallback2 extends ToastingCallback {
    final GameServiceActionListener parent;

    InstallResultCallback2(GameServiceActionListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    protected void onSuccess(int status, String message, Object... results) {
        // results[0] must be a Boolean. When it is false, a toast asks the user to download again.
        if (!((Boolean) results[0]).booleanValue()) {
            UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
}
