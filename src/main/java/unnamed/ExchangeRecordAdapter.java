package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.ExchangeRecordInfos;
import com.fenrelor.syb.util.NavigationUtil;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds exchange records to rows. The adapter itself is the click listener for the header, coupon
 * and copy views, and tells them apart by view id.
 */
public final class ExchangeRecordAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private Context context;

    public ExchangeRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows are recycled, so every bind resets the tags, the expand state and the visibility of all
     * three detail panels from the current record.
     */
    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object obj) {
        ExchangeRecordViewHolder exchangeRecordViewHolder = (ExchangeRecordViewHolder) commonViewHolder2;
        ExchangeRecordInfos.ExchangeRecordInfo exchangeRecordInfo = (ExchangeRecordInfos.ExchangeRecordInfo) obj;
        exchangeRecordViewHolder.info = exchangeRecordInfo;
        View couponView = exchangeRecordViewHolder.itemView.findViewById(2131624751);
        View copyView = exchangeRecordViewHolder.itemView.findViewById(2131624756);
        // The record is stored as a tag so onClick can read it without looking up the adapter
        // position.
        couponView.setTag(exchangeRecordViewHolder.info);
        copyView.setTag(exchangeRecordViewHolder.info);
        // The stored expand state is restored without animation, so a reused row jumps to its new
        // record's state instead of animating there.
        exchangeRecordViewHolder.expandLayout.setExpanded(exchangeRecordInfo.isExpand(), false);
        exchangeRecordViewHolder.setOnClickListener(2131624744, this);
        exchangeRecordViewHolder.setOnClickListener(2131624751, this);
        exchangeRecordViewHolder.setOnClickListener(2131624756, this);
        ImageLoader imageLoader = (ImageLoader) ManagerRegistry.findManager(ImageLoader.class);
        imageLoader.loadGameIcon(this.context, exchangeRecordInfo.getImageUrl(), (SimpleDraweeView) exchangeRecordViewHolder.getView(2131624745));
        exchangeRecordViewHolder.setText(2131624746, exchangeRecordInfo.getTitle());
        StringBuilder timeText = new StringBuilder();
        timeText.append("兑换：");
        timeText.append(DateUtil.formatDate(exchangeRecordInfo.getCtime()));
        exchangeRecordViewHolder.setText(2131624748, timeText.toString());
        // All panels are hidden first. A type other than 1, 2 or 3 leaves every panel hidden.
        exchangeRecordViewHolder.getView(2131624391).setVisibility(View.GONE);
        exchangeRecordViewHolder.getView(2131624752).setVisibility(View.GONE);
        exchangeRecordViewHolder.getView(2131624754).setVisibility(View.GONE);
        if (exchangeRecordInfo.getType() == 1) {
            exchangeRecordViewHolder.getView(2131624391).setVisibility(View.VISIBLE);
            exchangeRecordViewHolder.setText(2131624750, exchangeRecordInfo.getDescription());
        } else if (exchangeRecordInfo.getType() == 2) {
            exchangeRecordViewHolder.getView(2131624752).setVisibility(View.VISIBLE);
            exchangeRecordViewHolder.setText(2131624753, exchangeRecordInfo.getDescription());
        } else if (exchangeRecordInfo.getType() == 3) {
            exchangeRecordViewHolder.getView(2131624754).setVisibility(View.VISIBLE);
            // Only type 3 puts a label prefix before the description. The copy action copies the
            // bare description without that prefix.
            StringBuilder cardText = new StringBuilder();
            cardText.append("卡密：");
            cardText.append(exchangeRecordInfo.getDescription());
            exchangeRecordViewHolder.setText(2131624755, cardText.toString());
        }
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ExchangeRecordViewHolder(layoutInflater.inflate(2130903241, viewGroup, false));
    }

    /**
     * The header's tag is the view holder, set in the ExchangeRecordViewHolder constructor. The
     * coupon and copy views carry the record. A tag of the wrong type makes the click do nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131624744:
                if (view.getTag() instanceof ExchangeRecordViewHolder) {
                    ExpandableLayout expandableLayout = ((ExchangeRecordViewHolder) view.getTag()).expandLayout;
                    // Unlike bind, a click toggles with animation. ExpansionListener then updates
                    // the arrow and the record's stored state.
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
            case 2131624751:
                if (view.getTag() instanceof ExchangeRecordInfos.ExchangeRecordInfo) {
                    NavigationUtil.getInstance().toCouponList(this.context);
                    return;
                }
                return;
            case 2131624756:
                if (view.getTag() instanceof ExchangeRecordInfos.ExchangeRecordInfo) {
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
