/*
 * Click listener that hides the full screen page's failure tips container and then has the
 * activity reload its web view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.web.FullScreenWebViewActivity;

/**
 * reload button of the full screen page's failure tips
 */
public final class ReloadButtonListener implements View.OnClickListener {
    final FullScreenWebViewActivity activity;

    public ReloadButtonListener(FullScreenWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tips are hidden before the reload, and both steps go through static helpers of the
        // activity.
        FullScreenWebViewActivity.getFailedTipsContainer(activity).setVisibility(View.GONE);
        FullScreenWebViewActivity.reloadWebView(activity);
    }
}
