/*
 * Binds banner rows. Each row is a plain CommonViewHolder2 over the banner layout, and binding
 * loads the item's image into the banner view and attaches a BannerClickListener for that item.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BannerCardInfo;

public final class BannerAdapter extends BaseRecyclerAdapter {

    Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object item) {
        BannerCardInfo data = (BannerCardInfo) item;
        // A null item hides the row through the holder instead of binding it; the cast above lets
        // null pass through.
        if (data == null) {
            viewHolder.setVisibility(false);
        } else {
            viewHolder.setVisibility(true);
            SimpleDraweeView bannerImage = (SimpleDraweeView) viewHolder.getView(R.id.card_banner_img);
            // The banner image goes through the same loadGameIcon call that the other adapters use
            // for game icons.
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, data.getImageUrl(), bannerImage);
            bannerImage.setOnClickListener(new BannerClickListener(this, data));
        }
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.item_home_banner, parent, false));
    }

    public BannerAdapter(Context context) {
        this.context = context;
    }

}
