/*
 * Binds one screenshot per row of a nested image list for GameInfoAdapter. Each bind loads a
 * resized image, stores the position and the whole list as view tags, sets margins and picks the
 * click handler: the first image plays the video when a video URL exists, and other images hand
 * the tap back to GameInfoAdapter, which opens a large image dialog from those tags.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import com.fenrelor.syb.R;
import java.util.List;

final class GameImageAdapter extends ViewHolderBinder {
    final GameInfoAdapter owner;
    final List imageList;
    final String videoUrl;
    final String gameName;

    GameImageAdapter(GameInfoAdapter gameInfoAdapter, List items, List imageList, String videoUrl, String gameName) {
        super(R.layout.item_game_image_v2, items);
        owner = gameInfoAdapter;
        this.imageList = imageList;
        this.videoUrl = videoUrl;
        this.gameName = gameName;
    }

    @Override
    public final void convert(int position, Object item, CommonViewHolder holder) {
        String imgName = ((String)item);
        RelativeLayout relativeLayout = (RelativeLayout)holder.getView(R.id.img_layout);
        SimpleDraweeView imgView = (SimpleDraweeView)holder.getView(R.id.game_image);
        ImageView scSelectedView1 = (ImageView)holder.getView(R.id.start_video);
        // GameInfoAdapter.onClick reads these two tags, the position as an Integer and the list
        // under R.id.list, to open the big image dialog at this index.
        imgView.setTag(Integer.valueOf(position));
        imgView.setTag(R.id.list, imageList);
        // An empty name loads an empty string instead of building a resized URL.
        ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(owner.activity, (StringUtil.isEmpty(imgName)
                                                                                                    ? "" :
                                                                                                    ImageUrlUtil.getResizedUrl(420, 70, imgName, 1)), imgView);
        LinearLayout.LayoutParams linearLayoutParams = ((LinearLayout.LayoutParams)relativeLayout.getLayoutParams());
        int margin_standardized = UiUtils.densityScale(owner.activity, 16.f);
        // Every image gets a density-scaled left margin of 16; the last of two or more images also
        // gets a right margin, e.g. with three images only position 2 has both, and a single image
        // gets only the left one.
        if(imageList.size() > 1 && position == imageList.size() - 1) {
            linearLayoutParams.setMargins(margin_standardized, 0, margin_standardized, 0);
        }
        else {
            linearLayoutParams.setMargins(margin_standardized, 0, 0, 0);
        }

        // the first image plays the video when there is one
        if(position != 0 || StringUtil.isBlank(videoUrl)) {
            scSelectedView1.setVisibility(View.INVISIBLE);
            imgView.setOnClickListener(owner);
        }
        else {
            scSelectedView1.setVisibility(View.VISIBLE);
            imgView.setOnClickListener(new GameVideoClickListener(this));
        }

        relativeLayout.setLayoutParams(linearLayoutParams);
    }
}
