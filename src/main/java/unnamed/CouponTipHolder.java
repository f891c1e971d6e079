package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the tip row's title. Setting itself as the view tag lets getView recognise the view for
 * reuse.
 */
public final class CouponTipHolder {
    TextView title;

    public CouponTipHolder(View itemView) {
        this.title = (TextView) itemView.findViewById(2131625138);
        itemView.setTag(this);
    }
}
