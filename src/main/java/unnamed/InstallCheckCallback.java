/*
 * Handles the reply to an install request. A false first argument means the package file is gone,
 * and a toast asks the user to download it again.
 */
package unnamed;

import android.content.Context;

final class InstallCheckCallback extends ToastingCallback
{
    final GameActionClickListener owner;

    InstallCheckCallback(final GameActionClickListener owner, final Context context)
    {
        super(context);
        this.owner = owner;
    }

    @Override
    protected final void onSuccess(final int errorCode, final String msg, final Object... args)
    {
        // args[0] must be a Boolean; anything else throws when it is cast or unboxed.
        if (!(boolean) args[0])
        {
            UiUtils.showToast("安装包已被删除，请重新下载。");
        }
    }
}
