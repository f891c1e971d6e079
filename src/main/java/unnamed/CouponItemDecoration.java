/*
 * Adds a 10 dp top gap above every item in the coupon list. The gap is turned into pixels with the
 * coupon list fragment's context, and the left, right and bottom offsets stay zero.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.myself.coupon.CouponListFragment;

public final class CouponItemDecoration extends RecyclerView.ItemDecoration {

    public CouponItemDecoration(CouponListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are computed again for each item, so the fragment must still have a context when
        // the list lays out.
        outRect.set(0, UiUtils.densityScale(this.fragment.getContext(), 10.0f), 0, 0);
    }

    private final CouponListFragment fragment;
}
