/*
 * Binds one gift package per row inside a welfare entry, coloring the row by the owning adapter's
 * theme and wiring its buttons back to that adapter. Each button carries the package id and bundle
 * id as keyed tags, which GameWelfareAdapter.onClick reads. The receive button is live only for
 * packages without a redeem code, and the restricted flag swaps the action controls for the
 * package content text.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.List;

final class GiftPkgListAdapter extends ViewHolderBinder {

    final GameWelfareAdapter welfare;

    @Override
    public final void convert(int position, Object t, CommonViewHolder holder) {
        GiftPkgInfo giftPkgInfo = (GiftPkgInfo) t;
        RoundRelativeLayout roundRelativeLayout = (RoundRelativeLayout) holder.itemView;
        // Theme 1 turns off the ripple and uses a transparent background, with a separate pressed
        // color and level text colors for the title, stock, expiry and receive button outline.
        if (this.welfare.theme == 1) {
            roundRelativeLayout.delegate.rippleEnabled = false;
            roundRelativeLayout.delegate.setBackgroundColor(Color.TRANSPARENT);
            int color = ResourceUtil.getColor(R.color.level_text_primary);
            roundRelativeLayout.delegate.setPressedBackgroundColor(ResourceUtil.getColor(R.color.gift_item_pressed));
            int color2 = ResourceUtil.getColor(R.color.level_text_secondary);
            holder.setTextColor2(R.id.tv_title, color2);
            holder.setTextColor2(R.id.tv_number, color);
            holder.setTextColor2(R.id.tv_expire, color);
            RoundTextView roundTextView = (RoundTextView) holder.getView(R.id.tv_lingqu);
            roundTextView.setTextColor(color2);
            roundTextView.delegate.setStrokeColor(color2);
        } else {
            roundRelativeLayout.delegate.setBackgroundColor(ResourceUtil.getColor(R.color.gift_item_bg));
            roundRelativeLayout.delegate.setPressedBackgroundColor(ResourceUtil.getColor(R.color.menu_text_enabled));
        }
        holder.setText2(R.id.tv_title, giftPkgInfo.getPackageName());
        holder.setText2(R.id.tv_content, "礼包内容：" + giftPkgInfo.getPackageContent());
        // Stock text is built from the remaining and total counts together.
        GameCardBinder.setStockText((TextView) holder.getView(R.id.tv_number), giftPkgInfo.getPackageRemain(), giftPkgInfo.getPackageTotal());
        // The expiry time must be a decimal number string, since Long.parseLong throws on anything
        // else.
        holder.setText2(R.id.tv_expire, ResourceUtil.formatString(R.string.game_detail_game_guidance, DateUtil.formatExpireTime(Long.parseLong(giftPkgInfo.getExpTime()))));
        holder.setOnClickListener2(R.id.tv_goto_detail, this.welfare);
        holder.setTag2(R.id.tv_goto_detail, R.id.tv_goto_detail_gift_pkg_id, Integer.valueOf(giftPkgInfo.getPackageId()));
        holder.setTag2(R.id.tv_goto_detail, R.id.tv_goto_detail_gift_bundle_id, giftPkgInfo.getGameBundleId());
        // A package that already has a redeem code can not be received again
        if (!StringUtil.isEmpty(giftPkgInfo.getRedeemCode())) {
            // The cleared listener means a tap on a redeemed package reaches no handler, whatever
            // enabled state the holder is given.
            holder.setText2(R.id.tv_lingqu, ResourceUtil.getString(R.string.coupon_limit_time_left));
            holder.setEnabled(true);
            holder.setOnClickListener2(R.id.tv_lingqu, (View.OnClickListener) null);
        } else {
            holder.setText2(R.id.tv_lingqu, ResourceUtil.getString(R.string.coupon_pkg));
            holder.setEnabled(false);
            // Only unredeemed packages get tags and a listener here, so GameWelfareAdapter handles
            // receive taps just for these.
            holder.setTag2(R.id.tv_lingqu, R.id.tv_goto_detail_gift_pkg_id, Integer.valueOf(giftPkgInfo.getPackageId()));
            holder.setTag2(R.id.tv_lingqu, R.id.tv_goto_detail_gift_bundle_id, giftPkgInfo.getGameBundleId());
            holder.setOnClickListener2(R.id.tv_lingqu, this.welfare);
        }
        // Type 1 packages show a status label, the fixed balance string when the amount is 0 and
        // the formatted amount otherwise.
        if (giftPkgInfo.getPackageType() == 1) {
            holder.setVisible(R.id.tv_huodong_status, true);
            if (giftPkgInfo.getPackageAmountsByInt() == 0) {
                holder.setText2(R.id.tv_huodong_status, ResourceUtil.getString(R.string.coupon_type_balance));
            } else {
                holder.setText2(R.id.tv_huodong_status, ResourceUtil.formatString(R.string.num_download_task, giftPkgInfo.getPackageAmountsByString()));
            }
        } else {
            holder.setVisible(R.id.tv_huodong_status, false);
        }
        // Restricted rows show the package content and hide the more link and receive frame;
        // unrestricted rows do the reverse.
        holder.setVisible(R.id.tv_content, this.welfare.restricted);
        holder.setVisible(R.id.click_more, !this.welfare.restricted);
        holder.setVisible(R.id.fl_lingqu, !this.welfare.restricted);
    }

    GiftPkgListAdapter(GameWelfareAdapter welfare, List dataList) {
        super(R.layout.item_game_new_tag, dataList);
        this.welfare = welfare;
    }

}
