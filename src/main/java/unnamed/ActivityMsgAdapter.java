/*
 * Binds activity-message rows for a RecyclerView. onCreateViewHolder inflates each row into an
 * ActivityMsgViewHolder, and onBindViewHolder fills it from an ActMsgInfo item and attaches an
 * ActivityMsgClickListener. The Context given to the constructor is kept in a package-visible
 * field, because the image loader and the click listener both read it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ActivityMsgAdapter extends BaseRecyclerAdapter {

    Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object item) {
        // Both casts throw ClassCastException unless the item is an ActMsgInfo and the holder was
        // made by onCreateViewHolder.
        ActivityMsgViewHolder holder = (ActivityMsgViewHolder) viewHolder;
        FocusMsgInfo focusMsgInfo = (FocusMsgInfo) item;
        ActMsgInfo first = (ActMsgInfo) focusMsgInfo;
        // getTime() is treated as seconds since the epoch, so the current time is also taken in
        // seconds. Both are then formatted as yyyy-MM-dd, and equal strings mean the same calendar
        // day in the device's default time zone.
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        String dateDay = formatTimestamp("yyyy-MM-dd", currentTimeStamp);
        String timeDay = formatTimestamp("yyyy-MM-dd", Long.parseLong(focusMsgInfo.getTime()));
        String time;
        // A message from the same day shows only hours and minutes, such as 09:05; any other day
        // puts the month and day, without leading zeros, before the time. Long.parseLong throws
        // NumberFormatException if getTime() is not a whole number.
        if (dateDay.equals(timeDay)) {
            time = formatTimestamp("HH:mm", Long.parseLong(focusMsgInfo.getTime()));
        } else {
            time = formatTimestamp("M月d日 HH:mm", Long.parseLong(focusMsgInfo.getTime()));
        }
        holder.timeText.setText(time);
        holder.actTitleText.setText(first.getActTitle());
        holder.contentText.setText(first.getContent());
        // Types 1 and 3 take the title and icon from the attached game info, and type 2 uses a
        // fixed title and the bundled coupon icon. Any other type leaves the tag, title and icon
        // as this holder last had them.
        switch (first.getActivity_type()) {
            case 1:
                holder.tagText.setText(ResourceUtil.getString(R.string.empty_hintView_gameInfo));
                holder.tagText.setBackgroundResource(R.drawable.input_bg_inevent);
                // With no game info, the title and icon are left untouched, but the icon is still
                // made visible below.
                if (first.getGameInfo() != null) {
                    holder.titleText.setText(first.getGameInfo().getGameName());
                    ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, first.getGameInfo().getIconUrl(), holder.iconView);
                }
                holder.iconView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tagText.setText(ResourceUtil.getString(R.string.empty_hintView_couponInfo));
                holder.tagText.setBackgroundResource(R.drawable.input_bg);
                holder.titleText.setText("优惠券活动");
                holder.iconView.setImageResource(R.drawable.activity_icon_coupon);
                holder.iconView.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.tagText.setText(ResourceUtil.getString(R.string.empty_hintView_giftInfo));
                holder.tagText.setBackgroundResource(R.drawable.input_bg_newgift);
                if (first.getGameInfo() != null) {
                    holder.titleText.setText(first.getGameInfo().getGameName());
                    ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, first.getGameInfo().getIconUrl(), holder.iconView);
                }
                holder.iconView.setVisibility(View.VISIBLE);
                break;
        }
        holder.itemView.setOnClickListener(new ActivityMsgClickListener(this, first));
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_act, parent, false);
        return new ActivityMsgViewHolder(view);
    }

    public ActivityMsgAdapter(Context context) {
        this.context = context;

    }

    /**
     * Seconds are multiplied by 1000 for Date, so 90 becomes 90000 ms. A new formatter is built on
     * every call, using the China locale and the default time zone.
     */
    private static String formatTimestamp(String format, long timestamp) {
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }
}
