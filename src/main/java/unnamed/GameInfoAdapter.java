/*
 * Binds a game's description card: labels, screenshots, short and long introduction, and tags,
 * with displayMode 1 choosing dark layouts and colors. Screenshots go to a nested GameImageAdapter
 * that uses this adapter's activity and sourceTag and routes image taps back to onClick here,
 * which opens a large image dialog from the tags that adapter set.
 */
package unnamed;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.ExpandTextView;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;
import com.fenrelor.syb.widget.nestlist.NestFullListView;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GameInfoAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * Shared with GameImageAdapter and GameVideoClickListener for image loading, density scaling
     * and navigation.
     */
    FragmentActivity activity;
    private int displayMode;
    @ColorRes
    private int moreHintColor;
    private TTRecyclerView recyclerView;
    /**
     * Read by GameVideoClickListener to choose which video statistics event is logged.
     */
    String sourceTag;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        GameInfo info = (GameInfo)item;
        TagFlowLayout labelLayout = (TagFlowLayout)holder.getView(R.id.custom_label_container);
        try {
            String gameLabel = info.getGameLabel();
            // Full-width commas become ASCII commas so both separators split labels, e.g. "A，B,C"
            // gives three labels.
            if(gameLabel.contains("，")) {
                gameLabel = gameLabel.replace("，",",");
            }

            String[] labels = gameLabel.split(",");
            // An empty label string splits into one empty element, so the container is hidden; a
            // null label throws inside the try and is only printed.
            if("".equals(labels[0])) {
                labelLayout.setVisibility(View.GONE);
            }
            else {
                labelLayout.setVisibility(View.VISIBLE);
                ResourceUtil.getColor(R.color.download_btn_text);
                if(displayMode == 1) {
                    labelLayout.setAdapter(new ColorTagAdapter(activity, labels, ResourceUtil.getColor(R.color.item_text_primary)));
                }
                else {
                    labelLayout.setAdapter(new ColorTagAdapter(activity, labels));
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        // Any failure while building the image list is swallowed so the rest of the bind still
        // runs.
        try {
            String pictureUrl = info.getPictureUrl();
            if(!StringUtil.isBlank(pictureUrl)) {
                // The same array serves as rows and as the list tagged on each image for the big
                // image dialog.
                String[] imgList = pictureUrl.split(",");
                NestFullListView nestFullListView = (NestFullListView)holder.getView(R.id.image_container);
                List<String> img_array = Arrays.asList(imgList);
                String videoUrl = info.getVideoUrl();
                String gameName = info.getGameName();
                nestFullListView.setAdapter(new GameImageAdapter(this, img_array, img_array, videoUrl, gameName));
            }
        }
        catch(Exception ignored) {
        }

        // Mode 1 also recolors both introductions; other modes keep the layout's colors.
        if(displayMode == 1) {
            holder.setText(R.id.game_short_intro, info.getGameShortIntroduction());
            holder.setTextColor(R.id.game_short_intro, ResourceUtil.getColor(R.color.highlight_orange));
            holder.setText(R.id.tv_expand_desc_detail, info.getGameIntroduction());
            holder.setTextColor(R.id.tv_expand_desc_detail, ResourceUtil.getColor(R.color.item_text_primary));
        }
        else {
            holder.setText(R.id.game_short_intro, info.getGameShortIntroduction());
            holder.setText(R.id.tv_expand_desc_detail, info.getGameIntroduction());
        }

        TagFlowLayout tagFlowLayout = (TagFlowLayout)holder.getView(R.id.label_container);
        FragmentActivity tagHost = activity;
        String  tagList = info.getGameTag();
        List<String> tagArray = new ArrayList<>();
        if(!StringUtil.isEmpty(null)) {
            tagArray.addAll(Arrays.asList(((String) null).split(",")));
        }

        // Game tags are comma separated; the tag container only gets a new adapter when at least
        // one tag exists.
        if(!StringUtil.isEmpty(tagList)) {
            tagArray.addAll(Arrays.asList(tagList.split(",")));
        }

        if(!tagArray.isEmpty()) {
            tagFlowLayout.setAdapter(new ColorTagAdapter(tagHost, tagArray, moreHintColor));
        }
    }

    public GameInfoAdapter(FragmentActivity fragmentActivity, int mode, @ColorRes int moreHintColor, TTRecyclerView ttRecyclerView, String source) {
        activity = fragmentActivity;
        displayMode = mode;
        this.moreHintColor = moreHintColor;
        recyclerView = ttRecyclerView;
        sourceTag = source;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CommonViewHolder2 holder = null;
        // Only the dark layout's ExpandTextView gets the more-hint color.
        if(displayMode == 1) {
            holder = new CommonViewHolder2(inflater.inflate(R.layout.game_detail_desc_image_dark, parent, false));
            ((ExpandTextView)holder.getView(R.id.tv_expand_desc_detail)).setMoreHintColor(moreHintColor);
        }
        else {
            holder = new CommonViewHolder2(inflater.inflate(R.layout.game_detail_desc_image, parent, false));
        }

        return holder;
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
            case R.id.game_image: {
                try {
                    // Position and list tags come from GameImageAdapter; a missing or wrongly
                    // typed tag throws and the tap is ignored.
                    int pos = ((int)(((Integer)view.getTag())));
                    DialogFactory.createBigImageDialog(((List)view.getTag(R.id.list)), pos).show(activity.getSupportFragmentManager(), null);
                    return;
                }
                catch(Exception e) {
                }
                return;
            }
        }
    }
}
