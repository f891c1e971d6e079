/*
 * Binds special-topic entries to rows with a cover image, title and description, and opens a
 * topic's detail screen when its row is tapped. The optional source label given at construction is
 * passed along to that screen. A row whose topic shows a divider gets neither a stored id nor a
 * click listener, so only rows without the divider can be tapped.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class SpecialTopicAdapter extends BaseRecyclerAdapter implements View.OnClickListener {

    /**
     * Stays null when the one-argument constructor is used and is passed on as-is to navigation.
     */
    private String source = null;
    private Context context;

    public SpecialTopicAdapter(Context context) {
        this.context = context;
    }

    public SpecialTopicAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        SpecialTopicInfo topicInfo = (SpecialTopicInfo) data;
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, topicInfo.getBigPicture(),
            (SimpleDraweeView) holder.getView(R.id.cover));
        holder.setText(R.id.title, topicInfo.getThemeName());
        holder.setText(R.id.desc, topicInfo.getThemeIntroduction());
        holder.setVisible(R.id.divider, topicInfo.isShowDivider());

        // Rows that show the divider clear both the tag and the listener, so a recycled view
        // cannot keep a previous topic's id or stay tappable.
        if (!topicInfo.isShowDivider()) {
            holder.setTag(R.id.item, R.id.identify, Integer.valueOf(topicInfo.getThemeId()));
            holder.setOnClickListener(R.id.item, this);
        } else {
            holder.setTag(R.id.item, R.id.identify, null);
            holder.setOnClickListener(R.id.item, (View.OnClickListener) null);
        }
    }

    @NonNull @Override protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_special_topic_head, viewGroup, false);
        return new CommonViewHolder2(view);
    }

    @Override public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.item:
                // Reads the topic id stored during bind; only rows given a listener can reach this
                // point.
                int topicId = (Integer) v.getTag(R.id.identify);
                NavigationUtil.getInstance().toSpecialTopicDetail(context,topicId,source);
                break;
        }
    }
}
