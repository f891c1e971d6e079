/*
 * Binds the home role-trade row. It splits the item's inventory list into pages of four for a
 * ViewPager, wires the container to the more action and shows the order count. Binding is skipped
 * when the same item instance was bound last and the pager already has an adapter. The list is cut
 * to 12, 8 or 4 items, so every page is full.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.InventInfo;

import java.util.ArrayList;
import java.util.List;

public final class RoleTradeProvider extends BaseRecyclerAdapter {
  /**
   * There is one such field per provider, not per holder, so the skip test below compares against
   * whichever item was bound last.
   */
  private HomeRoleTradeInfo tradeInfo;
  Activity activity;

  @Override protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder,
      @NonNull Object item) {
    RoleTradeViewHolder holder1 = (RoleTradeViewHolder) holder;
    HomeRoleTradeInfo info = (HomeRoleTradeInfo) item;

    // If this is the same instance as the last bind and the holder already has a pager adapter,
    // everything is skipped; identity is compared, not content.
    if (tradeInfo == null || tradeInfo != info || holder1.viewPager.getAdapter() == null) {
      tradeInfo = info;
    } else {
      return;
    }
    if (info == null) return;
    if (info.getGameItemInfo() == null || ListUtil.isEmpty(
        info.getGameItemInfo().getInventlist())) {
      return;
    }

    GameItemInfo itemInfo = info.getGameItemInfo();
    List<List<InventInfo>> dataList = new ArrayList<>();
    // With fewer than 4 entries no branch runs, and infoList stays null.
    List<InventInfo> infoList = null;
    if (itemInfo.getInventlist().size() >= 12) {
      infoList = itemInfo.getInventlist().subList(0, 12);
    } else if (itemInfo.getInventlist().size() >= 8) {
      infoList = itemInfo.getInventlist().subList(0, 8);
    } else if (itemInfo.getInventlist().size() >= 4) {
      infoList = itemInfo.getInventlist().subList(0, 4);
    }
    if (ListUtil.isEmpty(infoList)) {
      return;
    }
    // The loop runs size/4 + 1 times. For 8 items, i goes from 0 to 2; the third pass finds no
    // index below 8, so its empty list is dropped and two pages remain.
    for (int i = 0; i <= infoList.size() / 4; i++) {
      List<InventInfo> listChild = new ArrayList<>();
      for (int j = 0; j < 4; j++) {
        if (i * 4 + j >= infoList.size()) {
          continue;
        }
        listChild.add(infoList.get(i * 4 + j));
      }
      if (!ListUtil.isEmpty(listChild)) {
        dataList.add(listChild);
      }
    }

    RoleTradePagerAdapter adapter = new RoleTradePagerAdapter(this, activity, dataList);
    holder1.viewPager.setAdapter(adapter);
    // With three pages, which means 12 items, the pager opens on the middle page.
    if (dataList.size() == 3) {
      holder1.viewPager.setCurrentItem(1);
    } else {
      holder1.viewPager.setCurrentItem(0);
    }

    holder1.container.setOnClickListener(new RoleTradeMoreClickListener(this));

    holder1.totalText.setText(String.valueOf(itemInfo.getOrders()));
  }

  @Override @NonNull protected final CommonViewHolder2 onCreateViewHolder(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
    return new RoleTradeViewHolder(this, inflater.inflate(R.layout.layout_home_trade_item, viewGroup,
        false));
  }

  public RoleTradeProvider(Activity activity) {
    this.activity = activity;
  }
}
