/*
 * Shows a toast asking for a fresh download when a successful install reply carries false, since
 * the package has been deleted; a true reply shows nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Install result callback. It expects args[0] to be a Boolean.
 */
final class GameSearchInstallCallback extends ToastingCallback {
    final GameSearchDownloadButtonListener parent;

    GameSearchInstallCallback(GameSearchDownloadButtonListener gameSearchDownloadButtonListener, Context context) {
        super(context);
        this.parent = gameSearchDownloadButtonListener;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        if (!((Boolean) args[0]).booleanValue()) {
            UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
}
