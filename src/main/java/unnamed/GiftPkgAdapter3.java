/*
 * Binds one gift package row inside a welfare item's nested list, styled by the owning
 * WelfareAdapter's theme and readOnly flags. Clicks on the content area and on the receive button
 * go to the owner, which reads the package and bundle ids back from the view tags set here. Once a
 * redeem code exists, the receive button is marked as gained and loses its listener. Package type
 * 1 also shows a usage limit.
 */
package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.List;

final class GiftPkgAdapter3 extends ViewHolderBinder
{
    final WelfareAdapter owner;

    GiftPkgAdapter3(final WelfareAdapter owner, final List data)
    {
        // Every row uses the item_game_pkg layout and the list passed in by the owner.
        super(R.layout.item_game_pkg, data);
        this.owner = owner;
    }

    @Override
    public final void convert(final int position, final Object item, final CommonViewHolder viewHolder)
    {
        final GiftPkgInfo giftPkgInfo = (GiftPkgInfo) item;
        // This cast needs the row layout's root to be a RoundRelativeLayout.
        RoundRelativeLayout rr = (RoundRelativeLayout)viewHolder.itemView;

        int color;
        // Theme 1 turns off ripple, uses a transparent background and colours the name and the
        // receive button orange. Other themes set only the background and pressed colours.
        if(owner.theme==1){
            rr.delegate.rippleEnabled=false;
            rr.delegate.setBackgroundColor(Color.TRANSPARENT);

            color = ResourceUtil.getColor(R.color.item_text_primary);
            rr.delegate.setPressedBackgroundColor(ResourceUtil.getColor(R.color.gift_pkg_pressed));
            int colorBtn=ResourceUtil.getColor(R.color.highlight_orange);
            viewHolder.setTextColor2(R.id.tv_game_package_name, colorBtn);
            viewHolder.setTextColor2(R.id.tv_game_stock, color);
            viewHolder.setTextColor2(R.id.tv_game_giftPkg_time, color);
            RoundTextView receiveBtn=(RoundTextView)viewHolder.getView(R.id.tv_pkg_receive);
            receiveBtn.setTextColor(colorBtn);
            receiveBtn.delegate.setStrokeColor(colorBtn);
        }else{
            rr.delegate.setBackgroundColor(ResourceUtil.getColor(R.color.gift_pkg_bg));
            rr.delegate.setPressedBackgroundColor(ResourceUtil.getColor(R.color.menu_text_disabled));
        }

        viewHolder.setText2(R.id.tv_game_package_name, giftPkgInfo.getPackageName());
        viewHolder.setText2(R.id.tv_package_content, "礼包内容：" + giftPkgInfo.getPackageContent());
        // The remaining and total counts are turned into text by GameCardBinder.
        GameCardBinder.setStockText((TextView) viewHolder.getView(R.id.tv_game_stock), giftPkgInfo.getPackageRemain(),
                giftPkgInfo.getPackageTotal());

        // The expiry time must be a numeric string, parsed to long before it is formatted.
        viewHolder.setText2(R.id.tv_game_giftPkg_time, ResourceUtil.formatString(R.string.game_detail_info_game_package_expire_time,
                DateUtil.formatExpireDate(Long.parseLong(giftPkgInfo.getExpTime()))));

        viewHolder.setOnClickListener2(R.id.ll_game_gift_content, owner);
        // Separate tag keys let one view carry both ids, and WelfareAdapter.onClick reads them
        // back with the same keys.
        viewHolder.setTag2(R.id.ll_game_gift_content, R.id.tag_package_id, giftPkgInfo.getPackageId());
        viewHolder.setTag2(R.id.ll_game_gift_content, R.id.tag_game_bundle_id, giftPkgInfo.getGameBundleId());

        // A non-empty redeem code marks the package as received, whether it came in the data or
        // was set by GiftPkgListener.
        if (!StringUtil.isEmpty(giftPkgInfo.getRedeemCode())) {
            viewHolder.setText2(R.id.tv_pkg_receive, ResourceUtil.getString(R.string.coupon_status_gained));
            viewHolder.setSelected2(true);
            // Clearing the listener means a reused row that is already gained cannot send another
            // receive request.
            viewHolder.setOnClickListener2(R.id.tv_pkg_receive, null);
        } else {
            viewHolder.setText2(R.id.tv_pkg_receive, ResourceUtil.getString(R.string.coupon_status_go_gain));
            viewHolder.setSelected2(false);
            // A receivable button gets its own copy of the ids, because onClick reads them from
            // the tapped view.
            viewHolder.setTag2(R.id.tv_pkg_receive, R.id.tag_package_id, giftPkgInfo.getPackageId());
            viewHolder.setTag2(R.id.tv_pkg_receive, R.id.tag_game_bundle_id, giftPkgInfo.getGameBundleId());
            viewHolder.setOnClickListener2(R.id.tv_pkg_receive, owner);
        }

        if(giftPkgInfo.getPackageType() == 1){
            viewHolder.setVisible(R.id.tv_test_amout,true);
            // An amount of 0 shows the unlimited hint; any other amount fills the limit message in
            // its string form.
            if(giftPkgInfo.getPackageAmountsByInt()==0){
                viewHolder.setText2(R.id.tv_test_amout,ResourceUtil.getString(R.string.coupon_unlimited_hint));
            }else{
                viewHolder.setText2(R.id.tv_test_amout,ResourceUtil.formatString(R.string.pkg_limit_hint,giftPkgInfo.getPackageAmountsByString()));
            }
        }else{
            viewHolder.setVisible(R.id.tv_test_amout,false);
        }

        // readOnly shows the content line and hides both other containers, and false does the
        // reverse.
        viewHolder.setVisible(R.id.tv_package_content, owner.readOnly);
        viewHolder.setVisible(R.id.ll_game_gift_content2, !owner.readOnly);
        viewHolder.setVisible(R.id.ll_game_giftPkg_item, !owner.readOnly);
    }
}
