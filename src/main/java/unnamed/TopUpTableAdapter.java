/*
 * Lays out a VIP top-up price table in a recycler list with a header row at position 0 and one row
 * per GameTopUpInfo after it. The row count is capped at maxCount data rows while showLimit is
 * set; clearing the flag lets every row show. Both view types share one layout and one holder
 * class, differing only in how they are bound.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameTopUpInfo;

import java.util.List;

final class TopUpTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Upper bound on data rows shown while showLimit is true; the header row is counted
     * separately.
     */
    public final int maxCount;
    public boolean showLimit;
    /**
     * May be null, in which case the table has no rows at all, not even the header.
     */
    List<GameTopUpInfo> topUpList;
    private final int typeHeader;
    private final int typeItem;
    final VipTopUpAdapter owner;

    TopUpTableAdapter(VipTopUpAdapter owner) {
        this.owner = owner;
        this.typeHeader = 0;
        this.typeItem = 1;
        this.maxCount = 5;
        this.showLimit = true;
        new View(owner.context);
    }

    @Override
    public final int getItemCount() {
        // Every count includes one for the header: 3 entries give 4 rows, and 8 entries give 6
        // rows while showLimit is true or 9 once it is false.
        if (topUpList == null) {
            return 0;
        }
        if (topUpList.size() < this.maxCount) {
            return topUpList.size() + 1;
        }
        if (showLimit) {
            return this.maxCount + 1;
        }
        return topUpList.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 gets typeItem, value 1, which onBindViewHolder styles as the header; every
        // other position gets typeHeader, value 0, bound as a data row.
        if (position == 0) {
            return this.typeItem;
        }
        return this.typeHeader;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopUpTableViewHolder(this, LayoutInflater.from(this.owner.context).inflate(R.layout.item_game_trade, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
            case 1:
                TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_level);
                TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.tv_yuanjia);
                TextView discountPriceView = (TextView) holder.itemView.findViewById(R.id.tv_zhekou_price);
                // View type 0 is a data row, view type 1 the column header at position 0
                if (itemViewType == 0) {
                    if (position != 0) {
                        // Data rows are offset by one for the header, so position 1 shows the
                        // first list entry.
                        GameTopUpInfo gameTopUpInfo = this.topUpList.get(position - 1);
                        textView.setText(gameTopUpInfo.getLevel());
                        originalPriceView.setText(String.format("%d元", new Object[]{Integer.valueOf(gameTopUpInfo.getPrise())}));
                        discountPriceView.setText(ResourceUtil.formatString(R.string.error_net_un_know, Double.valueOf(gameTopUpInfo.getDiscountPrise())));
                    }
                    return;
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
                textView.setTextColor(ResourceUtil.getColor(R.color.menu_text_enabled));
                textView.setText("VIP等级");
                originalPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
                originalPriceView.setTextColor(ResourceUtil.getColor(R.color.menu_text_enabled));
                originalPriceView.setText("原价");
                discountPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
                discountPriceView.setTextColor(ResourceUtil.getColor(R.color.menu_text_enabled));
                discountPriceView.setText("桃子折扣价");
                return;
            default:
                return;
        }
    }

}
