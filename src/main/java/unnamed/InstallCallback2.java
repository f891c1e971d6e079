/*
 * Handles the result of an install request from the download button. A successful result whose
 * first argument is false means the package is gone, and the user is asked to download again.
 */
package unnamed;

import android.content.Context;

final class InstallCallback2 extends ToastingCallback
{
    final GameItemClickListener3 parent;

    InstallCallback2(GameItemClickListener3 parent, Context activity)
    {
        super(activity);
        this.parent = parent;
    }

    @Override
    protected final void onSuccess(int successCode, String message, Object... args)
    {
        boolean exist = (boolean) args[0];
        if (!exist)
        {
            UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
}
