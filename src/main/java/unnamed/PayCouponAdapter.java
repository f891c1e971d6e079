/*
 * Feeds the pay center's coupon list from CouponSelection rows drawn by their status: 0 is a
 * header, 1 is a footer, and 2 and 3 are coupon cards, with only 2 showing the action button. The
 * selected coupon id is held here and compared with each card's id on every draw. setSelectedId
 * changes it, and notifyDataSetChanged redraws the cards. The header subtitle gets a
 * ClearCouponListener and each card gets a CouponSelectListener, both bound to this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;

import java.util.ArrayList;
import java.util.List;

public final class PayCouponAdapter extends BaseAdapter {

    final PayCenterFragment fragment;

    /**
     * Read by position on every draw. After any change, notifyDataSetChanged must be called for
     * the list to show it.
     */
    public List<CouponSelection> coupons = new ArrayList<>();

    /**
     * Id of the coupon drawn as in use; it starts as an empty string.
     */
    private String selectedId = "";
    private Context context;


    public static String setSelectedId(PayCouponAdapter mgPayCouponAdapter, String s) {
        mgPayCouponAdapter.selectedId = s;
        return s;
    }

    public PayCouponAdapter(PayCenterFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int i) {
        // The returned status also drives getView's switch, so i must be a valid index into
        // coupons.
        return coupons != null ? coupons.get(i).status : super.getItemViewType(i);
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

                CouponViewHolder3 viewHolder;

                // The tag check re-inflates when the recycled view belongs to another row kind,
                // because all kinds are offered through the same convertView.
                if(result == null || !(result.getTag() instanceof CouponViewHolder3)) {
                    result = View.inflate(context, R.layout.mg_paycoupon_header_item, null);
                    viewHolder = new CouponViewHolder3(result);
                }
                else {
                    viewHolder = (CouponViewHolder3)result.getTag();
                }

                // A new listener is attached on every draw, replacing the one on a reused header.
                viewHolder.subtitle.setOnClickListener(new ClearCouponListener(this));
                break;

            case 1:

                // The footer is inflated anew each time; the passed view is not reused.
                result = View.inflate(context, R.layout.mg_paycoupon_footer_item, null);
                break;

            case 2:
            case 3:

                H5GameItemHolder viewHolder2;
                if(result == null || !(result.getTag() instanceof H5GameItemHolder)) {
                    result = View.inflate(context, R.layout.mg_paycoupon_item, null);
                    viewHolder2 = new H5GameItemHolder(result);
                }
                else {
                    viewHolder2 = (H5GameItemHolder)result.getTag();
                }
                // A card with no coupon keeps whatever text a recycled view last showed.
                CouponInfo info = coupons.get(i).coupon;
                if(info != null) {

                    // titleView receives the amount divided by 100 with integer division, so 1050
                    // shows as 10. statusView receives the coupon name.
                    viewHolder2.titleView.setText(String.valueOf(info.getAmount()/100L));
                    viewHolder2.statusView.setText(info.getName());
                    viewHolder2.expireView.setText("有效期：" + DateUtil.formatDate(info.getEffectiveDate()) + " - " + DateUtil.formatDate(info.getExpiryDate()));
                    // Balance coupons always read as having no amount limit. Other coupons are
                    // unlimited only when their limit amount is 0 or less.
                    if ("BALANCE_COUPON".equals(info.getType())) {

                        viewHolder2.priceView.setText(R.string.mg_paycenter_coupon_type_balance);
                        viewHolder2.subtitleView.setText("无金额限制");
                    }
                    else {
                        if(info.getLimitAmount() > 0) {

                            viewHolder2.priceView.setText(R.string.mg_paycenter_coupon_type_certain);
                            // The cast applies before the division, so a limit of 2000 gives 20
                            // and subtitleView reads 满20元使用.
                            int limit = (int)info.getLimitAmount() / 100;
                            viewHolder2.subtitleView.setText("满" + limit + "元使用");
                        }
                        else {

                            viewHolder2.priceView.setText(R.string.mg_paycenter_coupon_type_permanent);
                            viewHolder2.subtitleView.setText("无金额限制");
                        }
                    }

                    // Only status 2 rows show the action button; status 3 hides it.
                    viewHolder2.actionButton.setVisibility(coupons.get(i).status == 2 ? View.VISIBLE : View.GONE);

                    // The selected card gets the active colours and reads 使用中. Every other card is
                    // reset to the idle colours and 使用, which reused views need.
                    if (selectedId.equals(info.getId())) {

                        viewHolder2.actionButton.setTextColor(fragment.getResources().getColor(R.color.mg_paycenter_btn_activite_text));
                        viewHolder2.container.delegate.setStrokeColor(fragment.getResources().getColor(R.color.mg_paycenter_btn_activite));
                        viewHolder2.actionButton.delegate.setBackgroundColor(fragment.getResources().getColor(R.color.mg_paycenter_selected_text));
                        viewHolder2.actionButton.setText("使用中");
                    }
                    else {
                        viewHolder2.actionButton.setTextColor(fragment.getResources().getColor(R.color.mg_paycenter_bg_hilight));
                        viewHolder2.container.delegate.setStrokeColor(fragment.getResources().getColor(R.color.mg_paycenter_selected_text));
                        viewHolder2.actionButton.delegate.setBackgroundColor(fragment.getResources().getColor(R.color.mg_paycenter_btn_text));
                        viewHolder2.actionButton.setText("使用");
                    }

                    // The row status is stored on the container, so a click handler can read the
                    // row kind from the clicked view.
                    viewHolder2.container.setTag(getItemViewType(i));
                    viewHolder2.container.setOnClickListener(new CouponSelectListener(this, info));
                }
        }

        return result;
    }


}
