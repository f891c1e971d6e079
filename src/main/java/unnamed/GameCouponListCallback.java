package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;
import com.fenrelor.syb.model.CouponActInfo;

import java.util.List;

/**
 * Result of the legacy detail page's coupon list request. As with the detail merge, an empty reply
 * to the first load keeps the coupons already shown (from the cache); a refresh replaces them
 * whatever it holds.
 */
public final class GameCouponListCallback extends ToastingCallback {
    final GameDetailInfoActivity activity;
    final boolean isRefresh;

    public GameCouponListCallback(GameDetailInfoActivity activity, Context context, boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... data) {
        List<CouponActInfo> coupons = (List<CouponActInfo>) data[0];
        if (isRefresh || !ListUtil.isEmpty(coupons)) {
            activity.gameDetailInfo.setCouponInfoList(coupons);
            activity.onDataChanged();
        }
    }
}
