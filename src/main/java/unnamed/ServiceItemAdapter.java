/*
 * Binds one row of the server-opening table: position 0 is drawn as the column header, and every
 * later row shows a server's opening date, time, type and name.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.List;

final class ServiceItemAdapter extends ViewHolderBinder {
    final GameInfoCardAdapter gameInfoCardAdapter;

    ServiceItemAdapter(GameInfoCardAdapter gameInfoCardAdapter, int resource, List list) {
        super(resource, list);
        this.gameInfoCardAdapter = gameInfoCardAdapter;
    }

    @Override
    public final void convert(int position, Object o, CommonViewHolder commonViewHolder) {
        GameServiceInfo gameServiceInfo = (GameServiceInfo) o;
        TextView openDate = commonViewHolder.getView(R.id.open_date_tv);
        TextView openTime = commonViewHolder.getView(R.id.update_time_tv);
        TextView openType = commonViewHolder.getView(R.id.open_type_tv);
        TextView openServer = commonViewHolder.getView(R.id.open_server_tv);
        // The item at position 0 is the blank header GameServiceInfo and is never read; only fixed
        // titles are drawn.
        if (position == 0) {
            openDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.content_text_regular_size));
            // Header colour depends on the card style, read from the owning card adapter.
            int color = (gameInfoCardAdapter.style == 1) ? ResourceUtil.getColor(R.color.color_666) : ResourceUtil.getColor(R.color.color_a);
            openDate.setTextColor(color);
            openDate.setText("日期");

            openTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.content_text_regular_size));
            openTime.setTextColor(color);
            openTime.setText("时间");

            openType.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.content_text_regular_size));
            openType.setTextColor(color);
            openType.setText("类型");

            openServer.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.content_text_regular_size));
            openServer.setTextColor(color);
            openServer.setText("服务器名称");
        } else {
            // The service time must be a numeric string of a long; otherwise Long.parseLong throws
            // NumberFormatException. The one value feeds both the date and the time text.
            long time = Long.parseLong(gameServiceInfo.getGameServiceTime());
            openDate.setText(DateUtil.formatDate(time));
            openTime.setText(DateUtil.formatTime(time));
            openType.setText("新服");
            // An empty server name falls back to the same fixed label as the type column.
            openServer.setText(StringUtil.isEmpty(gameServiceInfo.getGameServiceName()) ? "新服" : gameServiceInfo.getGameServiceName());
        }
    }
}
