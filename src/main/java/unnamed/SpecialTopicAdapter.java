package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Adapter for topic cards. source is passed through to the detail screen and stays null with the
 * one-argument constructor.
 */
public final class SpecialTopicAdapter extends BaseRecyclerAdapter implements View.OnClickListener {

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
            (SimpleDraweeView) holder.getView(2131623946));
        holder.setText(2131624015, topicInfo.getThemeName());
        holder.setText(2131624768, topicInfo.getThemeIntroduction());
        // The divider flag also decides clickability: items showing the divider get no listener or
        // topic id tag in this bind.
        holder.setVisible(2131623947, topicInfo.isShowDivider());

        if (!topicInfo.isShowDivider()) {
            // The topic id is stored as a keyed tag on the clickable view. onClick reads it back
            // with the same key and unboxes it, so the tag has to be set before a click arrives.
            holder.setTag(2131623982, 2131623979, Integer.valueOf(topicInfo.getThemeId()));
            holder.setOnClickListener(2131623982, this);
        } else {
            holder.setTag(2131623982, 2131623979, (Object) null);
            holder.setOnClickListener(2131623982, (View.OnClickListener) null);
        }
    }

    @NonNull @Override protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2130903331, viewGroup, false);
        return new CommonViewHolder2(view);
    }

    @Override public final void onClick(View v) {
        switch (v.getId()) {
            // Only the view that carries the topic id tag is handled.
            case 2131623982:
                int topicId = (Integer) v.getTag(2131623979);
                NavigationUtil.getInstance().toSpecialTopicDetail(context,topicId,source);
                break;
        }
    }
}
