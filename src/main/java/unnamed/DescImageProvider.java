/*
 * Builds the description card of the legacy game detail page from the shared detail data. Binding
 * fills in the introduction text and rebuilds a horizontal row of screenshot views. Tapping one
 * opens the big image dialog at its position. The URL list kept from the last bind is shared state
 * that the click handler reads, so clicks index into whatever list the latest bind produced.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Description section of the legacy game detail page (layout game_detail_desc_image_view): a row
 * of the game's screenshots and its introduction. A tapped screenshot opens the big image browser
 * at that picture.
 */
public final class DescImageProvider extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * Serves as the context for new image views, dp conversion and image loading, and its fragment
     * manager hosts the dialog.
     */
    private final FragmentActivity activity;
    private final GameDetailInfo gameDetailInfo;
    /**
     * Set on each bind that has screenshots; the view tags are indices into it.
     */
    private List<String> pictures;

    public DescImageProvider(FragmentActivity activity, GameDetailInfo gameDetailInfo) {
        this.activity = activity;
        this.gameDetailInfo = gameDetailInfo;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.game_detail_desc_image_view, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        GameInfo gameInfo = gameDetailInfo.getGameBasicInfo();
        // Hides the whole card while the basic game info is still missing.
        holder.setVisibility(gameInfo != null);
        if (gameInfo == null) {
            return;
        }
        holder.setText(R.id.game_desc, gameInfo.getGameIntroduction());
        LinearLayout imageList = holder.getView(R.id.game_image_list);
        // Clears the views of an earlier bind so screenshots are not appended twice when the
        // holder is rebound.
        imageList.removeAllViews();
        // Screenshots come as one comma-separated URL string.
        if (StringUtil.isEmpty(gameInfo.getPictureUrl())) {
            return;
        }
        // For example, "a.jpg,b.jpg" gives two entries and two views, tagged 0 and 1.
        pictures = Arrays.asList(gameInfo.getPictureUrl().split(","));
        int width = UiUtils.dpToPx(activity, 120f);
        int height = UiUtils.dpToPx(activity, 200f);
        int margin = UiUtils.dpToPx(activity, 8f);
        for (int i = 0; i < pictures.size(); i++) {
            SimpleDraweeView imageView = new SimpleDraweeView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.rightMargin = margin;
            // The tag is the screenshot's index, which onClick reads back to open the dialog at
            // that picture.
            imageView.setTag(i);
            imageView.setOnClickListener(this);
            imageList.addView(imageView, params);
            ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(activity, pictures.get(i), imageView);
        }
    }

    @Override
    public final void onClick(View v) {
        DialogFactory.createBigImageDialog(pictures, (Integer) v.getTag()).show(activity.getSupportFragmentManager(), null);
    }
}
