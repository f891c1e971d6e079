/*
 * Shows game-attention messages as rows with a time, a title and a text, and routes a tap on a row
 * to the page the message points to. Binding stores the message, its status and its inventory id
 * as tags on the row root, and onClick reads them back from the clicked view. A message with a
 * jump URL goes through the URI router unless its timestamp has passed; one without a URL opens an
 * order or the sold-inventory list, depending on its status.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.InformMsgInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class GameAttentionMsgAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        InformMsgInfo informMsgInfo = (InformMsgInfo) item;

        // The message time is a numeric string of seconds. A message dated today, with the same
        // yyyy-MM-dd as now, shows only hours and minutes; an older one shows month, day and time.
        // A non-numeric time makes parseLong throw.
        holder.setText(R.id.tv_msg_date, formatTime("yyyy-MM-dd",
                System.currentTimeMillis() / 1000).equals(formatTime("yyyy-MM-dd",
                Long.parseLong(informMsgInfo.getTime()))) ? formatTime("HH:mm",
                Long.parseLong(informMsgInfo.getTime())) : formatTime("M月d日 HH:mm",
                Long.parseLong(informMsgInfo.getTime())));
        holder.setText(R.id.tv_msg_title, informMsgInfo.getTitle());
        holder.setText(R.id.tv_msg_desc, informMsgInfo.getContent());
        // These tags are read back in onClick; the whole message is keyed by the root's own id.
        holder.setTag(R.id.ll_root, R.id.tag_second, informMsgInfo.getStatus());
        holder.setTag(R.id.ll_root, R.id.tag_third, informMsgInfo.getInventoryId());
        holder.setTag(R.id.ll_root, R.id.ll_root, informMsgInfo);
        // The adapter itself is the click listener for every row.
        holder.setOnClickListener(R.id.ll_root, this);
    }

    public GameAttentionMsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.item_game_attention_msg, parent, false));
    }

    /**
     * Takes seconds despite the parameter name, because the value is multiplied by 1000 before it
     * becomes a Date; for example, 60 gives one minute past the epoch. The Chinese locale and the
     * device's default time zone are used.
     */
    private static String formatTime(String pattern, long milliseconds) {
        Date date = new Date(milliseconds * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                Object tagObject=v.getTag(R.id.ll_root);
                if(tagObject instanceof InformMsgInfo){
                    InformMsgInfo informMsgInfo=(InformMsgInfo)tagObject;
                    String tz=informMsgInfo.getTzUrl();
                    if (StringUtil.isBlank(tz)) {
                        // Taken only when the jump URL is blank. Status 6 opens the order detail
                        // for the inventory id, status 7 opens the sold-inventory list with 1, and
                        // any other status does nothing.
                        int status=(int)v.getTag(R.id.tag_second);
                        int inventoryId=(int)v.getTag(R.id.tag_third);
                        if (6 == status) {
                            NavigationUtil.getInstance().toOrderDetail(context, inventoryId);
                        } else if(7==status){
                            NavigationUtil.getInstance().toSoldInventories(context, 1);
                        }
                    } else {
                        Logger.debug("test", "onClick: " + informMsgInfo.getTzUrl());
                        // A timestamp of zero or less skips the end check. Otherwise it is in
                        // milliseconds and is cut to seconds before being compared with now.
                        // Example: 5000 ms becomes 5 s, so when now is 6 s the event counts as
                        // ended, a toast is shown and no routing happens.
                        if (informMsgInfo.getTimeStamp() > 0) {
                            Logger.debug("test", "informMsgInfo.getTimeStamp(): " + informMsgInfo.getTimeStamp());
                            if (informMsgInfo.getTimeStamp() / 1000 < Long.valueOf(System.currentTimeMillis() / 1000)) {
                                UiUtils.showToast("活动已结束");
                                return;
                            }
                        }
                        UriRouter.handleUri(context, informMsgInfo.getTzUrl(), NavigationUtil.getInstance());
                    }
                }
                break;
        }
    }

}
