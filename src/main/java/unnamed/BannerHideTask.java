/*
 * Runnable that hides its banner; HtmlBannerController posts it to hide a mode 2 banner
 * automatically.
 */
package unnamed;

final class BannerHideTask implements Runnable {
    BannerHideTask(HtmlBannerController htmlbannercontroller) {
        banner = htmlbannercontroller;
    }
    public final void run() {
        banner.hide();
    }
    final HtmlBannerController banner;
}
