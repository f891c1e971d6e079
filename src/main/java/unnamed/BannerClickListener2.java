/*
 * Handles taps on banner pages: it logs a statistics event with the page title, then opens a web
 * view or a game detail screen by the page's type, using the owning adapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BannerInfo;
import com.fenrelor.syb.util.NavigationUtil;

import cn.bingoogolapple.bgabanner.BGABanner;

final class BannerClickListener2 implements BGABanner.Delegate {
    final BannerAdapter2 adapter;

    BannerClickListener2(BannerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onBannerItemClick(BGABanner banner, View itemView, Object mObject, int position) {
        BannerInfo bannerInfo = (BannerInfo) mObject;
        StatisticsUtil.trackEvent("user_click_banner", bannerInfo.getTitle());
        // Type 0 opens the jump URL and type 1 opens the detail for the game ID; any other type
        // only logs the event.
        if (bannerInfo.getType() == 0) {
            NavigationUtil.getInstance().toWebView(adapter.context, bannerInfo.getJumpUrl());
        } else if (bannerInfo.getType() == 1) {
            NavigationUtil.getInstance().toGameDetailInfo(adapter.context, bannerInfo.getGameID(), null, "首页banner");
        }
    }
}
