/*
 * Binds each coupon row of a list: the coupon's amount and minimum spend, its name, preview and
 * summary, an expandable detail area, and a claim button when the activity lets coupons be claimed
 * one by one. Each row's CouponViewHolder keeps the bound CouponInfo and handles its clicks. Those
 * clicks call back into updateExpandState, the listener and the activity info held here. The
 * amount and link texts are single builders owned by the adapter and rebuilt on every bind, not
 * one per row. The actInfo given to the constructor must be non-null before any row is bound,
 * since binding reads it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.widget.ExpandTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class CouponAdapter extends BaseRecyclerAdapter {
    Context context;
    /**
     * Receives claim requests from rows; CouponViewHolder calls it only when actInfo is
     * splittable.
     */
    CouponDetachGainListener listener;
    /**
     * One activity shared by all rows: its split flag decides whether the claim button shows, and
     * its H5 flag is copied into the preview's tags.
     */
    CouponActInfo actInfo;
    /**
     * Reused for every row's amount text: created on the first bind, then cleared and refilled, so
     * it always holds the most recently bound amount.
     */
    private SpannableStringBuilder amountText;
    private AbsoluteSizeSpan amountSpan;
    /**
     * Reused link text for rows whose coupon applies to exactly one game; clickSpan is created
     * together with it.
     */
    private SpannableStringBuilder detailText;
    private LinkClickSpan clickSpan;

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CouponViewHolder(this, inflater.inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        CouponViewHolder couponHolder = (CouponViewHolder) holder;
        CouponInfo info = (CouponInfo) data;
        // The holder keeps the coupon for its click handlers, and the detail area then starts
        // collapsed unless the coupon is marked as showing details, animating to that state on
        // rebind.
        couponHolder.info = info;
        //初始化折叠状态
        updateExpandState(couponHolder, !info.isShowDetail());
        //优惠券数额
        long amount = info.getAmount();
        String strAmount;
        // Amounts above 100, or whole multiples of 100, are shown as a rounded whole number, and
        // the rest keep one decimal. E.g. 2000 gives "20.0" then 20, 100 gives 1, and 50 gives 0.5
        // through round(0.5 * 10) / 10.
        if(amount > 100 || amount % 100 == 0) {
            strAmount = amount / 100f + "";
            strAmount = Math.round(Float.valueOf(strAmount))+"";

        }else{
            strAmount = amount / 100f + "";
            strAmount = Math.round(Float.valueOf(strAmount)*10)/10f+"";
        }
        if (amountText == null) {
            amountText = new SpannableStringBuilder(
                    ResourceUtil.formatString(R.string.coupon_mount, strAmount));
            amountSpan = new AbsoluteSizeSpan(
                    ResourceUtil.getDimensionPixelSize(R.dimen.text_20_dp));
        } else {

            amountText.clear();
            amountText.append(ResourceUtil.formatString(R.string.coupon_mount, strAmount));

        }
        // The size span covers only the first character of the formatted text and is set again
        // after each rebuild.
        amountText.setSpan(amountSpan, 0, 1, 0);
        couponHolder.setText(R.id.cashFeeText, amountText);
        //满减
        long limitPrice = info.getLimitAmount();
        // A limit of zero means no minimum spend, so a fixed text replaces the formatted limit.
        if(limitPrice==0){
            couponHolder.setText(R.id.discountText,ResourceUtil.getString(R.string.coupon_availableAny));

        }else{
            couponHolder.setText(R.id.discountText, ResourceUtil.formatString(R.string.coupon_amount, StringUtil.formatAmount(limitPrice)));

        }
        couponHolder.setText(R.id.titleText, info.getName());
        couponHolder.setText(R.id.previewText, info.getDetail());
        couponHolder.setText(R.id.linkDetailText, info.getSummary());
        couponHolder.setOnClickListener(R.id.linkDetailText, couponHolder);

        // Zero means there is no single game to link to: no ids, several ids, or an id that is not
        // a number.
        int singleGameId = parseSingleGameId(info);
        String link = ResourceUtil.getString(R.string.coupon_link_game);
        if (detailText == null || clickSpan == null) {
            detailText = new SpannableStringBuilder(link);
            clickSpan = new LinkClickSpan(this);
        } else {
            detailText.clear();
            detailText.append(link);
        }
        // The span covers the whole link text, so all of it is drawn as a link.
        detailText.setSpan(clickSpan, 0, detailText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ExpandTextView detailTextView = (ExpandTextView) couponHolder.getView(R.id.previewText);
        // With one game, the preview shows the link text and carries the game id and H5 flag as
        // tags, which CouponViewHolder reads when the preview is clicked.
        if (singleGameId != 0) {
            detailTextView.setMovementMethod(ClickableSpanMovementMethod.getInstance());
            detailTextView.setTag(R.id.tag_key_game_id, singleGameId);
            detailTextView.setTag(R.id.tag_key_game_is_h5, actInfo.isH5());
            detailTextView.setOnClickListener(couponHolder);
            setTextWithColor(detailTextView, detailText, ResourceUtil.getColor(R.color.upLink_blue));
        } else {
            // Otherwise the listener is removed so a recycled view that showed a link no longer
            // navigates, and the plain detail text is shown in gray.
            detailTextView.setOnClickListener(null);
            detailTextView.setTag(null);
            setTextWithColor(detailTextView, info.getDetail(), ResourceUtil.getColor(R.color.gray_666666));
        }
        // The claim button appears only for splittable activities; a claimed coupon shows the got
        // text, is selected and loses its listener so it can't be claimed again from this row.
        if (actInfo.isSplitable()) {
            couponHolder.setVisible(R.id.gainButton, true);
            if (info.isGained()) {
                couponHolder.setText(R.id.gainButton, ResourceUtil.getString(R.string.group_bought_got));
                couponHolder.setSelected(R.id.gainButton, true);
                couponHolder.setOnClickListener(R.id.gainButton, null);
            } else {
                couponHolder.setText(R.id.gainButton, ResourceUtil.getString(R.string.group_bought_get));
                couponHolder.setSelected(R.id.gainButton, false);
                couponHolder.setOnClickListener(R.id.gainButton, couponHolder);
            }
        } else {
            couponHolder.setVisible(R.id.gainButton, false);
            couponHolder.setOnClickListener(R.id.gainButton, null);
        }
    }

    public CouponAdapter(Context context, CouponDetachGainListener listener, CouponActInfo actInfo) {
        this.context = context;
        this.listener = listener;
        this.actInfo = actInfo;
    }

    /**
     * Animates the expandable area open or closed and marks the summary view selected while open;
     * used both at bind time and on summary clicks.
     */
    static void updateExpandState(CommonViewHolder2 holder, boolean isCollapse) {
        ExpandableLayout expandableLayout = (ExpandableLayout) holder.getView(R.id.expandable);
        if (isCollapse) {
            expandableLayout.setExpanded(false, true);
        } else {
            expandableLayout.setExpanded(true, true);
        }
        holder.setSelected(R.id.linkDetailText, !isCollapse);
    }

    /**
     * Every text set through here also sets hideHint on the view, whatever text and color are
     * passed.
     */
    private static void setTextWithColor(ExpandTextView targetView, CharSequence text, int color) {
        targetView.setText(text);
        targetView.setTextColor(color);
        targetView.hideHint = true;
    }

    /**
     * Returns the id only when the comma-separated list holds one non-empty number, otherwise 0.
     * E.g. null gives 0, "12" gives 12, "12,34" gives 0, "abc" fails to parse and gives 0, and
     * "12," gives 12 because split drops trailing empty strings.
     */
    private static int parseSingleGameId(@NonNull CouponInfo couponInfo) {
        int id = 0;
        if (couponInfo.getGameIds() != null) {
            String[] gameIds = couponInfo.getGameIds().split(",");
            if (gameIds.length == 1) {//适用多个游戏时不能跳转到游戏详情
                String gameIdStr = gameIds[0];
                if (!StringUtil.isEmpty(gameIdStr)) {
                    try {
                        id = Integer.parseInt(gameIdStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return id;
    }
}
