package unnamed;

import android.graphics.Bitmap;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

/**
 * client delegate of a web activity's section: page events still reach the section (and through it
 * the activity's page listener), and when a page has loaded the activity may inject its scripts.
 */
public final class WebClientDelegate extends WebViewClientDelegate {

    public WebClientDelegate(BaseWebViewActivity activity) {
        super(activity.getWebView());
        this.fallbackProvider = (FallbackUrlProvider) activity.getWebView();
        this.pageListener = new PageListener(activity, (WebEventListener) activity.getWebView());
    }

    private static final class PageListener implements WebEventListener {
        final BaseWebViewActivity activity;
        final WebEventListener section;

        PageListener(BaseWebViewActivity activity, WebEventListener section) {
            this.activity = activity;
            this.section = section;
        }

        @Override
        public void onPageStarted(String url, Bitmap icon) {
            activity.webReady = false;
            section.onPageStarted(url, icon);
        }

        @Override
        public void onPageFinished(String url) {
            activity.webReady = true;
            activity.onDynamicInjectJs();
            section.onPageFinished(url);
        }

        @Override
        public void onError(int errorCode, String description, String failedUrl) {
            section.onError(errorCode, description, failedUrl);
        }
    }
}
