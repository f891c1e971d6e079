/*
 * Row holder for coupon items that keeps the CouponInfo bound by CouponAdapter and acts as the
 * click listener for the row's summary, claim button and preview. Summary clicks toggle the detail
 * area. Claim clicks go to the adapter's listener with a callback that refreshes the list. Preview
 * clicks open the linked game.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.util.NavigationUtil;

import net.cachapa.expandablelayout.ExpandableLayout;

final class CouponViewHolder extends CommonViewHolder2 implements View.OnClickListener {
    final CouponAdapter owner;
    /**
     * Set on each bind; the click handlers act on whichever coupon was bound last.
     */
    CouponInfo info;


    public CouponViewHolder(CouponAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {

            case R.id.linkDetailText:
                // Toggles the area: an open one is collapsed and a closed one opened.
                ExpandableLayout expandableLayout = (ExpandableLayout) getView(R.id.expandable);
                boolean isOpen = expandableLayout.isExpanded();
                info.setShowDetail(isOpen);
                CouponAdapter.updateExpandState(this, isOpen);
                break;
            case R.id.gainButton:
                // The holder itself also serves as the callback's request body.
                CouponGainCallbackImpl couponGainCallbackImpl = new CouponGainCallbackImpl(this, this);
                if (owner.actInfo.isSplitable()) {
                    owner.listener.onCouponDetachGain(info, couponGainCallbackImpl);
                }
                break;
            case R.id.previewText:
                // The tags are set only when the coupon links to one game; a missing tag fails the
                // unboxing cast and is caught here.
                try {
                    int id = (int) v.getTag(R.id.tag_key_game_id);
                    boolean h5Game = (boolean) v.getTag(R.id.tag_key_game_is_h5);
                    if (h5Game) {
                        // H5 games open their H5 detail page; all others go through
                        // GameDataService.
                        NavigationUtil.getInstance().toH5Detail(owner.context, id, "发现-优惠券");
                    } else {
                        ManagerRegistry.findManager(GameDataService.class).couponGuideToGame(owner.context, id, "发现-优惠券");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;


        }
    }

}
