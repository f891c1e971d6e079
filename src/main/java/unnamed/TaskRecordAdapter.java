/*
 * Binds task-completion records: user name, a relative time label, a first-completion badge, an
 * avatar and up to three photos. On every bind, photo views are created anew at a third of the
 * screen width minus padding. Each photo gets an ImageLoadListener2, which may resize a lone photo
 * after it loads. Each also gets an ImageClickListener, which opens the big-image dialog at that
 * photo.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TaskUserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class TaskRecordAdapter extends BaseRecyclerAdapter {
    /**
     * This is the side of each square photo in pixels, computed once in the constructor.
     */
    int imageSize;
    Context context;

    public TaskRecordAdapter(Context context) {
        this.imageSize = 0;
        this.context = context;
        // The width minus 19 dp on each side is split into three. On a 1080 px screen where
        // densityScale gives 57, the result is (1080 - 114) / 3 = 322.
        this.imageSize = (DensityUtil.getScreenWidth(context) - (UiUtils.densityScale(this.context, 19) * 2)) / 3;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        TaskRecordViewHolder viewHolder = (TaskRecordViewHolder) holder;
        TaskUserInfo userInfo = (TaskUserInfo) data;
        if (userInfo != null) {
            viewHolder.nameView.setText(userInfo.getUserName());
            TextView timeView = viewHolder.timeView;
            // Both times are truncated to whole seconds, so diffTime is in seconds.
            long userTime = userInfo.getTimeStamp() / 1000;
            Long curSystemTime = System.currentTimeMillis() / 1000;
            long diffTime = curSystemTime - userTime;
            Date userDate = new Date(userTime * 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(userDate);
            // Calendar field 2 is MONTH, which counts from zero, hence the +1. Field 5 is
            // DAY_OF_MONTH, 11 is HOUR_OF_DAY and 12 is MINUTE.
            int albumMounth = calendar.get(2) + 1;
            int albumDay = calendar.get(5);
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            StringBuilder sb = new StringBuilder("").append(albumMounth).append("月").append(albumDay).append("日");
            Date curDate = new Date(curSystemTime * 1000);
            calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            hour = calendar.get(11);
            long diffMinute = diffTime / 60;
            String timeText;
            // The label depends on the age. Under a minute, including a timestamp in the future,
            // shows "刚刚". From 1 to 59 minutes the label counts minutes, and from 1 to 23 hours it
            // counts hours. From 1 to 6 days it counts days. From 168 hours on it shows the month
            // and day. For example, 5000 s is 83 minutes, or 1 hour, and shows "1小时前".
            if (diffMinute > 59) {
                long diffHour = diffMinute / 60;
                long diffDay = diffHour / 24;
                if (diffHour >= 168) {
                    timeText = sb.toString();
                } else if (diffHour >= 24) {
                    timeText = diffDay + "天前";
                } else {
                    timeText = diffHour + "小时前";
                }
            } else if (diffMinute > 0) {
                timeText = diffMinute + "分钟前";
            } else {
                timeText = "刚刚";
            }
            timeView.setText(timeText);
            viewHolder.badgeView.setImageResource(userInfo.isFirst() ? R.drawable.first_complete_b : R.drawable.first_complete_c);
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, userInfo.getIconUrl(), viewHolder.avatarView);
            viewHolder.avatarView.getHierarchy().reset();
            // Holders are recycled, so old photo views are removed before new ones are added.
            viewHolder.imagesLayout.removeAllViews();

            // The list holds up to three URLs. Empty ones are skipped and the order is kept.
            ArrayList<String> imageUrls = new ArrayList<String>();
            if (!StringUtil.isEmpty(userInfo.getPicUrl1())) {
                imageUrls.add(userInfo.getPicUrl1());
            }
            if (!StringUtil.isEmpty(userInfo.getPicUrl2())) {
                imageUrls.add(userInfo.getPicUrl2());
            }
            if (!StringUtil.isEmpty(userInfo.getPicUrl3())) {
                imageUrls.add(userInfo.getPicUrl3());
            }

            int i = 0;
            for (i = 0; i < imageUrls.size(); i++) {
                LinearLayout imagesLayout = viewHolder.imagesLayout;
                int imageWidth = this.imageSize;
                int imageHeight = this.imageSize;
                SimpleDraweeView task_image = new SimpleDraweeView(this.context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                params.setMargins(UiUtils.densityScale(context, 4), UiUtils.densityScale(context, 0), UiUtils.densityScale(context, 4), UiUtils.densityScale(context, 0));
                params.gravity = Gravity.CENTER_HORIZONTAL;
                task_image.setLayoutParams(params);
                imagesLayout.addView(task_image);
                // The listener gets the full list so it can tell whether this is the record's only
                // photo.
                ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, imageUrls.get(i), task_image, new ImageLoadListener2(this, task_image, imageUrls));
                // The index i tells the dialog which photo to open first.
                task_image.setOnClickListener(new ImageClickListener(this, imageUrls, i));
            }
        }
    }

    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_task_record, parent, false);
        return new TaskRecordViewHolder(view);
    }
}
