/*
 * Binds an H5 game row by running the parent's bindGame and then filling view_title3 with a
 * release label. onBindViewHolder casts each row to GameInfo before binding, so rows of any other
 * type throw ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

/**
 * 描述: H5游戏 普通游戏列表Item
 */
public class H5GameItemViewHolder extends GameItemAdapter {

    public H5GameItemViewHolder(Activity activity, String pageName) {
        super(activity, pageName);
    }

    @Override
    protected final void bindGame(@NonNull CommonViewHolder2 holder, @NonNull GameInfo item) {
        super.bindGame(holder, item);

        TextView released = (TextView) holder.getView(R.id.view_title3);
        // The label is set only when the layout has view_title3 and getUploadTime is not null;
        // otherwise the view is left as it was.
        if (released != null && item.getUploadTime() != null) {
            long time = item.getOnlineTime();
            // isToday receives the online time times 1000, e.g. 1500000000 becomes 1500000000000,
            // while formatDate below receives the unscaled value.
            if (DateUtil.isToday(1000L * time)) {
                released.setText("今日上线");
                released.setVisibility(View.VISIBLE);
            } else {
                // Any other day shows the formatted date followed by the 上线 suffix, and the view
                // is made visible in both branches.
                String releaseTime = DateUtil.formatDate(time) + "上线";
                released.setText(releaseTime);
                released.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        bindGame(holder, (GameInfo) data);
    }
}
