/*
 * Binds server-opening rows into a four-column table of date, time, type and server name. Adapter
 * position 0 is a header with fixed captions in the shared table text size. Every other row
 * formats the item's timestamp and restores the text sizes read from the layout when the holder
 * was created. The colours of both kinds of row depend on whether nightMode is 1.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameServiceInfo;

final class GameServiceAdapter extends BaseRecyclerAdapter
{
    /**
     * 1 selects the night colours for both the header and the data rows; any other value selects
     * the day colours.
     */
    private int nightMode;

    /**
     * Text sizes in pixels of the row layout's cells, as inflated.
     */
    private float dateTextSize;
    private float timeTextSize;
    private float typeTextSize;
    private float nameTextSize;

    public GameServiceAdapter(final int nightMode)
    {
        this.nightMode = nightMode;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent)
    {
        final View itemView = inflater.inflate(R.layout.game_detail_all_service, parent, false);
        // These sizes are read from each freshly inflated layout before any binding changes them.
        // Data rows can then undo the header size on a reused holder that last showed the header.
        dateTextSize = ((TextView) itemView.findViewById(R.id.tv_game_service_date)).getTextSize();
        timeTextSize = ((TextView) itemView.findViewById(R.id.tv_game_service_time)).getTextSize();
        typeTextSize = ((TextView) itemView.findViewById(R.id.tv_game_service_type)).getTextSize();
        nameTextSize = ((TextView) itemView.findViewById(R.id.tv_game_service_name)).getTextSize();
        return new CommonViewHolder2(itemView);
    }

    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 viewHolder, @NonNull final Object dataItem)
    {
        // The cast runs even for the header row, so every item, the first included, must be a
        // GameServiceInfo or null.
        final GameServiceInfo serviceInfo = (GameServiceInfo) dataItem;
        int color;
        final String name;

        TextView date = (TextView) viewHolder.itemView.findViewById(R.id.tv_game_service_date);
        TextView timeTextView = (TextView) viewHolder.itemView.findViewById(R.id.tv_game_service_time);
        TextView typeTextView = (TextView) viewHolder.itemView.findViewById(R.id.tv_game_service_type);
        TextView nameTextView = (TextView) viewHolder.itemView.findViewById(R.id.tv_game_service_name);

        // The first row holds the column headers
        if (viewHolder.getAdapterPosition() == 0)
        {
            // The header uses the table text size for all four column captions, in place of the
            // layout's own sizes.
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));

            if (nightMode == 1)
            {
                color = ResourceUtil.getColor(R.color.item_text_primary);
            } else
            {
                color = ResourceUtil.getColor(R.color.menu_text_disabled);
            }
            date.setTextColor(color);
            date.setText("日期");
            timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            timeTextView.setTextColor(color);
            timeTextView.setText("时间");
            typeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            typeTextView.setTextColor(color);
            typeTextView.setText("类型");
            nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.table_text_size));
            nameTextView.setTextColor(color);
            nameTextView.setText("服务器名称");
            // Returning here keeps the header from reaching the data binding, which would parse
            // the item's time.
            return;
        }
        if (nightMode == 1)
        {
            color = ResourceUtil.getColor(R.color.highlight_orange);
        } else
        {
            color = ResourceUtil.getColor(R.color.item_text_secondary);
        }
        // The service time must be a numeric string; a non-numeric or null value throws
        // NumberFormatException here. The one parsed value feeds both the date and the time
        // formatter.
        long timeLong = Long.parseLong(serviceInfo.getGameServiceTime());

        date.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
        date.setTextColor(color);
        date.setText(DateUtil.formatDate(timeLong));

        timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
        timeTextView.setTextColor(color);
        timeTextView.setText(DateUtil.formatTime(timeLong));

        typeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typeTextSize);
        typeTextView.setTextColor(color);
        // Every data row shows the same fixed type label, and the name column also falls back to
        // that label.
        typeTextView.setText("新服");

        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        nameTextView.setTextColor(color);
        // An empty server name shows the fixed label instead.
        if (StringUtil.isEmpty(serviceInfo.getGameServiceName()))
        {
            name = "新服";
        } else
        {
            name = serviceInfo.getGameServiceName();
        }

        nameTextView.setText(name);
    }
}
