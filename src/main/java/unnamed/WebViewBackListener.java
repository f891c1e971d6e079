/*
 * Back button listener for a WebViewActivity that calls its onBackPressed on every click, with no
 * state check.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.WebViewActivity;

/**
 * back listener for {@link WebViewActivity}.
 */
public final class WebViewBackListener implements View.OnClickListener {

    final WebViewActivity activity;

    public WebViewBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
