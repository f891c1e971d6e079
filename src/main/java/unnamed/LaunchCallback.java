/*
 * Handles a launch request from the download button. hasSpecialCase returns true for every code,
 * onSpecial shows the request error through the adapter's activity, and success does nothing.
 */
package unnamed;

import android.content.Context;

final class LaunchCallback extends ToastingCallback
{
    final GameItemClickListener3 parent;

    LaunchCallback(GameItemClickListener3 parent, Context activity)
    {
        super(activity);
        this.parent = parent;
    }

    @Override
    protected final boolean hasSpecialCase(int successCode)
    {
        return true;
    }

    @Override
    protected final void onSpecial(int successCode, String message, Object... args)
    {
        UiUtils.showRequestError(parent.adapter.activity, successCode, message);
    }

    @Override
    protected final void onSuccess(int successCode, String message, Object... args)
    {

    }
}
