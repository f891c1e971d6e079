/*
 * Caches one TextView from an item view and stores itself as that view's tag for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.fenrelor.syb.R;

public final class CouponTipHolder {
    TextView title;

    public CouponTipHolder(View itemView) {
        this.title = (TextView) itemView.findViewById(R.id.rank_third);
        itemView.setTag(this);
    }
}
