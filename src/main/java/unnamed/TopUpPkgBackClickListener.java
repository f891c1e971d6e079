/*
 * Click handler that makes the fragment's host activity handle a back press, as the system back
 * key would.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;

public final class TopUpPkgBackClickListener implements View.OnClickListener {
    final TopUpPkgDetailFragment fragment;

    public TopUpPkgBackClickListener(TopUpPkgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Skipped while the fragment has no host activity.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
