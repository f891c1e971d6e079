/*
 * On click, passes the banner's jump URL and the context stored by BannerAdapter to
 * NavigationUtil.toWebView. The banner item is fixed when the listener is created at bind time.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BannerCardInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class BannerClickListener implements View.OnClickListener {

    final BannerAdapter adapter;
    final BannerCardInfo info;

    BannerClickListener(BannerAdapter bannerAdapter, BannerCardInfo bannerCardInfo) {
        adapter = bannerAdapter;
        info = bannerCardInfo;
    }

    @Override
    public final void onClick(View v) {
        NavigationUtil.getInstance().toWebView(adapter.context, info.getJumpUrl());
    }
}
