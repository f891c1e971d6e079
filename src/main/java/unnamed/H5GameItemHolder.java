/*
 * Caches the views of a coupon row and stores itself as the row view's tag. Field names do not
 * follow the ids: titleView holds tv_amount, subtitleView tv_limit_status, priceView
 * tv_coupon_type, statusView title_coupon, and expireView tv_limit_time.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

public final class H5GameItemHolder {
    public H5GameItemHolder(@NonNull View view) {
        titleView = (TextView)view.findViewById(R.id.tv_amount);
        subtitleView = (TextView)view.findViewById(R.id.tv_limit_status);
        priceView = (TextView)view.findViewById(R.id.tv_coupon_type);
        statusView = (TextView)view.findViewById(R.id.title_coupon);
        expireView = (TextView)view.findViewById(R.id.tv_limit_time);
        // The select button and container are round-styled widgets, cast from their ids.
        actionButton = (RoundTextView)view.findViewById(R.id.btn_select);
        container = (RoundRelativeLayout)view.findViewById(R.id.container_pay_coupon_rr);
        view.setTag(this);
    }

    TextView titleView;
    TextView subtitleView;
    TextView priceView;
    TextView statusView;
    TextView expireView;
    RoundTextView actionButton;
    RoundRelativeLayout container;
}
