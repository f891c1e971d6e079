/*
 * Feeds a BannerInfoList into the BGABanner carousel held by a BannerViewHolder. That holder's
 * BannerImageLoader draws each page, and a BannerClickListener2 handles taps. The adapter
 * remembers the last bound list object, so binding that same object again leaves the running
 * banner untouched.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BannerInfoList;

/**
 * Binds the home banner carousel, rebuilding it only when a different list object arrives
 * or a fresh row view is created.
 */
public final class BannerAdapter2 extends BaseRecyclerAdapter {

    Context context;
    /**
     * Last list pushed into the banner. It is compared by reference, so an equal but distinct list
     * object still triggers a rebuild.
     */
    private BannerInfoList bannerList;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object o) {
        BannerViewHolder viewHolder=(BannerViewHolder)holder;
        BannerInfoList item=(BannerInfoList) o;
        if (bannerList == null || bannerList != item) {
            bannerList = item;
            BGABanner mBannerHome = (BGABanner) viewHolder.getView(R.id.banner_home_item);
            // Autoplay is enabled and started first, then turned off again when the list holds
            // exactly one entry.
            mBannerHome.setAutoPlayAble(true);
            mBannerHome.startAutoPlay();
            if (item.getBannerInfoList().size() == 1) {
                mBannerHome.setAutoPlayAble(false);
            }
            mBannerHome.setData(R.layout.item_home_header, item.getBannerInfoList(), null);
            // A new click delegate is attached on each rebuild; it reads this adapter's context
            // when a page is tapped.
            mBannerHome.setDelegate(new BannerClickListener2(this));
        }
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_banner, parent, false);
        // Clearing the remembered list makes the next bind fill the new view, even if the same
        // list object arrives again.
        bannerList = null;
        return new BannerViewHolder(this, view);
    }



    public BannerAdapter2(Context context) {
        this.context=context;
    }
}
