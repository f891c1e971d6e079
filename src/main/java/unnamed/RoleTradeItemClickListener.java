/*
 * Opens the product detail screen for one trade item after logging a click event under its game
 * name. The inventory ID is passed as a string along with the game id, and the context comes from
 * the pager adapter.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.InventInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class RoleTradeItemClickListener implements View.OnClickListener {
  final RoleTradePagerAdapter adapter;
  final InventInfo inventInfo;

  RoleTradeItemClickListener(RoleTradePagerAdapter adapter, InventInfo info) {
    this.adapter = adapter;
    this.inventInfo = info;
  }

  @Override public final void onClick(View v) {
    StatisticsUtil.onEvent("event_role_detail_click", inventInfo.getGameName());
    NavigationUtil.getInstance().toProductDetailActivity(adapter.context,
        String.valueOf(inventInfo.getInventoryID()), inventInfo.getGameId());
  }
}
