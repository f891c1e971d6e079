/*
 * Keeps the full screen page's failed-load tips in step with the WebView. Each page start hides
 * the tips container, and a reported error logs the failing URL and shows the container, so a
 * retry that begins loading hides the tips again. URLs starting with "tzsy" go to UriRouter
 * instead of the WebView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrelor.syb.client.web.FullScreenWebViewActivity;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * web client of the full screen page: app links go to the router, a failed load shows the
 * reload tips.
 */
public final class FullScreenWebViewClient extends WebViewClient {
    final FullScreenWebViewActivity activity;

    public FullScreenWebViewClient(FullScreenWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("tzsy")) {
            // The router's result is passed straight back: true stops the WebView from loading the
            // URL, false lets it load.
            return UriRouter.handleUri(activity, url, NavigationUtil.getInstance());
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        FullScreenWebViewActivity.getFailedTipsContainer(activity).setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.e(FullScreenWebViewActivity.getLogTag(activity), "load %s failed: %d %s", failingUrl, errorCode, description);
        FullScreenWebViewActivity.getFailedTipsContainer(activity).setVisibility(View.VISIBLE);
    }
}
