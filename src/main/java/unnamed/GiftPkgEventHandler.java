package unnamed;

import com.fenrelor.syb.client.h5g.H5gPkgFragment;
import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

/**
 * Keeps the H5 game's package list in step with claims made anywhere: the claimed package gets
 * its redeem code and one less in stock.
 */
public final class GiftPkgEventHandler implements IPkgEvent {
    final H5gPkgFragment fragment;

    public GiftPkgEventHandler(H5gPkgFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the first package with the id is updated; the stock never goes below zero.
     */
    @Override
    public final void onPackageGained(int packageId, String redeemCode) {
        List items = this.fragment.getDataList();
        if (items == null) {
            return;
        }
        for (Object item : items) {
            if (item instanceof GiftPkgInfo && ((GiftPkgInfo) item).getPackageId() == packageId) {
                GiftPkgInfo pkg = (GiftPkgInfo) item;
                pkg.setRedeemCode(redeemCode);
                if (pkg.getPackageRemain() > 0) {
                    pkg.setPackageRemain(pkg.getPackageRemain() - 1);
                }
                this.fragment.onDataChanged();
                return;
            }
        }
    }
}
