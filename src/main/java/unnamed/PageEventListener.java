/*
 * Relays page events to a BaseWebViewActivity. When a page finishes, it first runs the ready
 * script javascript:TZAppReady('0'); on the activity's web view and then notifies the activity.
 * Errors are handled here alone: the progress bar is hidden, the error view is shown, and no
 * activity handler is called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

import java.util.Locale;

public final class PageEventListener implements WebEventListener {

        final BaseWebViewActivity activity;

        public PageEventListener(BaseWebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageStarted(String url, Bitmap icon) {
            activity.onPageStarted(url, icon);
        }

        @Override
        public void onPageFinished(String url) {
            String script = String.format(Locale.getDefault(),
                    "javascript:%s('%s');", "TZAppReady", "0");
            Logger.v(activity.logTag, "ready call back invoke (%s)", script);
            WebJsExecutor.execute(activity.getWebView(), script);
            activity.onPageFinished(url);
        }

        @Override
        public void onError(int errorCategory, String description, String url) {
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.GONE);
            }
            if (null != activity.errorView){
                activity.errorView.setVisibility(View.VISIBLE);
            }
        }
    }
