/*
 * Binds recharge rows into a four-column table of level, original price, discount and discounted
 * price. Adapter position 0 is a header with fixed captions in the shared table text size. Later
 * rows show the item's values in the sizes read from the layout when the holder was created, so a
 * reused header holder gets its layout sizes back. A nightMode of 1 selects the night colours for
 * both kinds of row.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameTopUpInfo;

final class GameTopUpAdapter extends BaseRecyclerAdapter
{
    /**
     * 1 selects the night colours; any other value selects the day colours.
     */
    private int nightMode;

    /**
     * Text sizes in pixels of the data row columns as set by the layout.
     */
    private float memberTextSize, priceTextSize, discountTextSize, discountPriceTextSize;

    public GameTopUpAdapter(final int nightMode)
    {

        this.nightMode = nightMode;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent)
    {
        final View itemView = inflater.inflate(R.layout.game_detail_all_top_up, parent, false);
        // These sizes are read from the new layout before any binding, and they are the sizes that
        // data rows restore.
        memberTextSize = ((TextView) itemView.findViewById(R.id.tv_game_member_level)).getTextSize();
        priceTextSize = ((TextView) itemView.findViewById(R.id.tv_game_top_price)).getTextSize();
        discountTextSize = ((TextView) itemView.findViewById(R.id.tv_game_discount)).getTextSize();
        discountPriceTextSize = ((TextView) itemView.findViewById(R.id.tv_game_discount_price)).getTextSize();
        return new CommonViewHolder2(itemView);
    }

    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 viewHolder, @NonNull final Object dataItem)
    {
        // The cast runs for the header row too, so the first item must also be a GameTopUpInfo or
        // null.
        final GameTopUpInfo gameTopUpInfo = (GameTopUpInfo) dataItem;
        int color;

        TextView memberTextView = (TextView) viewHolder.itemView.findViewById(R.id.tv_game_member_level);
        TextView priceTextView = (TextView) viewHolder.itemView.findViewById(R.id.tv_game_top_price);
        TextView discountTextView = (TextView) viewHolder.itemView.findViewById(R.id.tv_game_discount);
        TextView discountPriceTextView = (TextView) viewHolder.itemView.findViewById(R.id.tv_game_discount_price);

        // The first row holds the column headers
        if (viewHolder.getAdapterPosition() == 0)
        {
            // The header replaces each column's layout size with the shared table size, which is
            // why data rows must reset their sizes.
            memberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));

            if (nightMode == 1)
            {
                color = ResourceUtil.getColor(R.color.item_text_primary);
            } else
            {
                color = ResourceUtil.getColor(R.color.menu_text_disabled);
            }
            memberTextView.setTextColor(color);
            memberTextView.setText("VIP等级");

            priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            priceTextView.setTextColor(color);
            priceTextView.setText("原价");

            discountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            discountTextView.setTextColor(color);
            discountTextView.setText("折扣");

            discountPriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            discountPriceTextView.setTextColor(color);
            discountPriceTextView.setText("折扣价");

        } else if (viewHolder.getAdapterPosition() != -1)
        {
            // This branch runs only for positions above 0. A holder whose position is -1, which
            // RecyclerView reports when a holder has no position, is left as it was.
            if (nightMode == 1)
            {
                color = ResourceUtil.getColor(R.color.highlight_orange);
            } else
            {
                color = ResourceUtil.getColor(R.color.item_text_secondary);
            }
            memberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, memberTextSize);
            memberTextView.setTextColor(color);
            memberTextView.setText(gameTopUpInfo.getLevel());

            priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
            priceTextView.setTextColor(color);
            // %d needs an integral value from getPrise; a float or double would throw
            // IllegalFormatConversionException. For example, 30 shows as 30 followed by 元.
            priceTextView.setText(String.format("%d元", gameTopUpInfo.getPrise()));

            discountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountTextSize);
            discountTextView.setTextColor(color);
            // The discount text is shown as it comes from the item, with no formatting.
            discountTextView.setText(gameTopUpInfo.getDiscount());

            discountPriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountPriceTextSize);
            discountPriceTextView.setTextColor(color);
            // The discounted price goes through the game_detail_count_price string resource, while
            // the original price is formatted inline.
            discountPriceTextView.setText(ResourceUtil.formatString(R.string.game_detail_count_price, gameTopUpInfo.getDiscountPrise()));
        }
    }
}
