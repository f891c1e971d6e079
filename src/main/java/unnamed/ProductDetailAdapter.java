/*
 * Fills the product detail header from one ProductDetailInfo: a status badge and listing line
 * chosen by the product status, then the game, account, server, price, text fields and icon.
 * Status 2 shows the audited label with the audit time. Other statuses show the product's own
 * friendly text, and status 1 replaces that with under-review labels. A tap on the game container
 * goes to ProductDetailClickListener, which opens the game detail page using this adapter's
 * context.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.widget.roundview.RoundTextView;

/**
 * Binds one ProductDetailInfo. If its game info or product is null the whole bind is skipped,
 * and the views keep what they showed before.
 */
public final class ProductDetailAdapter extends BaseRecyclerAdapter {
    /**
     * ProductDetailClickListener reads this field to navigate, and the bind uses it to load the
     * game icon.
     */
    Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object data_) {
        int status;
        ProductDetailInfo data = (ProductDetailInfo) data_;
        if (data.getGameInfo() != null && data.getProduct() != null) {
            status = data.getProduct().getStatus();
            // Any status other than 2 takes this branch. For statuses other than 1,
            // R.id.putaway_container is not set here and keeps its last text.
            if (status != 2) {
                String statusFriendly = data.getProduct().getStatusFriendly(status);
                RoundTextView tv_product_info_status = (RoundTextView) viewHolder.getView(R.id.status_hint);
                tv_product_info_status.setText(statusFriendly);
                tv_product_info_status.setTextColor(ResourceUtil.getColor(R.color.product_status_accent));
                tv_product_info_status.delegate.setStrokeColor(ResourceUtil.getColor(R.color.product_status_accent));
                // Status 1 overwrites the friendly text just set with an "information under
                // review" badge and sets the listing line to "awaiting listing".
                if (status == 1) {
                    viewHolder.setText(R.id.putaway_container, "待上架");
                    tv_product_info_status.setText("信息审核中");
                }
            } else {
                RoundTextView tv_product_info_status2 = (RoundTextView) viewHolder.getView(R.id.status_hint);
                tv_product_info_status2.setText("信息已审核");
                tv_product_info_status2.setTextColor(ResourceUtil.getColor(R.color.product_status_accent));
                tv_product_info_status2.delegate.setStrokeColor(ResourceUtil.getColor(R.color.product_status_accent));
                // The listing line passes the formatted audit time into the putaway_time string
                // resource.
                viewHolder.setText(R.id.putaway_container, ResourceUtil.getString(R.string.putaway_time, DateUtil.formatDate(data.getProduct().getAuditTime())));
            }
            viewHolder.setText(R.id.tv_game_name, data.getGameInfo().getGameName());
            viewHolder.setText(R.id.tv_child_account, data.getProduct().getChildUserName());
            viewHolder.setText(R.id.tv_server_name, data.getProduct().getServerName());
            viewHolder.setText(R.id.tv_price, StringUtil.formatPrice((long) data.getProduct().getPrice()));
            viewHolder.setText(R.id.tv_product_title, data.getProduct().getTitle());
            viewHolder.setText(R.id.tv_product_desc, data.getProduct().getDesc());
            // The hint takes two format arguments: the whole days since the child account was
            // created, and the formatted total amount.
            viewHolder.setText(R.id.child_register_day, ResourceUtil.getString(R.string.hint_child_register_day, Integer.valueOf(DateUtil.daysSince(data.getProduct().getChildAccountCreateTime())), StringUtil.formatPrice(data.getProduct().getTotalAmount())));
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.context, data.getGameInfo().getIconUrl(), (SimpleDraweeView) viewHolder.getView(R.id.game_icon));
            // Each bind makes a new listener that captures this item, so a recycled view opens the
            // game of the data it was bound with last.
            viewHolder.getView(R.id.container_game).setOnClickListener(new ProductDetailClickListener(this, data));
        }
    }

    public ProductDetailAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.layout_product_detail_header, parent, false));
    }
}
