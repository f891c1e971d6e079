/*
 * Binds followed-game message rows. Each row shows the game's icon and name, the message content,
 * a relative time and a short month-day date, and gets separate listeners for the add button, the
 * content area and the detail button. The bottom divider is shown only on the last row, found by
 * comparing the holder's position with the adapter's item count.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FocusGameMsgAdapter extends BaseRecyclerAdapter {

    /**
     * Seconds are multiplied by 1000 for Date, and a new formatter is built on each call, using
     * the China locale and the default time zone.
     */
    private static String formatTimestamp(String format, long timestamp) {
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object item) {
        FocusGameViewHolder holder = (FocusGameViewHolder) viewHolder;
        FocusMsgInfo focusMsgInfo = (FocusMsgInfo) item;
        FocusGameMsgInfo info = (FocusGameMsgInfo) focusMsgInfo;
        // Rows whose item has no game info are left unbound, and this bind attaches no listeners
        // to them.
        if (!(info.getGameInfo() == null)) {
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, info.getGameInfo().getIconUrl(), holder.iconView);
            holder.titleText.setText(info.getGameInfo().getGameName());
            holder.contentText.setText(focusMsgInfo.getContent());
            int position = getPosition(holder);
            // With 5 items, only position 4 shows the divider.
            if (position == getAdapter().getItemCount() - 1) {
                holder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
            }
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            String dateDay = formatTimestamp("yyyy-MM-dd", currentTimeStamp);
            String timeDay = formatTimestamp("yyyy-MM-dd", Long.parseLong(focusMsgInfo.getTime()));
            String time;
            // Equal yyyy-MM-dd strings mean today, which is shown as HH:mm; any other day adds the
            // month and day. Long.parseLong throws NumberFormatException on a non-numeric time.
            if (dateDay.equals(timeDay)) {
                time = formatTimestamp("HH:mm", Long.parseLong(focusMsgInfo.getTime()));
            } else {
                time = formatTimestamp("M月d日 HH:mm", Long.parseLong(focusMsgInfo.getTime()));
            }
            holder.timeText.setText(time);
            // This second date is always set, in M-d form without leading zeros, such as 3-5.
            String date = formatTimestamp("M-d", Long.parseLong(focusMsgInfo.getTime()));
            holder.dateText.setText(date);
            holder.addButton.setOnClickListener(new FocusGameAddClickListener(this, focusMsgInfo));
            holder.actionArea.setOnClickListener(new FocusGameItemClickListener(this, focusMsgInfo));
            holder.detailButton.setOnClickListener(new FocusGameDetailClickListener(this, focusMsgInfo));
        }
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_recycler_focus_game, parent, false);
        return new FocusGameViewHolder(view);
    }

    public FocusGameMsgAdapter(Context context) {
        this.context = context;
    }
}
