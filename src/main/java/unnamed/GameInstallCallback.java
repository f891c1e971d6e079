/*
 * Reports the result of an install started from the collection dialog.
 */
package unnamed;

import android.content.Context;

final class GameInstallCallback extends ToastingCallback {
    final GameDownloadButtonListener listener;

    GameInstallCallback(GameDownloadButtonListener gameDownloadButtonListener, Context context) {
        super(context);
        this.listener = gameDownloadButtonListener;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        // Expects args[0] to be a Boolean. When it is false, a toast tells the user the install
        // package was deleted and must be downloaded again.
        if (!((Boolean) args[0]).booleanValue()) {
            this.listener.adapter.dialog.getActivity();
            UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
}
