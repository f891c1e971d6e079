/*
 * Logs the role-trade click, then switches the home screen to page index 3 when the owner's
 * activity is a HomeActivity; with any other activity only the event is logged.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.home.HomeActivity;

final class RoleTradeMoreClickListener implements View.OnClickListener {
  final RoleTradeProvider owner;

  RoleTradeMoreClickListener(RoleTradeProvider owner) {
    this.owner = owner;
  }

  @Override public final void onClick(View v) {
    StatisticsUtil.onEvent("event_role_trade_click");
    if (owner.activity instanceof HomeActivity) {
      ((HomeActivity) owner.activity).setCurrentItem(3);
    }
  }
}
