/*
 * Handles the reply to a gift-package request sent by WelfareAdapter. On success it closes the
 * loading dialog, broadcasts the gained package through EventCenter so that GiftPkgListener
 * updates the list, and shows a redeem-code dialog. hasSpecialCase returns true for any code, and
 * onSpecial also closes the loading dialog before it reports the error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;

final class ReceiveGiftCallback extends ToastingCallback
{
    final WelfareAdapter owner;
    final String tag;

    ReceiveGiftCallback(final WelfareAdapter owner, final Context context, final String tag)
    {
        super(context);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    protected final void onSuccess(final int errorCode, final String msg, final Object... args)
    {
        try
        {
            UiUtils.dismissLoadingDialog();
            // A missing first argument, or one that is not a GiftPkgInfo, throws here and lands in
            // the catch.
            GiftPkgInfo giftPkgInfo = (GiftPkgInfo) args[0];
            EventCenter.notifyClients(IPkgEvent.class,
                    "onPackageGained",
                    giftPkgInfo.getPackageId(), giftPkgInfo.getRedeemCode());
            // tag carries the bundle id taken from the tapped button, and the dialog is shown in
            // the owner activity's fragment manager.
            DialogFactory.createGetPackageDialog(giftPkgInfo.getGameId(), giftPkgInfo.getRedeemCode(), tag,owner.fromGame).show(owner.activity.getSupportFragmentManager(), null);
        }catch (Exception e)
        {
            // A reply that carries no package reports like a parse failure, as -20001.
            UiUtils.showRequestError(owner.activity, -20001, "");

        }
    }

    @Override
    protected final boolean hasSpecialCase(int errorCode)
    {
        return true;
    }

    @Override
    protected final void onSpecial(final int errorCode, final String msg, final Object... args)
    {
        UiUtils.dismissLoadingDialog();
        // The loading dialog is closed first so the error is not left hidden behind it.
        UiUtils.showRequestError(owner.activity, errorCode, msg);
    }
}
