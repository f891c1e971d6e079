/*
 * Binds a VIP top-up price table to a recycler list: position 0 becomes a styled column header and
 * each later position one level's price, discount and discounted price. The theme given at
 * construction picks one of two color sets for both kinds of row.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameTopUpInfo;

final class GameTopUpLevelAdapter extends BaseRecyclerAdapter {

    /**
     * Only the value 1 is checked; every other value selects the second color set.
     */
    private int theme;

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.game_detail_all_announce_dark, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        // The cast runs for the header row too, so every item in the list must be a GameTopUpInfo.
        GameTopUpInfo t = (GameTopUpInfo) item;
        TextView tvLevel = (TextView) holder.itemView.findViewById(R.id.tv_level);
        TextView yuanjia = (TextView) holder.itemView.findViewById(R.id.tv_yuanjia);
        TextView zhekou = (TextView) holder.itemView.findViewById(R.id.tv_zhekou);
        TextView zhekou_price = (TextView) holder.itemView.findViewById(R.id.tv_zhekou_price);
        // The first row is the column header
        if (holder.getAdapterPosition() == 0) {
            tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            int color;
            if (this.theme == 1) {
                color = ResourceUtil.getColor(R.color.level_text_primary);
            } else {
                color = ResourceUtil.getColor(R.color.menu_text_enabled);
            }
            tvLevel.setTextColor(color);
            tvLevel.setText("VIP等级");
            yuanjia.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            yuanjia.setTextColor(color);
            yuanjia.setText("原价");
            zhekou.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            zhekou.setTextColor(color);
            zhekou.setText("折扣");
            zhekou_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            zhekou_price.setTextColor(color);
            zhekou_price.setText("折扣价");
        } else if (holder.getAdapterPosition() != -1) {
            int color;
            if (this.theme == 1) {
                color = ResourceUtil.getColor(R.color.level_text_secondary);
            } else {
                color = ResourceUtil.getColor(R.color.button_text_light);
            }
            tvLevel.setTextColor(color);
            tvLevel.setText(t.getLevel());
            yuanjia.setTextColor(color);
            // The original price is an integer with a yuan suffix, so a price of 30 shows as 30元.
            yuanjia.setText(String.format("%d元", Integer.valueOf(t.getPrise())));
            zhekou.setTextColor(color);
            zhekou.setText(t.getDiscount());
            zhekou_price.setTextColor(color);
            // The discounted price is passed as a Double into a format string resource, unlike the
            // whole-number original price.
            zhekou_price.setText(ResourceUtil.formatString(R.string.error_net_un_know, Double.valueOf(t.getDiscountPrise())));
        }
    }

    public GameTopUpLevelAdapter(int i) {
        this.theme = i;
    }

}
