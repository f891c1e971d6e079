/*
 * Holds the banner row view and installs a BannerImageLoader on its BGABanner once, at creation,
 * before any bind calls setData.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;

import cn.bingoogolapple.bgabanner.BGABanner;

final class BannerViewHolder extends CommonViewHolder2 {
    final BannerAdapter2 adapter;
    BGABanner banner;
    public BannerViewHolder(BannerAdapter2 adapter,View root) {
        super(root);
        this.adapter=adapter;
        banner=(BGABanner)root.findViewById(R.id.banner_home_item);
        banner.setAdapter(new BannerImageLoader(this,adapter));
    }
}
