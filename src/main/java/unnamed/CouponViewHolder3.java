/*
 * Caches a row's no-coupon button text view and stores itself as the row view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.fenrelor.syb.R;

public final class CouponViewHolder3 {
    public CouponViewHolder3(View view) {
        subtitle = (TextView)view.findViewById(R.id.btn_select_non_coupon);
        view.setTag(this);
    }

    TextView subtitle;
}
