/*
 * Builds the coupon section from the coupon list of the shared GameDetailInfo rather than from the
 * bound item. Each bind empties the container and adds one freshly built CouponItemView per
 * coupon, and every row passes claim taps to the same listener.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.GameDetailInfo;

import java.util.List;

/**
 * Coupon section of the legacy game detail page (layout section_game_quan): one CouponItemView
 * per coupon of the shared detail. The section is hidden while the game has no coupons.
 */
public final class CouponListProvider extends BaseRecyclerAdapter {
    private final FragmentActivity activity;
    private final GameDetailInfo gameDetailInfo;
    private final CouponGainListener listener;

    public CouponListProvider(FragmentActivity activity, GameDetailInfo gameDetailInfo, CouponGainListener listener) {
        this.activity = activity;
        this.gameDetailInfo = gameDetailInfo;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.section_game_quan, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        // The bound item is not read; a change to the shared detail's list shows on the next bind.
        List<CouponActInfo> coupons = gameDetailInfo.getCouponInfoList();
        holder.setVisibility(!ListUtil.isEmpty(coupons));
        LinearLayout container = holder.getView(R.id.quan_container);
        // Clearing first keeps rows from an earlier bind from piling up when the holder is
        // rebound.
        container.removeAllViews();
        // For a null or empty list the section is already hidden and the container stays empty.
        if (ListUtil.isEmpty(coupons)) {
            return;
        }
        for (CouponActInfo coupon : coupons) {
            // Rows are never reused; each bind makes new ones.
            CouponItemView itemView = new CouponItemView(activity, listener);
            itemView.bind(coupon);
            container.addView(itemView);
        }
    }
}
