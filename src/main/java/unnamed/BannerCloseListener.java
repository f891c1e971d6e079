/*
 * Click handler for the banner's close icon that calls hide() on its banner, which removes the
 * view and notifies the callback.
 */
package unnamed;

import android.view.View;

final class BannerCloseListener implements View.OnClickListener {
    BannerCloseListener(HtmlBannerController htmlbannercontroller) {
        banner = htmlbannercontroller;
    }
    public final void onClick(View view) {
        banner.hide();
    }
    final HtmlBannerController banner;
}
