/*
 * Shows a single-section list titled "充值攻略" with a back button. onViewCreated sets up the title
 * and back button, calls initListView, adds one VipInfo item and passes the list to updateItems.
 * createItemBinders maps VipInfo to a VipCouponBinder built from the couponList field. The back
 * button pops the fragment back stack.
 */
package com.fenrelor.syb.client.game.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.syb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ItemBinder;
import unnamed.VipCouponBinder;
import unnamed.VipInfo;
import unnamed.VipItem;

public class VipDetailFragment  extends SimpleMultiTypeListFragment implements View.OnClickListener {

  /**
   * Passed as it is to VipCouponBinder in createItemBinders; nothing in this class assigns it.
   */
  private List<VipItem> couponList;
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    //设置标题和返回按钮
    TextView titleView = (TextView) view.findViewById(R.id.title);
    titleView.setText("充值攻略"); /* XXX: Hard Code */

    ImageView backBtn = (ImageView) view.findViewById(R.id.back);
    backBtn.setImageResource(R.drawable.nav_icon_back);
    backBtn.setOnClickListener(this);

    // The list is set up before the item is added, and updateItems then shows the items list.
    initListView();

    List items = this.items;
    VipInfo vipInfo = new VipInfo();
    // The single VipInfo item is what selects the VipCouponBinder registered in createItemBinders.
    items.add(vipInfo);

    updateItems(items);
  }

  @Override public final int getLayoutId() {
    return R.layout.view_vip_detail;
  }

  @NonNull @Override protected final TTDataListView createListView(View fragmentView) {
    // The list view is looked up inside this fragment's own view by the id recycler_view.
    return (TTDataListView) fragmentView.findViewById(R.id.recycler_view);
  }

  @Override protected final void onLoadMore() {
  }

  @NonNull @Override protected final Map<Class, ItemBinder> createItemBinders() {
    Map<Class, ItemBinder> adapters = new HashMap<>();
    adapters.put(VipInfo.class, new VipCouponBinder(getActivity(), couponList));

    return adapters;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        // Back pops the fragment manager's back stack rather than finishing the activity.
        getFragmentManager().popBackStack();
        break;
      default:
        break;
    }
  }
}
