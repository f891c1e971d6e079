package unnamed;

import android.content.Context;

/**
 * Install result handler that only shows a toast when the package has been removed.
 */
final class InstallCallback4 extends ToastingCallback {

        InstallCallback4(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(int code, String msg, Object... objs) {
            // objs[0] is false when the install package is gone
            if (!(boolean) objs[0])
                UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
