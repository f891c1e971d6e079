/*
 * Applies a received gift package to the welfare entry most recently bound by GameWelfareAdapter
 * and refreshes the list.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

final class PkgGainedListener implements IPkgEvent {

    final GameWelfareAdapter adapter;

    @Override
    public final void onPackageGained(int packageId, String redeemCode) {
        if (this.adapter.welfareInfo == null) {
            return;
        }
        List<GiftPkgInfo> giftPkgInfos = this.adapter.welfareInfo.getGiftPkgInfos();
        if (giftPkgInfos != null && !giftPkgInfos.isEmpty()) {
            // Only the first package with a matching id is changed, and a package outside the last
            // bound entry is ignored.
            for (GiftPkgInfo giftPkgInfo : giftPkgInfos) {
                if (giftPkgInfo.getPackageId() == packageId) {
                    giftPkgInfo.setRedeemCode(redeemCode);
                    // The remaining count goes down by one but not below zero, so 3 becomes 2 and
                    // 0 stays 0.
                    if (giftPkgInfo.getPackageRemain() > 0) {
                        giftPkgInfo.setPackageRemain(giftPkgInfo.getPackageRemain() - 1);
                    }
                    if (this.adapter.getAdapter() != null) {
                        this.adapter.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    return;
                }
            }
        }
    }

    PkgGainedListener(GameWelfareAdapter adapter) {
        this.adapter = adapter;
    }

}
