/*
 * Binds gift packages to rows showing name, stock, content, recharge note and claim state. Each
 * row's click opens the package detail through a GiftPkgClickListener, which carries the fromCate
 * flag into navigation.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;

public final class GiftPkgAdapter extends BaseRecyclerAdapter {
  /**
   * Read by GiftPkgClickListener when a row is clicked, not at bind time, so a later change
   * affects existing rows.
   */
  public boolean fromCate;
  Context context;

  public GiftPkgAdapter(final Context context, final boolean fromCate) {
    this.context = context;
    this.fromCate = fromCate;
  }

  @Override
  @NonNull
  protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
    return new CommonViewHolder2(inflater.inflate(R.layout.item_game_gift_package_new, parent, false));
  }

  @Override
  protected final void onBindViewHolder(
      @NonNull
      final CommonViewHolder2 holder, @NonNull final Object item) {
    final GiftPkgInfo pkgInfo = (GiftPkgInfo) item;
    holder.setText(R.id.tv_item_game_gift_pkg_name, pkgInfo.getPackageName());
    GameCardBinder.setStockText((TextView) holder.getView(R.id.tv_item_game_gift_pkg_left_count), pkgInfo.getPackageRemain(), pkgInfo.getPackageTotal());
    holder.setText(R.id.tv_item_game_gift_pkg_pkg_content, pkgInfo.getPackageContent());
    // The recharge note is shown only for packages of type 1, but its text is set for every type.
    holder.getView(R.id.tv_item_game_gift_pkg_recharge).setVisibility(pkgInfo.getPackageType() == 1 ? View.VISIBLE : View.GONE);
    // An amount of 0 shows the no-recharge text; any other amount is formatted into the
    // support-recharge string.
    holder.setText(R.id.tv_item_game_gift_pkg_recharge, pkgInfo.getPackageAmountsByInt() == 0 ? ResourceUtil.getString(R.string.gift_pkg_no_recharging_required) : ResourceUtil.getFormattedString(R.string.gift_pkg_support_recharge_format, pkgInfo.getPackageAmountsByString()));
    // A new listener per bind captures the package now bound, so recycled rows never open the
    // previous package.
    holder.itemView.setOnClickListener(new GiftPkgClickListener(this, pkgInfo));
    // A non-empty redeem code means the package was already claimed, so the button shows the
    // claimed text in its selected state.
    if (!StringUtil.isEmpty(pkgInfo.getRedeemCode())) {
      holder.setText(R.id.tv_item_game_gift_pkg_getting, ResourceUtil.getString(R.string.game_gift_pkg_have_get));
      holder.setSelected(R.id.tv_item_game_gift_pkg_getting, true);
    } else {
      holder.setText(R.id.tv_item_game_gift_pkg_getting, ResourceUtil.getString(R.string.game_gift_pkg_get));
      holder.setSelected(R.id.tv_item_game_gift_pkg_getting, false);
    }
  }
}
