/*
 * Opens a gift package's detail page when its row is tapped.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GiftPkgClickListener implements View.OnClickListener {
  final GiftPkgAdapter adapter;
  final GiftPkgInfo pkgInfo;

  GiftPkgClickListener(final GiftPkgAdapter adapter, final GiftPkgInfo pkgInfo) {
    this.adapter = adapter;
    this.pkgInfo = pkgInfo;
  }

  @Override
  public final void onClick(final View view) {
    // Passes the package id and game bundle id, plus the adapter's current fromCate value.
    NavigationUtil.getInstance().toGiftPkgDetail(adapter.context, pkgInfo.getPackageId(),
        pkgInfo.getGameBundleId(), adapter.fromCate);
  }
}
