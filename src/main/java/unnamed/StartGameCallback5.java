/*
 * Handles the reply to a start-game request sent by GameActionClickListener. Success needs no
 * action, and since hasSpecialCase returns true for any code, errors are shown through onSpecial
 * against the owner's activity.
 */
package unnamed;

import android.content.Context;

final class StartGameCallback5 extends ToastingCallback
{
    final GameActionClickListener owner;

    StartGameCallback5(final GameActionClickListener owner, final Context context)
    {
        super(context);
        this.owner = owner;
    }

    @Override
    protected final void onSuccess(final int errorCode, final String msg, final Object... args)
    {
    }

    @Override
    protected final boolean hasSpecialCase(int errorCode)
    {
        return true;
    }

    @Override
    protected final void onSpecial(final int errorCode, final String msg, final Object... args)
    {
        UiUtils.showRequestError(owner.activity, errorCode, msg);
    }
}
