/*
 * Holds the header row's title view, looked up once and stored as the row's tag so the adapter can
 * reuse it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

public final class CouponHeaderViewHolder {

    TextView titleView;

    public CouponHeaderViewHolder(View view) {
        this.titleView = (TextView) view.findViewById(R.id.mg_paycoupon_header_title);
        view.setTag(this);
    }
}
