/*
 * Holds the role-trade row's pager, its clickable container and the order-count text. They are
 * looked up once when the holder is created, so RoleTradeProvider can bind them without repeated
 * searches.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;

final class RoleTradeViewHolder extends CommonViewHolder2 {
  final RoleTradeProvider owner;
  ViewPager viewPager;
  RelativeLayout container;
  TextView totalText;

  RoleTradeViewHolder(RoleTradeProvider owner, View itemView) {
    super(itemView);
    this.owner = owner;
    viewPager = (ViewPager) itemView.findViewById(R.id.role_viewpager);
    container = (RelativeLayout) itemView.findViewById(R.id.layout_trade_container);

    totalText = (TextView) itemView.findViewById(R.id.tv_role_count);
  }
}
