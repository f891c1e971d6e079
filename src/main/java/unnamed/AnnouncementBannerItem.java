/*
 * Runs one announcement as an HTML banner over the current activity. Type 3 uses mode 1, a banner
 * with a close icon, and type 4 uses mode 2, a banner that hides itself. A null info or any other
 * type calls callback.next() at once.
 */
package unnamed;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.H5AnnouncementInfo;

public final class AnnouncementBannerItem implements AnnouncementAction {
    H5AnnouncementInfo info;

    public AnnouncementBannerItem(int t, H5AnnouncementInfo i) {
        type = t;
        info = i;
    }

    public void run(AnnouncementCallback callback) {
        // Even with nothing to show, next() is called so the sequence keeps moving.
        if (info == null) {
            callback.next();
            return;
        }

        final AnnouncementBannerCallback bannerCallback = new AnnouncementBannerCallback(this, callback);

        if (type == 3) {
            new HtmlBannerController(App.getAppContext().getCurActivity(), info.getContent(), 1, bannerCallback).show();
        } else if (type == 4) {
            new HtmlBannerController(App.getAppContext().getCurActivity(), info.getContent(), 2, bannerCallback).show();
        } else {
            callback.next();
        }
    }

    private int type;

}
