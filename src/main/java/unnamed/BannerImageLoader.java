/*
 * Fills each banner page by finding its Fresco drawee, forcing FIT_XY scaling and loading the
 * page's image URL through the registered ImageLoader manager without a placeholder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BannerInfo;

import cn.bingoogolapple.bgabanner.BGABanner;

final class BannerImageLoader implements BGABanner.Adapter {
    final BannerViewHolder holder;
    final BannerAdapter2 adapter;

    BannerImageLoader(BannerViewHolder holder, BannerAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void fillBannerItem(BGABanner banner, View bannerItem, Object model, int position) {
        ImageView bannerImage = (ImageView) bannerItem;
        BannerInfo bannerInfo = (BannerInfo) model;
        // ImageView has no children, so findViewById only succeeds when the page view itself
        // carries the img_banner_icon ID.
        SimpleDraweeView simpleImg = (SimpleDraweeView) bannerImage.findViewById(R.id.img_banner_icon);
        simpleImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // holder.adapter is the same adapter passed in, since BannerViewHolder builds this loader
        // with its own adapter.
        ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(holder.adapter.context, bannerInfo.getImageUrl(), simpleImg);
    }
}
