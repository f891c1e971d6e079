/*
 * Per-row click handler that opens the top-up package detail for the bound package, passing its
 * game id and recharge package id with the adapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GiftPkgClickListener2 implements View.OnClickListener {
    final GiftPkgAdapter2 adapter;
    final GiftPkgInfo info;

    GiftPkgClickListener2(GiftPkgAdapter2 adapter, GiftPkgInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        NavigationUtil.getInstance().toDetailTopUpPkg(adapter.context, info.getGameId(), info.getRechargepackageId());
    }
}
