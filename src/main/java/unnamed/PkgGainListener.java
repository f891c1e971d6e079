/*
 * Updates the fragment's list when a gift package is claimed. The first GiftPkgInfo with the
 * matching id gets the redeem code and one fewer remaining, and the fragment is told its data
 * changed. Other entries, and a null or empty list, are left alone.
 */
package unnamed;

import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;
import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

public final class PkgGainListener implements IPkgEvent {
    final TopUpPkgDetailFragment fragment;

    public PkgGainListener(TopUpPkgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPackageGained(int packageId, String redeemCode) {
        List dataList = fragment.getDataList();
        if (dataList != null && !dataList.isEmpty()) {
            for (Object data : dataList) {
                if (data instanceof GiftPkgInfo) {
                    GiftPkgInfo pkgInfo = (GiftPkgInfo) data;
                    if (pkgInfo.getPackageId() == packageId) {
                        pkgInfo.setRedeemCode(redeemCode);
                        // The count stops at zero: remain 3 becomes 2 and refreshes, while remain
                        // 0 keeps the new redeem code but skips the refresh call.
                        if (pkgInfo.getPackageRemain() > 0) {
                            pkgInfo.setPackageRemain(pkgInfo.getPackageRemain() - 1);
                            fragment.onDataChanged();
                        }
                        // Only the first match is updated.
                        break;
                    }
                }
            }
        }
    }
}
