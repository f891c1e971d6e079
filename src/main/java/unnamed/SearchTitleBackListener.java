/*
 * Back button listener for a SearchTitleBarFragment that forwards to the host activity's
 * onBackPressed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SearchTitleBarFragment;

/**
 * back listener for {@link SearchTitleBarFragment}.
 */
public final class SearchTitleBackListener implements View.OnClickListener {

    final SearchTitleBarFragment fragment;

    public SearchTitleBackListener(SearchTitleBarFragment fragment) {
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
