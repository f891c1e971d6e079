/*
 * Caches the seven child views of a coupon card and stores itself as the root view's tag. The
 * adapter uses the tag's type to recognise a recycled card and skip further view lookups.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

//用户优惠券Item视图
public final class CouponViewHolder2 {


    TextView amountView;
    TextView limitView;
    TextView typeView;
    TextView nameView;
    TextView dateView;
    /**
     * statusView and layout are rounded widgets. The adapter uses their delegate to change the
     * button fill and the card border when a coupon is selected.
     */
    RoundTextView statusView;
    RoundRelativeLayout layout;


    public CouponViewHolder2(@NonNull View view) {

        amountView = (TextView) view.findViewById(R.id.mg_paycoupon_item_amount);
        limitView = (TextView) view.findViewById(R.id.mg_paycoupon_item_type_limit);
        typeView = (TextView) view.findViewById(R.id.mg_paycoupon_item_type);
        nameView = (TextView) view.findViewById(R.id.mg_paycoupon_item_name);
        dateView = (TextView) view.findViewById(R.id.mg_paycoupon_item_date);
        statusView = (RoundTextView) view.findViewById(R.id.mg_paycoupon_item_status);
        layout = (RoundRelativeLayout) view.findViewById(R.id.mg_paycoupon_item);
        view.setTag(this);
    }

}
