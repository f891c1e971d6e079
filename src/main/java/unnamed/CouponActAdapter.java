/*
 * Binds CouponActInfo items into coupon list rows and opens the coupon detail screen when a row's
 * bottom part is tapped. The adapter itself is the click listener for every row, so the act id
 * travels with the clicked view as a tag instead of being held per holder.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Adapter for showing coupon act info.
 */
public final class CouponActAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private Context context;

    public CouponActAdapter(Context context) {
        this.context = context;
    }

    @NonNull @Override protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup container) {
        return new CommonViewHolder2(inflater.inflate(R.layout.coupon_list_item, container, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder,
            @NonNull Object item) {
        CouponActInfo data = (CouponActInfo) item;
        // Only the first item shows the action line; every other row hides it, which also resets
        // recycled rows.
        if (!data.isFirst()) {
            viewHolder.setVisible(R.id.action_line, false);
        } else {
            viewHolder.setVisible(R.id.action_line, true);
        }

        // The act id is stored under the R.id.root key so onClick can read it back from the
        // clicked view.
        viewHolder.setTag(R.id.bottom_part, R.id.root, data.getActId());
        viewHolder.setOnClickListener(R.id.bottom_part, this);

        viewHolder.setText(R.id.title, data.getTitle());
        viewHolder.setText(R.id.time_limit, ResourceUtil.getString(R.string.app_coupon_time_limit,
                DateUtil.formatDate(data.getEndTime())));
        // The rest-count string is formatted with the coupon count and parsed as HTML, so markup
        // in that resource is rendered.
        viewHolder.setText(R.id.rest_count,
                Html.fromHtml(ResourceUtil.getString(R.string.app_game_coupon_rest, data.getCouponCount())));
        viewHolder.setText(R.id.couponCount, data.getCouponDescribe());
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_part:
                // The tag is unboxed to an int, so it must be the act id value set in
                // onBindViewHolder.
                int actId = (int) v.getTag(R.id.root);
                NavigationUtil.getInstance().toDetailCoupon(context, actId);
                break;
        }
    }
}
