package unnamed;

import android.view.View;
import android.widget.TextView;

public final class CouponViewHolder3 {
    public CouponViewHolder3(View view) {
        subtitle = (TextView)view.findViewById(2131625152);
        // The holder stores itself as the view's tag, so the subtitle view is looked up only once.
        view.setTag(this);
    }

    TextView subtitle;
}
