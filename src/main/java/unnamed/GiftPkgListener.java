/*
 * Applies a received gift package to the welfare item that the owner bound last. It stores the
 * redeem code on the matching package, takes one off its remaining count and refreshes the owner's
 * adapter. WelfareAdapter registers it with EventCenter, and ReceiveGiftCallback fires it after a
 * successful request.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

final class GiftPkgListener implements IPkgEvent
{
    final WelfareAdapter owner;

    GiftPkgListener(final WelfareAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onPackageGained(final int giftPkgId, final String redeemCode)
    {
        if (owner.welfare != null) {
            List<GiftPkgInfo> giftPkgInfos = owner.welfare.getGiftPkgInfos();
            if (giftPkgInfos != null && !giftPkgInfos.isEmpty()) {
                for (GiftPkgInfo gamePkg : giftPkgInfos) {
                    if (gamePkg.getPackageId() == giftPkgId) {
                        gamePkg.setRedeemCode(redeemCode);
                        // The remaining count never goes below 0: 5 becomes 4, and 0 stays 0.
                        if (gamePkg.getPackageRemain() > 0) {
                            gamePkg.setPackageRemain(gamePkg.getPackageRemain() - 1);
                        }
                        // With no adapter attached, the data still changes but nothing is redrawn.
                        if (owner.getAdapter() != null) {
                            owner.getAdapter().notifyDataSetChanged();
                        }
                        // Only the first package with the id is updated.
                        break;
                    }
                }
            }
        }
    }
}
