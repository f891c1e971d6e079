/*
 * Shows each URL in pictures in an item_game_image cell, loaded through the ImageLoader manager as
 * a resized copy. A tap reports the cell's position and the whole list to listener. The owner
 * changes pictures in place and has to notify the adapter itself.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal screenshots of the game detail page. A tap hands the position and all picture URLs
 * to listener.
 */
public final class PictureAdapter extends RecyclerView.Adapter<CommonViewHolder2> {

    /**
     * Receives a tap on one screenshot.
     */
    public interface OnPictureClickListener {
        void onPictureClick(int position, List<String> pictures);
    }

    final Context context;
    /**
     * Final, so the owner fills and clears this same list and never replaces it.
     */
    public final List<String> pictures = new ArrayList<>();
    /**
     * May stay null; taps are then ignored.
     */
    public OnPictureClickListener listener;

    public PictureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommonViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_image, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder2 holder, final int position) {
        String url = pictures.get(position);
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.game_image);
        // An empty URL loads "" rather than a resized URL.
        ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(context,
                StringUtil.isEmpty(url) ? "" : ImageUrlUtil.getResizedUrl(420, 70, url, 1), imageView);
        // Each bind sets a new listener, which replaces the one from the cell's earlier use; the
        // position is the one captured at bind time.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The live list goes out, not a copy, so later changes to pictures reach the
                    // receiver.
                    listener.onPictureClick(position, pictures);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
