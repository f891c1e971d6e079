/*
 * Lists the inventories of one TradeInfo, which is held as the parent's item, as rows built from
 * item_new_trade. getItemCount reads the size of the inventory list, and bindItem fills row
 * itemPosition from the same list; onBindViewHolder does nothing. Mode 1 restyles each row with a
 * transparent background and different text and label colors, while other modes keep the layout's
 * styling. Both tap targets carry the row's TradeGameInfo as their tag, and onClick reads it back
 * to open either the product detail or that game's inventory list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.roundview.RoundTextView;

public final class TradeInventoryAdapter extends ConfigurableListAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Recomputed at the start of each bind's divider check, so no value carries from one row to
     * the next.
     */
    private boolean hasLatestItem = false;
    private int mode;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object data) {
    }

    public TradeInventoryAdapter(Context context2) {
        // Both constructors give the parent the same item layout. This one fixes mode at 0, so
        // rows are not restyled.
        super(createBuilder(R.layout.item_new_trade).build());
        this.context = context2;
        this.mode = 0;
    }

    public TradeInventoryAdapter(Context context2, int mode2) {
        super(createBuilder(R.layout.item_new_trade).build());
        this.context = context2;
        this.mode = mode2;
    }

    private static LayoutResConfigBuilder createBuilder(int itemRes) {
        LayoutResConfigBuilder builder = new LayoutResConfigBuilder();
        builder.itemResId = itemRes;
        return builder;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.item_new_trade, parent, false));
    }

    @Override
    protected final void bindItem(CommonViewHolder2 holder, int itemPosition) {
        // A null item or a null inventory list binds nothing, matching the 0 that getItemCount
        // returns in the same cases.
        TradeInfo data = (TradeInfo) super.item;
        if (data != null && data.getInventories() != null) {
            TradeGameInfo item = data.getInventories().get(itemPosition);
            if (this.mode == 1) {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                holder.setBackgroundColor(R.id.item, 0);
                holder.setTextColor(R.id.title, ResourceUtil.getColor(R.color.highlight_orange));
                int color = ResourceUtil.getColor(R.color.item_text_primary);
                holder.setTextColor(R.id.desc, color);
                ((RoundTextView) holder.getView(R.id.game_name_label)).delegate.setStrokeColor(color);
                ((RoundTextView) holder.getView(R.id.game_name_label)).setTextColor(color);
            }
            holder.setVisible(R.id.head, item.isFirst());
            // This flag is true when this row or any row above it is marked first. View R.id.divider
            // is then visible on this row.
            this.hasLatestItem = false;
            // Rows 0 through itemPosition are scanned. For example, if only row 2 is marked first,
            // rows 0 and 1 hide the divider and rows 2 onward show it.
            for (int i = 0; i <= itemPosition; i++) {
                if (data.getInventories().get(i).isFirst()) {
                    this.hasLatestItem = true;
                    break;
                }
            }
            // A first row gets the "latest on sale" title. A non-empty container title set further
            // down replaces it, so the order of these steps matters.
            if (item.isFirst()) {
                holder.setText(R.id.tv_container_title, "最新在售");
            }
            holder.setOnClickListener(R.id.item, this);
            // The same item is tagged on both targets because onClick reads the tag from whichever
            // view was tapped.
            holder.setTag(R.id.item, item);
            holder.setTag(R.id.to_more, item);
            holder.setOnClickListener(R.id.to_more, this);
            holder.setVisible(R.id.to_more, item.isShouldShowMore());
            holder.setVisible(R.id.divider, this.hasLatestItem);
            if (!TextUtils.isEmpty(item.getContainerTitle())) {
                holder.setText(R.id.tv_container_title, item.getContainerTitle());
            }
            // Only the first material's picture is loaded. With no materials the image view is
            // cleared.
            if (item.getMateriales() != null && !item.getMateriales().isEmpty()) {
                ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(this.context, item.getMateriales().get(0).getPicURL(), (SimpleDraweeView) holder.getView(R.id.cover));
            } else {
                ((SimpleDraweeView) holder.getView(R.id.cover)).setImageURI((String) null);
            }
            holder.setText(R.id.title, item.getTitle());
            holder.setText(R.id.desc, item.getDesc());
            holder.setText(R.id.game_name_label, item.getGameName());
            // The price is prefixed with the yuan sign before its formatted value.
            holder.setText(R.id.price, "￥" + StringUtil.formatPrice((long) item.getPrice()));
        }
    }

    @Override
    protected final int getItemCount() {
        TradeInfo object = (TradeInfo) super.item;
        if (object == null || object.getInventories() == null) {
            return 0;
        }
        // Gives the row count that bindItem's itemPosition indexes into.
        return object.getInventories().size();
    }

    @Override
    public final void onClick(View v) {
        // The tag is cast before the id is checked, so any view routed here must carry a
        // TradeGameInfo tag; bindItem tags only R.id.item and R.id.to_more.
        TradeGameInfo item = (TradeGameInfo) v.getTag();
        switch (v.getId()) {
            case R.id.item:
                // The inventory id is turned into a string, and the game id is passed unchanged.
                NavigationUtil.getInstance().toProductDetailActivity(this.context, String.valueOf(item.getInventoryID()), item.getGameID());
                return;
            case R.id.to_more:
                // Opens the list of inventories for this game, identified by game name and id.
                NavigationUtil.getInstance().toSingleInventoryList(this.context, item.getGameName(), item.getGameID());
                return;
            default:
                return;
        }
    }
}
