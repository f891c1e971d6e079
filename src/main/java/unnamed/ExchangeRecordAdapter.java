/*
 * Binds exchange-record rows for the credits screen and handles taps on them. Each bind fills a
 * recycled holder from one record: cover, title, exchange time, one detail block chosen by the
 * record's type, and the expansion state saved in the record. The adapter is itself the click
 * listener for the cover area and both buttons. It tells them apart by view ID and reads the
 * record or the holder from the view's tag, which the bind step and the holder's constructor set.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ExchangeRecordInfos;
import com.fenrelor.syb.util.NavigationUtil;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExchangeRecordAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * Used for image loading, navigation and clipboard access; set once at construction.
     */
    private Context context;

    public ExchangeRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        ExchangeRecordViewHolder exchangeRecordViewHolder = (ExchangeRecordViewHolder) commonViewHolder2;
        ExchangeRecordInfos.ExchangeRecordInfo exchangeRecordInfo = (ExchangeRecordInfos.ExchangeRecordInfo) item;
        // The holder keeps the bound record so its expansion listener writes the expand flag to
        // the item currently shown.
        exchangeRecordViewHolder.info = exchangeRecordInfo;
        View couponView = exchangeRecordViewHolder.itemView.findViewById(R.id.btn_check);
        View copyView = exchangeRecordViewHolder.itemView.findViewById(R.id.btn_copy);
        // Tagging both buttons with the record lets onClick recover it without a position lookup;
        // onClick ignores a click whose tag is not a record.
        couponView.setTag(exchangeRecordViewHolder.info);
        copyView.setTag(exchangeRecordViewHolder.info);
        // The saved state is restored without animation, so a recycled row shows at its correct
        // height at once instead of animating from the previous item's state.
        exchangeRecordViewHolder.expandLayout.setExpanded(exchangeRecordInfo.isExpand(), false);
        // All three targets share this adapter instance as their listener, and the listeners are
        // reassigned on every bind.
        exchangeRecordViewHolder.setOnClickListener(R.id.cover_container, this);
        exchangeRecordViewHolder.setOnClickListener(R.id.btn_check, this);
        exchangeRecordViewHolder.setOnClickListener(R.id.btn_copy, this);
        ImageLoader imageLoader = ManagerRegistry.findManager(ImageLoader.class);
        imageLoader.loadGameIcon(this.context, exchangeRecordInfo.getImageUrl(), (SimpleDraweeView) exchangeRecordViewHolder.getView(R.id.img_cover));
        exchangeRecordViewHolder.setText(R.id.txt_title, exchangeRecordInfo.getTitle());
        StringBuilder timeText = new StringBuilder();
        timeText.append("兑换：");
        // The time text is a fixed label followed by DateUtil's formatting of the record's ctime.
        timeText.append(DateUtil.formatDate(exchangeRecordInfo.getCtime()));
        exchangeRecordViewHolder.setText(R.id.txt_time, timeText.toString());
        // All three detail blocks are hidden first because holders are reused; a row that showed
        // an address must not keep it when rebound to a coupon record.
        exchangeRecordViewHolder.getView(R.id.coupon_container).setVisibility(View.GONE);
        exchangeRecordViewHolder.getView(R.id.address_container).setVisibility(View.GONE);
        exchangeRecordViewHolder.getView(R.id.card_container).setVisibility(View.GONE);
        // Type 1 shows the coupon block, 2 the address block, and 3 the card block with a label
        // before the description. Any other type leaves all three hidden.
        if (exchangeRecordInfo.getType() == 1) {
            exchangeRecordViewHolder.getView(R.id.coupon_container).setVisibility(View.VISIBLE);
            exchangeRecordViewHolder.setText(R.id.content_coupon, exchangeRecordInfo.getDescription());
        } else if (exchangeRecordInfo.getType() == 2) {
            exchangeRecordViewHolder.getView(R.id.address_container).setVisibility(View.VISIBLE);
            exchangeRecordViewHolder.setText(R.id.content_address, exchangeRecordInfo.getDescription());
        } else if (exchangeRecordInfo.getType() == 3) {
            exchangeRecordViewHolder.getView(R.id.card_container).setVisibility(View.VISIBLE);
            StringBuilder cardText = new StringBuilder();
            cardText.append("卡密：");
            cardText.append(exchangeRecordInfo.getDescription());
            exchangeRecordViewHolder.setText(R.id.content_card, cardText.toString());
        }
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ExchangeRecordViewHolder(layoutInflater.inflate(R.layout.item_credits_exchange_record, viewGroup, false));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.cover_container:
                // The cover's tag is the holder, set in its constructor, rather than the record. A
                // tap toggles the layout with animation, for example from collapsed to expanded.
                if (view.getTag() instanceof ExchangeRecordViewHolder) {
                    ExpandableLayout expandableLayout = ((ExchangeRecordViewHolder) view.getTag()).expandLayout;
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.setExpanded(false, true);
                        return;
                    } else {
                        expandableLayout.setExpanded(true, true);
                        return;
                    }
                } else {
                    return;
                }
            case R.id.btn_check:
                if (view.getTag() instanceof ExchangeRecordInfos.ExchangeRecordInfo) {
                    // The record only passes the type check here; every record opens the same
                    // coupon list.
                    NavigationUtil.getInstance().toCouponList(this.context);
                    return;
                }
                return;
            case R.id.btn_copy:
                if (view.getTag() instanceof ExchangeRecordInfos.ExchangeRecordInfo) {
                    // Copies the record's description, the same text the card block shows after
                    // its label, then shows a fixed confirmation toast.
                    UiUtils.copyToClipboard(this.context, ((ExchangeRecordInfos.ExchangeRecordInfo) view.getTag()).getDescription());
                    UiUtils.showToast("卡密复制成功");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
