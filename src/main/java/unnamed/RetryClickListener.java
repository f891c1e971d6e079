/*
 * Retry button handler: hides the error view and loads the configured start URL again, rather than
 * the page that failed, through the activity's web section.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

public final class RetryClickListener implements View.OnClickListener {

        final BaseWebViewActivity activity;

        public RetryClickListener(BaseWebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.errorView != null) {
                activity.errorView.setVisibility(View.GONE);
            }
            activity.webView.loadConfiguredUrl();
        }
    }
