/*
 * Routes every URL loaded in the announcement web page through UriRouter, using the dialog's
 * context and the shared NavigationUtil.
 */
package unnamed;

import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

public final class H5UrlOverrideClient extends WebViewClientDelegate {
    final H5AnnouncementDialog dialog;

    public H5UrlOverrideClient(H5AnnouncementDialog h5AnnouncementDialog, WebSection webSection) {
        super(webSection);
        this.dialog = h5AnnouncementDialog;
    }

    @Override
    public final boolean shouldOverrideUrl(String url) {
        // UriRouter's boolean result becomes the override decision unchanged.
        return UriRouter.handleUri(this.dialog.getContext(), url, NavigationUtil.getInstance());
    }
}
