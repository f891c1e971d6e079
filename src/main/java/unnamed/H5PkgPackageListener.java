/*
 * Updates the H5 package list when a gift package is claimed. It finds the first entry whose
 * package id matches, stores the redeem code, lowers the remaining count and refreshes the
 * adapter.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.H5PkgActivity;
import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

public final class H5PkgPackageListener implements IPkgEvent {
    final H5PkgActivity activity;

    public H5PkgPackageListener(H5PkgActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onPackageGained(int packageId, String redeemCode) {
        if (activity.getAdapter() != null) {
            List items = this.activity.getAdapter().dataList;
            if (items != null) {
                for (Object item : items) {
                    GiftPkgInfo pkg = (GiftPkgInfo) item;
                    // Entries must be GiftPkgInfo or the cast throws; only the first matching id
                    // is changed.
                    if (pkg.getPackageId() == packageId) {
                        pkg.setRedeemCode(redeemCode);
                        // The count goes down only while it is positive, so it never drops below
                        // zero, and the list refreshes only when it changes.
                        if (pkg.getPackageRemain() > 0) {
                            pkg.setPackageRemain(pkg.getPackageRemain() - 1);
                            this.activity.getAdapter().notifyDataSetChanged();
                        }
                        // The search stops after the first match, even when the count was already
                        // zero.
                        return;
                    }
                }
            }
        }
    }
}
