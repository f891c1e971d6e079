package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BannerInfo;

/**
 * Loads each banner's image into its drawee view without a placeholder.
 */
final class BannerImageLoader implements BannerLoader {
    final BannerViewHolder holder;
    final BannerAdapter2 adapter;

    BannerImageLoader(BannerViewHolder holder, BannerAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void loadBanner(View bannerItem, Object model) {
        // The banner item view must be an ImageView, or this cast throws.
        ImageView bannerImage = (ImageView) bannerItem;
        BannerInfo bannerInfo = (BannerInfo) model;
        SimpleDraweeView simpleImg = (SimpleDraweeView) bannerImage.findViewById(R.id.img_banner_icon);
        simpleImg.a().a(DraweeOptions.SCALE_TYPE);
        // Uses the holder's adapter context to load the image URL.
        ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(holder.adapter.context, bannerInfo.getImageUrl(), simpleImg);
    }
}
