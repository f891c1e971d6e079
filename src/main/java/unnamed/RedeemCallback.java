/*
 * Handles the reply to a gift package receive request started by GameWelfareAdapter, closing the
 * loading indicator in every path. On success it broadcasts the gained package to IPkgEvent
 * clients, so PkgGainedListener updates the list, then shows the redeem dialog; errors are shown
 * through the request error display.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;

final class RedeemCallback extends ToastingCallback {

    final GameWelfareAdapter owner;
    final String gameBundleId;

    @Override
    protected final void onSuccess(int code, String msg, Object... args) {
        // args[0] must be a GiftPkgInfo; any exception in this block, including a failed cast, is
        // logged and reported like a parse failure, as -20001.
        try {
            UiUtils.dismissLoadingDialog();
            GiftPkgInfo giftPkgInfo = (GiftPkgInfo) args[0];
            // The broadcast comes before the dialog, so the list is marked as received even if
            // building the dialog fails.
            EventCenter.notifyClients(IPkgEvent.class, "onPackageGained", Integer.valueOf(giftPkgInfo.getPackageId()), giftPkgInfo.getRedeemCode());
            DialogFactory.createGetPackageDialog(giftPkgInfo.getGameId(), giftPkgInfo.getRedeemCode(), this.gameBundleId, this.owner.showDetail).show(this.owner.activity.getSupportFragmentManager(), null);
        } catch (Exception e) {
            Log.e("RedeemCallback", "Failed to handle receive-gift response", e);
            UiUtils.showRequestError(this.owner.activity, -20001, "");
        }
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Every code counts as a special case here.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.owner.activity, code, msg);
    }

    RedeemCallback(GameWelfareAdapter owner, Context context, String gameBundleId) {
        super(context);
        this.owner = owner;
        this.gameBundleId = gameBundleId;
    }

}
