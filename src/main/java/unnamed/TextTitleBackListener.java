/*
 * Back button listener for a TextTitleBarActivity that calls its onBackPressed on every click,
 * with no state check.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

/**
 * back listener for {@link TextTitleBarActivity}.
 */
public final class TextTitleBackListener implements View.OnClickListener {

    final TextTitleBarActivity activity;

    public TextTitleBackListener(TextTitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
