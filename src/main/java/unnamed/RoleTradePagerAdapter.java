/*
 * Supplies pages of up to four trade items to the role-trade row's ViewPager. Each page inflates
 * one layout with four fixed slots and fills slot n from the page's item at index n-1: icon, game
 * name, current price and struck-through total amount, each divided by 100 and prefixed with ￥.
 * The inflated view is both added to the container and returned as the page key, so
 * isViewFromObject compares identity and destroyItem removes that same view. Tapping a slot's icon
 * opens that item's detail through RoleTradeItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.InventInfo;

import java.util.List;

public final class RoleTradePagerAdapter extends PagerAdapter {
  final RoleTradeProvider owner;
  /**
   * RoleTradeItemClickListener reads this to start the detail screen.
   */
  Context context;
  private LayoutInflater inflater;
  /**
   * One inner list per page; RoleTradeProvider builds these with at most four items each.
   */
  List<List<InventInfo>> pages;

  public RoleTradePagerAdapter(RoleTradeProvider owner, Context context,
      List<List<InventInfo>> pages) {
    this.owner = owner;
    this.context = context;
    this.pages = pages;
    inflater = LayoutInflater.from(context);
  }

  @Override public final int getCount() {
    return pages.size();
  }

  @Override public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public final Object instantiateItem(ViewGroup container, int position) {
    View view = inflater.inflate(R.layout.layout_home_role_item, container, false);
    List<InventInfo> inventInfoList = pages.get(position);
    // On a page with fewer than four items, the later slots stay as inflated, since only the
    // indices present in the list are filled.
    for (int i = 0; i < inventInfoList.size(); i++) {
      InventInfo inventInfo = inventInfoList.get(i);
      String gameName = inventInfo.getGameName();
      // If getPrice returns an integer type, this division truncates, so 1999 becomes 19.
      String price = String.valueOf(inventInfo.getPrice() / 100);
      SimpleDraweeView imageView = null;
      // Each slot's old-price TextView gets setFlags with strike-through and anti-alias, which
      // replaces the other flags on its paint.
      if (i == 0) {
        imageView = (SimpleDraweeView) view.findViewById(R.id.im_theme_icon1);
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, inventInfo.getIconUrl(), (SimpleDraweeView) view.findViewById(R.id.im_theme_icon1));
        ((TextView) view.findViewById(R.id.tv_role_name1)).setText(gameName);
        ((TextView) view.findViewById(R.id.tv_role_new_price1)).setText("￥" + price);
        ((TextView) view.findViewById(R.id.tv_role_old_price1)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) view.findViewById(R.id.tv_role_old_price1)).setText("￥" + String.valueOf(inventInfo.getTotalAmount() / 100));
      } else if (i == 1) {
        imageView = (SimpleDraweeView) view.findViewById(R.id.im_theme_icon2);
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, inventInfo.getIconUrl(), (SimpleDraweeView) view.findViewById(R.id.im_theme_icon2));
        ((TextView) view.findViewById(R.id.tv_role_name2)).setText(gameName);
        ((TextView) view.findViewById(R.id.tv_role_new_price2)).setText("￥" + price);
        ((TextView) view.findViewById(R.id.tv_role_old_price2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) view.findViewById(R.id.tv_role_old_price2)).setText("￥" + String.valueOf(inventInfo.getTotalAmount() / 100));
      } else if (i == 2) {
        imageView = (SimpleDraweeView) view.findViewById(R.id.im_theme_icon3);
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, inventInfo.getIconUrl(), (SimpleDraweeView) view.findViewById(R.id.im_theme_icon3));
        ((TextView) view.findViewById(R.id.tv_role_name3)).setText(gameName);
        ((TextView) view.findViewById(R.id.tv_role_new_price3)).setText("￥" + price);
        ((TextView) view.findViewById(R.id.tv_role_old_price3)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) view.findViewById(R.id.tv_role_old_price3)).setText("￥" + String.valueOf(inventInfo.getTotalAmount() / 100));
      } else {
        // This final branch takes every index from 3 up, so any such item writes to slot 4; pages
        // built by RoleTradeProvider stop at index 3.
        imageView = (SimpleDraweeView) view.findViewById(R.id.im_theme_icon4);
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, inventInfo.getIconUrl(), (SimpleDraweeView) view.findViewById(R.id.im_theme_icon4));
        ((TextView) view.findViewById(R.id.tv_role_name4)).setText(gameName);
        ((TextView) view.findViewById(R.id.tv_role_new_price4)).setText("￥" + price);
        ((TextView) view.findViewById(R.id.tv_role_old_price4)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) view.findViewById(R.id.tv_role_old_price4)).setText("￥" + String.valueOf(inventInfo.getTotalAmount() / 100));
      }
      if(imageView!=null){
        // Only the icon is clickable, and each listener captures its own item.
        imageView.setOnClickListener(new RoleTradeItemClickListener(this, inventInfo));
      }
    }
    // PagerAdapter requires instantiateItem to add the page to the container itself before
    // returning it.
    container.addView(view);
    return view;
  }

  @Override public final void destroyItem(ViewGroup container, int position, Object viel) {
    container.removeView((View) viel);
  }
}
