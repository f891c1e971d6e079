package unnamed;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;

/**
 * Result of claiming a coupon together with its whole activity from the legacy detail page; it is
 * handled like a single claim.
 */
public final class CouponCompositeCallback extends CouponDetachCallback {

    public CouponCompositeCallback(GameDetailInfoActivity activity, Object owner, CouponItemView itemView) {
        super(activity, owner, itemView);
    }
}
