/*
 * Back button listener for a TextTitleBarFragment that forwards to the host activity's
 * onBackPressed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

/**
 * back listener for {@link TextTitleBarFragment}.
 */
public final class TextTitleBarBackListener implements View.OnClickListener {

    final TextTitleBarFragment fragment;

    public TextTitleBarBackListener(TextTitleBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = fragment.getActivity();
        // Back is skipped once the fragment's state has been saved, when fragment transactions it
        // triggers could throw IllegalStateException.
        if (!fragment.isStateSaved()) activity.onBackPressed();
    }
}
