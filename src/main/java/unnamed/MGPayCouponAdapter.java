/*
 * Feeds the MG pay center's coupon list from CouponItem rows, each drawn by its itemType: 0 is a
 * header whose title clears the choice, 1 is a footer, and 2 and 3 are coupon cards, with only 2
 * showing a use button. The selected coupon id lives here and is compared with each card's id on
 * every draw. The select and clear listeners change it through setSelectedId, update the fragment,
 * and call notifyDataSetChanged so every card redraws.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public final class MGPayCouponAdapter extends BaseAdapter {

    final MGPayCenterFragment fragment;

    /**
     * Read by position on every draw. After any change, notifyDataSetChanged must be called for
     * the list to show it.
     */
    public List<CouponItem> coupons = new ArrayList<>();

    /**
     * Id of the coupon drawn as in use. It starts as an empty string, the same value the clear
     * listener sets.
     */
    private String selectedId = "";
    private Context context;


    public static String setSelectedId(MGPayCouponAdapter mgPayCouponAdapter, String s) {
        mgPayCouponAdapter.selectedId = s;
        return s;
    }

    public MGPayCouponAdapter(MGPayCenterFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int i) {
        // The returned type also drives getView's switch, so i must be a valid index into coupons.
        return coupons != null ? coupons.get(i).itemType : super.getItemViewType(i);
    }

    @Override
    public final int getCount() {
        if (coupons == null || coupons.size() == 0)
            return 0;
        else
            return coupons.size();
    }

    @Override
    public final Object getItem(int i) {
        return coupons != null ? coupons.get(i) : 0;
    }

    @Override
    public final long getItemId(int i) {
        // The row position doubles as its id, so ids do not stay fixed when the list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {

        int type = getItemViewType(i);
        View result = view;
        switch (type) {

            case 0:

                CouponHeaderViewHolder viewHolder;

                // The tag check re-inflates when the recycled view belongs to another row kind,
                // because all kinds are offered through the same convertView.
                if(result == null || !(result.getTag() instanceof CouponHeaderViewHolder)) {
                    result = View.inflate(context, R.layout.mg_paycoupon_header_item, null);
                    viewHolder = new CouponHeaderViewHolder(result);
                }
                else {
                    viewHolder = (CouponHeaderViewHolder)result.getTag();
                }

                // A new listener is attached on every draw, replacing the one on a reused header.
                viewHolder.titleView.setOnClickListener(new MGPayClearCouponListener(this));
                break;

            case 1:

                // The footer is inflated anew each time; the passed view is not reused.
                result = View.inflate(context, R.layout.mg_paycoupon_footer_item, null);
                break;

            case 2:
            case 3:

                CouponViewHolder2 viewHolder2;
                if(result == null || !(result.getTag() instanceof CouponViewHolder2)) {
                    result = View.inflate(context, R.layout.mg_paycoupon_item, null);
                    viewHolder2 = new CouponViewHolder2(result);
                }
                else {
                    viewHolder2 = (CouponViewHolder2)result.getTag();
                }
                // A card with no CouponInfo keeps whatever text a recycled view last showed.
                CouponInfo info = coupons.get(i).couponInfo;
                if(info != null) {

                    // The amount is divided by 100 with integer division, so 1050 shows as 10.
                    viewHolder2.amountView.setText(String.valueOf(info.getAmount()/100L));
                    viewHolder2.nameView.setText(info.getName());
                    viewHolder2.dateView.setText("有效期：" + DateUtil.formatDate(info.getEffectiveDate()) + " - " + DateUtil.formatDate(info.getExpiryDate()));
                    // Balance coupons always read as having no amount limit. Other coupons are
                    // unlimited only when their limit amount is 0 or less.
                    if ("BALANCE_COUPON".equals(info.getType())) {

                        viewHolder2.typeView.setText(R.string.mg_paycenter_coupon_type_balance);
                        viewHolder2.limitView.setText("无金额限制");
                    }
                    else {
                        if(info.getLimitAmount() > 0) {

                            viewHolder2.typeView.setText(R.string.mg_paycenter_coupon_type_certain);
                            // The cast applies before the division, so a limit of 2000 gives 20
                            // and the label reads 满20元使用.
                            int limit = (int)info.getLimitAmount() / 100;
                            viewHolder2.limitView.setText("满" + limit + "元使用");
                        }
                        else {

                            viewHolder2.typeView.setText(R.string.mg_paycenter_coupon_type_permanent);
                            viewHolder2.limitView.setText("无金额限制");
                        }
                    }

                    // Only selectable rows (type 2) show the status button; type 3 hides it.
                    viewHolder2.statusView.setVisibility(coupons.get(i).itemType == 2 ? View.VISIBLE : View.GONE);

                    // The selected card gets the active colours and reads 使用中. Every other card is
                    // reset to the idle colours and 使用, which reused views need.
                    if (selectedId.equals(info.getId())) {

                        viewHolder2.statusView.setTextColor(fragment.getResources().getColor(R.color.mg_paycenter_btn_activite_text));
                        ((RoundRelativeLayout) viewHolder2.layout).delegate.setStrokeColor(fragment.getResources().getColor(R.color.mg_paycenter_btn_activite));
                        ((RoundTextView) viewHolder2.statusView).delegate.setBackgroundColor(fragment.getResources().getColor(R.color.mg_paycenter_selected_text));
                        ((RoundTextView) viewHolder2.statusView).setText("使用中");
                    }
                    else {
                        viewHolder2.statusView.setTextColor(fragment.getResources().getColor(R.color.mg_paycenter_bg_hilight));
                        ((RoundRelativeLayout) viewHolder2.layout).delegate.setStrokeColor(fragment.getResources().getColor(R.color.mg_paycenter_selected_text));
                        ((RoundTextView) viewHolder2.statusView).delegate.setBackgroundColor(fragment.getResources().getColor(R.color.mg_paycenter_btn_text));
                        ((RoundTextView) viewHolder2.statusView).setText("使用");
                    }

                    // The row type is stored on the card so the select listener can ignore clicks
                    // on type 3 rows.
                    viewHolder2.layout.setTag(getItemViewType(i));
                    viewHolder2.layout.setOnClickListener(new MGPayCouponSelectListener(this, info));
                }
        }

        return result;
    }


}
